/*
 * Checks the elevation chart's path building and the actions on the track detail. The chart case
 * reuses one pair of paths and one set of float states across three runs of DrawLinePath, reading
 * back the spacing and scale it writes and the bounds of the paths. The navigation case uses a
 * graph holding only the routes the actions go to; the toggle case runs StateToggleAction on
 * states of several types.
 */
package app.chart

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import cz.ixderen.arthur.data.model.response.CategoriesResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The track detail's elevation chart and the actions beside it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ElevationChartTest {

    @Test
    fun chartFitsTheHighestSampleToItsHeightAndRebuildsOnEachRun() {
        val linePath = Path()
        val fillPath = Path()
        val width = mutableFloatStateOf(300f)
        val height = mutableFloatStateOf(128f)
        val stepX = mutableFloatStateOf(0f)
        val scaleY = mutableFloatStateOf(0f)
        val max = mutableFloatStateOf(100f)
        fun draw(samples: List<Float>) =
            DrawLinePath(samples, linePath, fillPath, 16f, width, stepX, height, max, scaleY, 22f).draw()

        draw(listOf(0f, 50f, 100f))
        // stepX is width over sample count: 300 / 3 = 100, so the samples sit at x 0, 100 and 200.
        assertEquals(100f, stepX.floatValue)
        // scaleY is height over maximum: 128 / 100 = 1.28, so the sample 100 rises 128 from the
        // floor at 150, to 22.
        assertEquals(1.28f, scaleY.floatValue, 1e-4f)
        // Elevation 0 lies at chartHeight + bottomOffset, the highest sample at bottomOffset; the
        // line runs on level with the last sample to the chart's right edge.
        assertEquals(Rect(0f, 22f, 300f, 150f), linePath.getBounds())
        assertEquals(Rect(0f, 22f, 300f, 150f), fillPath.getBounds())

        // A second run replaces the paths instead of adding to them.
        max.floatValue = 40f
        // Now stepX = 300 / 2 = 150 and both samples sit at 150 - 40 × 3.2 = 22, so bounds of zero
        // height show the first run's points are gone.
        draw(listOf(40f, 40f))
        assertEquals(150f, stepX.floatValue)
        assertEquals(Rect(0f, 22f, 300f, 22f), linePath.getBounds())

        // A track of all-zero samples lies flat on the chart's floor.
        max.floatValue = 0f
        // Height over a zero maximum has no finite value, yet both points are expected at 150.
        draw(listOf(0f, 0f))
        assertEquals(Rect(0f, 150f, 300f, 150f), linePath.getBounds())
    }

    @Test
    fun trackActionsOpenTheRouteMapOrThePlaceWithoutLineBreaks() {
        // The graph declares the same argument patterns as the action routes, so navigate can
        // resolve them and fill the arguments.
        val nav = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "start") {
                composable("start") {}
                composable("main/track/map?trackId={trackId}") {}
                composable("main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}") {}
            }
        }
        // The title's line break is there for the place route to drop.
        val track = ObjectEventV2().apply { id = 12; title = "Ridge\nloop" }

        NavigationAction(0, nav, track)()
        assertEquals("12", nav.currentBackStackEntry!!.arguments!!.getString("trackId"))
        NavigationAction(1, nav, track)()
        val args = nav.currentBackStackEntry!!.arguments!!
        // The newline is removed, not replaced with a space.
        assertEquals("Ridgeloop", args.getString("placeName"))
        assertEquals("false", args.getString("showCreatedSheet"))
    }

    @Test
    fun stateToggleWritesFlipsOrReadsBySwitch() {
        val flag = mutableStateOf<Any?>(true)
        StateToggleAction(flag, 8)()
        assertEquals(false, flag.value)
        StateToggleAction(flag, 12)()
        assertEquals(true, flag.value)
        StateToggleAction(flag, 27)()
        assertNull(flag.value)
        // An unknown switch writes 5.
        StateToggleAction(flag, 40)()
        assertEquals(5, flag.value)

        val categories = mutableStateOf(Data(CategoriesResponse(emptyList())))
        assertEquals(emptyList<Any>(), StateToggleAction(categories, 5)())
        assertNull(StateToggleAction(mutableStateOf(Data.empty<CategoriesResponse>()), 20)())
        val location = mutableStateOf<Location>(Location.Success(50.1, 14.4, 0.0, "gps", false))
        // The double state takes the latitude when the action runs; replacing the location
        // afterwards leaves it at 50.1.
        val latitude = StateToggleAction(location, 25)() as androidx.compose.runtime.MutableDoubleState
        location.value = Location.Success(1.0, 2.0, 0.0, "gps", false)
        assertEquals(50.1, latitude.doubleValue, 0.0)
    }
}
