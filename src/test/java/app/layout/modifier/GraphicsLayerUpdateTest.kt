package app.layout.modifier

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GraphicsLayerUpdateTest {

    @Test
    fun setsTheShadowScaledByDensityWithShapeClipAndColors() {
        val scope = GraphicsLayerScope()
        scope.shape = RectangleShape
        val ambient = Color(0x80FF0000).value.toLong()
        val spot = Color.Blue.value.toLong()

        GraphicsLayerUpdate(6f, CircleShape, true, ambient, spot).invoke(scope)

        assertEquals(scope.density * 6f, scope.shadowElevation, 0f)
        assertEquals(CircleShape, scope.shape)
        assertTrue(scope.clip)
        assertEquals(Color(0x80FF0000), scope.ambientShadowColor)
        assertEquals(Color.Blue, scope.spotShadowColor)
    }
}
