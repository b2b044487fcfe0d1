package app.map4

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.test.core.app.ApplicationProvider
import app.theme.LightColors
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.response.MapClustersResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The map's marker icons: a pin in its category's colour, a shared fallback, a round cluster badge. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClusterIconsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun point(count: Int?, categoryId: Int?) = MapClustersResponse.Point(count, 1, 50.0, 14.0, "x", "place", categoryId)

    @Test
    fun markersGetTheirCategorysPinAndClustersABadge() {
        val other = ClusterIcons.createPointIcon(context, point(1, CategoryData.OTHER.id))
        // The pin's lower part, below the icon, shows the category's colour.
        assertEquals(CategoryData.OTHER.color.toInt(), other.getPixel(other.width / 2, other.height - 12))
        assertSame(other, ClusterIcons.getCategoryIcon(context, CategoryData.OTHER.id))

        // Unknown and missing categories share the fallback pin, in the outline colour.
        val unknown = ClusterIcons.createPointIcon(context, point(null, 999))
        assertSame(unknown, ClusterIcons.getCategoryIcon(context, null))
        assertNotSame(other, unknown)
        assertEquals(Color(LightColors.OUTLINE.toULong()).toArgb(), unknown.getPixel(unknown.width / 2, unknown.height - 12))

        // More than one point is a badge as wide as it is high, whatever the category.
        val cluster = ClusterIcons.createPointIcon(context, point(3, CategoryData.OTHER.id))
        assertEquals(listOf(ClusterIcons.clusterSize, ClusterIcons.clusterSize), listOf(cluster.width, cluster.height))
        assertEquals(listOf(ClusterIcons.markerSize, ClusterIcons.markerHeight), listOf(other.width, other.height))
    }
}
