/*
 * Puts three behaviours behind one two-argument function, chosen by caseIndex over the shared
 * galleryItems list. Case 0 gives a grid span for an index through GalleryItemKeyLambda. Case 1
 * emits a cell from a String picked by Va.m_2.Z and shows the list size as text through C0.e5_2.b.
 * Case 2 treats the list as String delimiters and finds the earliest match in a CharSequence,
 * returning its index and length. Any other caseIndex returns Unit.
 */
package gallery

import E0.D0_2
import E0.p_2
import E0.q_2
import j1.X_2
import E0.E
import E0.Q
import E0.W
import E0.P
import E0.o
import E0.Z
import E0.O
import E0.n
import E0.k0
import E0.M
import Ja.q
import Ja.t
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GalleryListLambda(
    val caseIndex: Int,
    val galleryItems: kotlin.collections.List<*>,
) : Function2<Any?, Any?, Any?> {
    /**
     * The result type depends on the case: a GridItemSpan, Unit, a nullable Pair of Ints, or Unit.
     * Callers must know which caseIndex they hold.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? = when (caseIndex) {
        // GalleryItemKeyLambda returns GridItemSpan(1), so this copy spans one cell. o2 must be a
        // valid index and its entry a GalleryItemV2, or the call throws.
        0 -> (GalleryItemKeyLambda(
            o1 as LazyGridItemSpanScope,
            (o2 as Number).toInt(),
            galleryItems[(o2 as Number).toInt()],
        ) as GridItemSpan).let { GridItemSpan(it.currentLineSpan) }
        1 -> {
            val composer = o1 as p_2
            // Mask 11 keeps the bits 1, 2 and 8, and only a masked value of 2 lets composer.E()
            // decide. For example, o2 = 2 or 6 qualifies, while o2 = 3 or 10 does not.
            if ((o2 as Number).toInt() and 11 == 2 && composer.E()) {
                composer.Q()
            } else {
                val modifier = Q0.j_2.a
                // 42 goes to layout.c.m and 8 to u0.e_2.a. V5.b.p combines the results into the
                // modifier of the container emitted below.
                val thumbnailModifier = V5.b.p(
                    androidx.compose.foundation.layout.c.m(modifier, 42), u0.e_2.a(8)
                )
                composer.W(733328855)
                val measurePolicy = n0.n.c(Q0.a_2.w, false, composer)
                composer.W(-1323940314)
                val compoundKey = composer.P
                val localMap = composer.o()
                val constructor = l1.i_2.b
                val content = X_2.j(thumbnailModifier)
                composer.Z()
                if (composer.O) {
                    composer.n(constructor)
                } else {
                    composer.k0()
                }
                q_2.U(composer, l1.i_2.f, measurePolicy)
                q_2.U(composer, l1.i_2.e, localMap)
                val setKey = l1.i_2.i
                // t runs when composer.O is set or when composer.M() no longer equals the
                // compoundKey read before emission.
                if (composer.O || composer.M() != compoundKey) {
                    com.mapbox.maps.extension.style.layers.a_2.t(compoundKey, composer, compoundKey, setKey)
                }
                com.mapbox.maps.extension.style.layers.a_2.u(0, content, D0_2(composer), composer, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b.a
                val fillModifier = androidx.compose.foundation.layout.c.b
                // Va.m_2.Z(galleryItems) must yield a non-null String, or the cast throws.
                a.a_2.f(fillModifier, Va.m_2.Z(galleryItems) as String, null, j1.i_2.a, composer, 3078, 4)
                O7.m0_2.d(
                    composer,
                    androidx.compose.foundation.a_2.b(boxScope.a(modifier), Ja.d_2.c.q, W0.G_2.a),
                )
                val countModifier = boxScope.b(modifier, Q0.a_2.X)
                // The text is the total list size, so five items show "5", whichever String was
                // used above.
                val countText = galleryItems.size.toString()
                val textColor = Ja.d_2.c.t
                val textStyle = Ja.g_2.g
                C0.e5_2.b(
                    countText, countModifier, textColor, 0L, null, 0L, null, E1.i_2(3), 0L, 2, false, 0, 0, null,
                    textStyle, composer, 0, 1572912, 62968,
                )
                com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
            }
            Unit
        }
        2 -> {
            // Finds the first delimiter at or after startIndex and yields its index and length.
            val sequence = o1 as CharSequence
            var startIndex = (o2 as Number).toInt()
            val delimiters = galleryItems
            val size = delimiters.size
            // With exactly one delimiter the search is a plain case-sensitive indexOf. For
            // example, [","] on "a,b" from 0 gives (1, 1).
            val match = if (size == 1) {
                val singleSize = delimiters.size
                if (singleSize == 0) {
                    throw NoSuchElementException("List is empty.")
                }
                if (singleSize != 1) {
                    throw IllegalArgumentException("List has more than one element.")
                }
                val delimiter = delimiters[0] as String
                val index = sequence.indexOf(delimiter, startIndex, false)
                if (index >= 0) Pair(index, delimiter) else null
            } else run {
                // With zero or several delimiters, a negative startIndex is clamped to 0 and every
                // position up to sequence.length inclusive is tried.
                startIndex = if (startIndex < 0) 0 else startIndex
                val indices: IntProgression = IntRange(startIndex, sequence.length)
                val step = indices.step
                val last = indices.last
                // If startIndex exceeds sequence.length the range is empty, so the result is null
                // without scanning.
                if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                    if (sequence is String) {
                        while (true) {
                            // An earlier position always wins, and at one position the first
                            // matching delimiter in list order wins. So ["ab","a"] on "xab" gives
                            // (1, 2) and ["a","ab"] gives (1, 1). An empty list never matches and
                            // yields null.
                            val matching = delimiters.firstOrNull {
                                (it as String).regionMatches(0, sequence, startIndex, it.length, false)
                            } as String?
                            if (matching != null) {
                                return@run Pair(startIndex, matching)
                            }
                            if (startIndex == last) {
                                break
                            }
                            startIndex += step
                        }
                    } else {
                        // Non-String sequences go through the same scan.
                        while (true) {
                            val matching = delimiters.firstOrNull {
                                (it as String).regionMatches(0, sequence, startIndex, it.length, false)
                            } as String?
                            if (matching != null) {
                                return@run Pair(startIndex, matching)
                            }
                            if (startIndex == last) {
                                break
                            }
                            startIndex += step
                        }
                    }
                }
                null
            }
            // The matched delimiter is reduced to its length, so the result is (index, length) or
            // null.
            if (match != null) Pair(match.first, (match.second as String).length) else null
        }
        // Its last case waits in GalleryListLambdaLibrary.kt (see build-excludes.txt).
        else -> Unit
    }
}
