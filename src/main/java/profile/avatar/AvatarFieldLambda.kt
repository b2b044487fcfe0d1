/*
 * Wraps MapContentHelper.AvatarField as a two-argument function object, storing the file name,
 * file, callback, scale and enabled flag and forwarding them when invoked.
 */
package profile.avatar

import E0.p_2
import E0.q_2
import content.MapContentHelper
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.FunctionReference as j_2

class AvatarFieldLambda(
    private val fileName: String,
    private val file: File,
    callback: (File) -> Unit,
    private val scale: Float,
    private val enabled: Boolean,
    private val fileMode: Int
) : Lambda<Unit>(2), (p_2, Int) -> Unit {
    /**
     * The callback must be a j_2, or construction throws ClassCastException.
     */
    private val callback: j_2 = callback as j_2

    override fun invoke(composer: p_2, changed: Int) {
        // fileMode with its lowest bit set goes through q_2.W; the incoming changed value is
        // unused.
        val i = q_2.W(fileMode or 1)
        MapContentHelper.AvatarField(fileName, file, callback as (File) -> Unit, scale, enabled, composer, i)
    }
}
