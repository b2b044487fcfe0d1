/*
 * Replays one of three composables that take a modifier and two strings, using the stored
 * arguments. Tag 0 is the one TwoPhotoRow registers for itself.
 */
package app.photos

import E0.p_2
import E0.q_2
import Q0.m_2
import Ua.o_2
import caption.CaptionLine
import detail.TitledCaption
import kotlin.jvm.internal.Lambda

/** Restarts a composable taking a modifier and two strings; [`$tag`] selects which one. */
class DelegatingLabelLambda(
    @JvmField val `$modifier`: m_2,
    @JvmField val `$first`: String?,
    @JvmField val `$second`: String?,
    @JvmField val `$changed`: Int,
    @JvmField val `$tag`: Int,
) : Lambda<Any?>(2), hb.e_2 {

    override fun h(composerArg: Any?, changedArg: Any?): Any? {
        val tag = `$tag`
        val composer = composerArg as p_2
        (changedArg as Number).toInt()
        // Tag 1 reaches TitledCaption, and every tag other than 0 and 1 reaches CaptionLine.
        return when (tag) {
            0 -> {
                // Bit 0 is set on `$changed` before q_2.W, so a stored 0 becomes 1 and a stored 6
                // becomes 7.
                val changedValue = q_2.W(`$changed` or 1)
                TwoPhotoRow(`$modifier`, `$first`, `$second`, composer, changedValue)
                o_2.a
            }

            1 -> {
                val changedValue = q_2.W(`$changed` or 1)
                TitledCaption(`$modifier`, `$first`, `$second`, composer, changedValue)
                o_2.a
            }

            else -> {
                val changedValue = q_2.W(`$changed` or 1)
                CaptionLine(`$modifier`, `$first`, `$second`, composer, changedValue)
                o_2.a
            }
        }
    }
}
