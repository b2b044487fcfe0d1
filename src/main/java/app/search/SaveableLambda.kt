/*
 * Packs several small two-argument callbacks into one function object, with caseId choosing the
 * behaviour and a single wrapped function serving as delegate. Cases 0, 2, 3 and the default treat
 * p1 as a Composer and draw with the delegate cast to Function0. Case 1 instead runs the delegate
 * as a save function on a SaveHolder and returns either a checked ArrayList copy of its list or
 * null. The constructor taking a Function2 selects case 1, the single-Function0 one selects 4,
 * which falls to the default branch, and the three-argument one takes caseId from its caller.
 */
package app.search

import app.compose.Composer
import app.compose.ComposerUtils
import app.saveable.SaveHolder
import app.compose.isSkipping
import app.saveable.canSave
import app.saveable.saver
import app.ui.compose.StringResources
import kotlin.jvm.internal.Lambda

class SaveableLambda private constructor(
    private val caseId: Int,
    private val delegate: Lambda<*>
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The first Int is ignored; the cast throws ClassCastException for any action that is not a
     * Lambda.
     */
    constructor(unused: Int, caseId: Int, action: Function0<*>) : this(caseId, action as Lambda<*>)

    constructor(action: Function0<*>) : this(4, action as Lambda<*>)

    constructor(save: Function2<*, *, *>) : this(1, save as Lambda<*>)

    /**
     * The result is Unit for the drawing cases but an ArrayList or null for case 1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val s = ComposerUtils.updateChangedFlags(1)
                SearchComposables.drawEmptyState(delegate as Function0<*>, composer, s)
                Unit
            }

            1 -> {
                val this_ = p1 as SaveHolder
                val p1_ = p2
                @Suppress("UNCHECKED_CAST")
                val value = (delegate as Function2<Any?, Any?, Any?>).invoke(
                    this_, p1_) as List<*>
                // The loop checks each index from 0 to size-1, skips null items, and skips every
                // check when the holder has no saver. For [a, null, b], it checks a and b and
                // breaks once i3 reaches 3.
                var i2 = 0
                val size = value.size

                if (size > 0) {
                    // every non-null item must be accepted by the holder's saver
                    while (true) {
                        val i3 = i2 + 1
                        val item = value[i2]
                        if (item != null) {
                            val saver = this_.saver
                            if (saver != null && !saver.canSave(item)) {
                                throw IllegalArgumentException("item can't be saved")
                            }
                        }
                        if (i3 >= size) {
                            break
                        }
                        i2 = i3
                    }

                    // The caller gets a new ArrayList rather than the list object the delegate
                    // returned.
                    ArrayList(value)
                } else {
                    // An empty list yields null, not an empty copy.
                    null
                }
            }

            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val j = ComposerUtils.updateChangedFlags(1)
                StringResources.showText(delegate as Function0<*>, composer, j)
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val j = ComposerUtils.updateChangedFlags(1)
                StringResources.showLabel(delegate as Function0<*>, composer, j)
                Unit
            }

            else -> {
                val b = p1 as Composer
                // Skips only when p2 and 11 equals 2 and the composer is skipping; for example, p2
                // = 2 can skip, but p2 = 3 gives 3 and draws.
                if (((p2 as Number).toInt() and 11) == 2 && b.isSkipping()) {
                    b.skipToGroupEnd()
                } else {
                    val title = StringResources.stringResource(2131886307, b)
                    // The delegate is the second argument; every other argument is a fixed value
                    // apart from the looked-up title and the composer.
                    app.support.TopBarTitle(
                        null,
                        delegate as Function0<*>,
                        title,
                        0,
                        0L,
                        null,
                        null,
                        false,
                        b,
                        0,
                        249
                    )
                }
                Unit
            }
        }
    }
}
