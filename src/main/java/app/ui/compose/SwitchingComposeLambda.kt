/*
 * Runs one of several composable bodies, chosen by kind, using the single captured value anyArg
 * and the flag bool; invoke expects the Composer as its second argument. Kinds 1 and 4 build a box
 * holding an upper-cased, rounded, clickable label whose colors and border depend on bool. The two
 * kinds differ in group keys and label ids, and in their unselected branches they also differ in
 * text color and one flag. Kind 2 remembers one m0.l_2 per call site and returns the modifier
 * built from it instead of Unit. Kind 5 passes bool and anyArg to ToggleIndicator.indicator, and
 * every other kind throws. The OptIn accepts use of Compose internal API.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import androidx.compose.foundation.layout.b
import app.ui.theme.selectedBorder
import app.ui.theme.selectedContainer
import app.ui.theme.selectedContent
import app.ui.theme.unselectedContent
import W0.d

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.theme.AppPalette
import app.ui.theme.AppTypography
import java.util.Locale
import kotlin.jvm.internal.Lambda

// One class shared by several composable lambdas; [kind] selects the body that runs.
class SwitchingComposeLambda(
    val anyArg: Any?,
    val bool: Boolean,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 4 instance, storing onClick as anyArg so that invoke can later cast it back to
     * a zero-argument function.
     */
    constructor(bool: Boolean, onClick: () -> Unit) : this(onClick, bool, 4)

    /**
     * Takes the same three values as the primary constructor but with bool first; the swapped
     * parameter order is what keeps the two JVM signatures apart.
     */
    constructor(bool: Boolean, anyArg: Any?, kind: Int) : this(anyArg, bool, kind)

    /**
     * Every branch reads the Composer from b; no branch reads a or c.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        // Read once up front; kinds 1 and 4 pass it to boxScope.b together with the alignment.
        val boxScope = androidx.compose.foundation.layout.b.a
        // Kind 2 compares the remembered slot value against this sentinel by identity to tell that
        // nothing has been stored there yet.
        val empty = Composer.Empty
        // Only kinds 1, 2, 4 and 5 are handled here, so kind 0, kind 3 or any other value throws
        // at the first invocation rather than at construction.
        return when (kind) {
            1 -> {
                // Box with a centered, clickable label; the style depends on [bool].
                val composer = b as Composer
                // The same alignment feeds both n0.n.c and boxScope.b, so changing it here affects
                // both.
                val alignment = Q0.a_2.X
                // Throws ClassCastException unless anyArg is a zero-argument function; the return
                // type is not checked at runtime.
                val onClick = anyArg as () -> Unit
                // Each branch opens its own group with a distinct key, so when bool flips the
                // other branch's slot content is replaced instead of being reused.
                if (bool) {
                    composer.startReplaceableGroup(1086952051)
                    val fillModifier = androidx.compose.foundation.layout.c.b
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = n0.n.c(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // Read before startReusableNode; keyHash also drives the check below and is
                    // handed to a_2.t, and localMap goes to E0.q_2.U.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = l1.i_2.b
                    val materializer = j1.X_2.j(fillModifier)
                    composer.startReusableNode()
                    // A node is created from nodeFactory only while inserting; on recomposition
                    // useNode reuses the node that is already there.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setKeyHash = l1.i_2.i
                    // Runs when the node is being inserted or when the remembered slot value no
                    // longer equals keyHash; otherwise it is skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, materializer, E0.D0_2(composer), composer, 2058660585)
                    // Upper-casing with Locale.ROOT keeps the label the same under every device
                    // locale, so Turkish rules, for example, cannot turn i into a dotted capital.
                    val label = G5.t_2.R(2131886517, composer).uppercase(Locale.ROOT)
                    val textColor = AppPalette.colors.selectedContent
                    val aligned = boxScope.b(Modifier, alignment)
                    // The value 12f is used for every u0.e_2.a shape and as the first number
                    // passed to layout.a_2.k, so editing it changes all of them together.
                    val radius = 12f
                    val background = androidx.compose.foundation.a_2.b(
                        V5.b.p(aligned, u0.e_2.a(radius)),
                        AppPalette.colors.selectedContainer,
                        u0.e_2.a(radius),
                    )
                    // Only the selected branch draws a border: e1.c.o wraps the background with
                    // width 1f, selectedBorder and a new shape of the same radius.
                    val borderShape = u0.e_2.a(radius)
                    val textModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(
                            e1.c.o(background, 1f, AppPalette.colors.selectedBorder, borderShape),
                            false,
                            onClick,
                            7,
                        ),
                        radius,
                        8,
                    )
                    val style = AppTypography.label
                    AppText.text(
                        label, textModifier, textColor, 0L, y1.x_2.Z, 0L, null, null, 0L, 0, false, 1, 0, null,
                        style, composer, 196608, 1575936, 57304,
                    )
                    // Sits between the text call and endReplaceableGroup, in the same order as in
                    // every other branch.
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                    composer.endReplaceableGroup()
                } else {
                    // Compared with the selected branch, this one takes its background from the
                    // current color-scheme composition local, draws no border, uses
                    // unselectedContent for the text, passes E1.i_2(3) where the selected branch
                    // passes null, and ends the text call with 56792 instead of 57304.
                    composer.startReplaceableGroup(1086953356)
                    val fillModifier = androidx.compose.foundation.layout.c.b
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = n0.n.c(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = l1.i_2.b
                    val materializer = j1.X_2.j(fillModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setKeyHash = l1.i_2.i
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, materializer, E0.D0_2(composer), composer, 2058660585)
                    val label = G5.t_2.R(2131886499, composer).uppercase(Locale.ROOT)
                    val textColor = AppPalette.colors.unselectedContent
                    val aligned = boxScope.b(Modifier, alignment)
                    val radius = 12f
                    // Because the container color is read through composer.consume, this group
                    // recomposes when that composition local changes.
                    val textModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.a_2.b(
                                V5.b.p(aligned, u0.e_2.a(radius)),
                                composer.consume(AppColorSchemeLocal.local).containerColor(),
                                u0.e_2.a(radius),
                            ),
                            false,
                            onClick,
                            7,
                        ),
                        radius,
                        8,
                    )
                    val style = AppTypography.label
                    AppText.text(
                        label, textModifier, textColor, 0L, y1.x_2.Z, 0L, null, E1.i_2(3), 0L, 0, false, 1, 0, null,
                        style, composer, 196608, 1575936, 56792,
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                    composer.endReplaceableGroup()
                }
                // Kinds 1, 4 and 5 produce Unit; only kind 2 produces another value.
                Unit
            }
            2 -> {
                val composer = b as Composer
                // This outer group is closed at the endReplaceableGroup just before the modifier
                // is returned; the inner remember group is closed first so the pairs stay nested.
                composer.startReplaceableGroup(-756081143)
                // Reading through consume subscribes this group to that composition local, so a
                // new value causes recomposition here.
                val indication = composer.consume(j0.a0_2.a)
                composer.startReplaceableGroup(-492369756)
                // On the first composition the slot holds Composer.Empty, so a new m0.l_2 is
                // created and stored; later recompositions get that same instance back.
                var source: Any? = composer.rememberedValue()
                if (source === empty) {
                    source = m0.l_2()
                    composer.updateRememberedValue(source)
                }
                composer.endReplaceableGroup()
                val interactionSource = source as m0.l_2
                val onClick = anyArg as () -> Unit
                // A new modifier is built on every invocation, but interactionSource stays the
                // remembered instance; bool is passed as the fourth argument and onClick as the
                // last.
                val clickable = androidx.compose.foundation.a_2.d(Modifier, interactionSource, indication, bool, null, onClick)
                composer.endReplaceableGroup()
                // As the last expression of the branch, the modifier becomes kind 2's return
                // value.
                clickable
            }
            // Has the same structure as kind 1 with different group keys and label ids, so a
            // layout change in either kind usually has to be repeated in the other.
            4 -> {
                // Box with a centered, clickable label; the style depends on [bool].
                val composer = b as Composer
                val alignment = Q0.a_2.X
                val onClick = anyArg as () -> Unit
                if (bool) {
                    composer.startReplaceableGroup(-2027870194)
                    val fillModifier = androidx.compose.foundation.layout.c.b
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = n0.n.c(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = l1.i_2.b
                    val materializer = j1.X_2.j(fillModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setKeyHash = l1.i_2.i
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, materializer, E0.D0_2(composer), composer, 2058660585)
                    // Kind 4 reads its own label ids here, while the styling matches kind 1's
                    // selected branch.
                    val label = G5.t_2.R(2131886794, composer).uppercase(Locale.ROOT)
                    val textColor = AppPalette.colors.selectedContent
                    val aligned = boxScope.b(Modifier, alignment)
                    val radius = 12f
                    val background = androidx.compose.foundation.a_2.b(
                        V5.b.p(aligned, u0.e_2.a(radius)),
                        AppPalette.colors.selectedContainer,
                        u0.e_2.a(radius),
                    )
                    val borderShape = u0.e_2.a(radius)
                    val textModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(
                            e1.c.o(background, 1f, AppPalette.colors.selectedBorder, borderShape),
                            false,
                            onClick,
                            7,
                        ),
                        radius,
                        8,
                    )
                    val style = AppTypography.label
                    AppText.text(
                        label, textModifier, textColor, 0L, y1.x_2.Z, 0L, null, null, 0L, 0, false, 1, 0, null,
                        style, composer, 196608, 1575936, 57304,
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-2027868882)
                    val fillModifier = androidx.compose.foundation.layout.c.b
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = n0.n.c(alignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeFactory = l1.i_2.b
                    val materializer = j1.X_2.j(fillModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                    E0.q_2.U(composer, l1.i_2.e, localMap)
                    val setKeyHash = l1.i_2.i
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, materializer, E0.D0_2(composer), composer, 2058660585)
                    val label = G5.t_2.R(2131886792, composer).uppercase(Locale.ROOT)
                    // Unlike kind 1's unselected branch, the text color here is W0.s_2.d rather
                    // than AppPalette's unselectedContent.
                    val textColor = W0.s_2.d
                    val aligned = boxScope.b(Modifier, alignment)
                    val radius = 12f
                    val textModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.a_2.b(
                                V5.b.p(aligned, u0.e_2.a(radius)),
                                composer.consume(AppColorSchemeLocal.local).containerColor(),
                                u0.e_2.a(radius),
                            ),
                            false,
                            onClick,
                            7,
                        ),
                        radius,
                        8,
                    )
                    val style = AppTypography.label
                    // The first flag here is 196992, where kind 1's unselected call passes 196608;
                    // the other two flags match.
                    AppText.text(
                        label, textModifier, textColor, 0L, y1.x_2.Z, 0L, null, E1.i_2(3), 0L, 0, false, 1, 0, null,
                        style, composer, 196992, 1575936, 56792,
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                    composer.endReplaceableGroup()
                }
                Unit
            }
            5 -> {
                val composer = b as Composer
                // Throws ClassCastException unless anyArg is an A0.l_2.
                val indicatorState = anyArg as A0.l_2
                // bool goes first, the optional parameters get null or false, and the changed
                // flags are 0.
                ToggleIndicator.indicator(bool, indicatorState, null, false, null, null, composer, 0)
                Unit
            }
            // Kinds 0, 3 and the last stand in SwitchingComposeLambdaLibrary.kt (see README).
            else -> throw IllegalArgumentException("No content of kind $kind")
        }
    }
}
