/*
 * Holds the arguments of one ShowPhotos call and calls ShowPhotos with them again when h runs.
 * Both variants run the same code. Variant only records which ShowPhotos path built the lambda: 0
 * for an empty list, 1 otherwise.
 */
package app.photos

import E0.p_2
import E0.q_2
import Q0.m_2
import Ua.o_2
import kotlin.jvm.internal.Lambda

/** Restarts [ShowPhotos] when its recompose scope is invalidated. */
class PhotoCollageRetryLambda(
    @JvmField val `$modifier`: m_2?,
    @JvmField val `$photos`: List<*>,
    @JvmField val `$footer`: hb.f_2?,
    @JvmField val `$changed`: Int,
    @JvmField val `$flags`: Int,
    @JvmField val variant: Int,
) : Lambda<Any?>(2), hb.e_2 {

    override fun h(composerArg: Any?, changedArg: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = composerArg as p_2
                (changedArg as Number).toInt()
                // Bit 0 is set on the stored changed value, so 4 becomes 5, while `$flags` passes
                // through as it was stored.
                val changedValue = q_2.W(`$changed` or 1)
                ShowPhotos(`$modifier`, `$photos`, `$footer`, composer, changedValue, `$flags`)
                o_2.a
            }

            else -> {
                val composer = composerArg as p_2
                (changedArg as Number).toInt()
                val changedValue = q_2.W(`$changed` or 1)
                ShowPhotos(`$modifier`, `$photos`, `$footer`, composer, changedValue, `$flags`)
                o_2.a
            }
        }
    }
}
