package app.layout.modifier

import W0.I_2
import W0.L_2

class GraphicsLayerUpdate(
    private val scale: Float,
    private val shape: L_2,
    private val clip: Boolean,
    private val ambientColor: Long,
    private val spotColor: Long,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val gl = arg as I_2
        // Multiplies the current k0.b() value by scale rather than setting an absolute value.
        gl.f(gl.k0.b() * scale)
        gl.h(shape)
        // An unchanged clip value leaves the 0x4000 bit alone.
        if (gl.i0 != clip) {
            // Marks the clip flag as changed before storing it.
            gl.w = gl.w or 0x4000
            gl.i0 = clip
        }
        gl.c(ambientColor)
        gl.i(spotColor)
        return Unit
    }
}
