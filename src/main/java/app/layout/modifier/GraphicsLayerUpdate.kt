package app.layout.modifier

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape

class GraphicsLayerUpdate(
    private val scale: Float,
    private val shape: Shape,
    private val clip: Boolean,
    private val ambientColor: Long,
    private val spotColor: Long,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val gl = arg as GraphicsLayerScope
        // Multiplies the current density by scale rather than setting an absolute value.
        gl.shadowElevation = gl.density * scale
        gl.shape = shape
        // An unchanged clip value leaves the clip marked as not changed.
        if (gl.clip != clip) {
            // The setter marks the clip as changed and stores it.
            gl.clip = clip
        }
        gl.ambientShadowColor = Color(ambientColor.toULong())
        gl.spotShadowColor = Color(spotColor.toULong())
        return Unit
    }
}
