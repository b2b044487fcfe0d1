package app.ar

import android.graphics.Bitmap
import android.opengl.Matrix
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AR overlay: objects placed by their bearing from the user and the device's orientation. */
@RunWith(RobolectricTestRunner::class)
class ArOverlayView2Test {
    private val icon = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)

    private fun place(id: Int, lat: Double, lng: Double, alt: Double = 240.0) = AugmentedObject(lat, lng, alt, icon, ArMetadata("p$id", "", id))

    /** The projection of a phone held upright, its camera facing [heading] degrees from north, as OrientationTracker multiplies it. */
    private fun camera(heading: Float) = FloatArray(16).also { mvp ->
        val projection = FloatArray(16).also { Matrix.frustumM(it, 0, -0.5f, 0.5f, -1f, 1f, 1f, 100f) }
        val rotation = FloatArray(16).also { Matrix.setRotateM(it, 0, -90f, 1f, 0f, 0f); Matrix.rotateM(it, 0, heading, 0f, 0f, 1f) }
        Matrix.multiplyMM(mvp, 0, projection, 0, rotation, 0)
    }

    @Test
    fun objectsInFrontStandOnScreenByBearingAndThoseBehindAreHidden() {
        val view = ArOverlayView2(ApplicationProvider.getApplicationContext()).apply { layout(0, 0, 1000, 2000) }
        val north = place(1, 50.001, 14.0)
        val south = place(2, 49.999, 14.0)
        val northEast = place(3, 50.001, 14.0005)
        // The objects and the user's fix reach the view as the screen hands them on; no altitude
        // answer yet, so the fix's own altitude is used.
        runBlocking {
            ObjectsAltitudeSync(
                view, mutableStateOf(listOf(north, south, northEast)),
                mutableStateOf<Location>(Location.Success(50.0, 14.0, 240.0, "gps", false)), mutableStateOf(Data.empty<Any>()), null,
            ).invoke(this, null)
        }

        // Facing north: the place due north stands mid-screen on the horizon, the one north-east
        // to its right, the one south is behind the camera.
        view.updateProjection(camera(0f), 0f)
        assertEquals(listOf(false, true, false), listOf(north, south, northEast).map { it.hidden })
        assertEquals(500f, north.screenPoint[0], 2f)
        assertEquals(1000f, north.screenPoint[1], 2f)
        assertTrue(northEast.screenPoint[0] > 600f)
        assertEquals(north.screenPoint[0].toInt(), north.bounds.centerX())

        // Turned south, only the place south is in view.
        view.updateProjection(camera(180f), 0f)
        assertEquals(listOf(true, false, true), listOf(north, south, northEast).map { it.hidden })
        assertEquals(500f, south.screenPoint[0], 2f)
    }

    @Test
    fun objectsOffScreenAreMarkedOnTheEdgeTheyLieBeyond() {
        val view = ArOverlayView2(ApplicationProvider.getApplicationContext()).apply { layout(0, 0, 1000, 2000) }
        view.setObjects(
            listOf(
                place(1, 50.001, 14.0),
                place(2, 50.0005, 14.0015),
                place(3, 50.0005, 13.9985),
                place(4, 50.001, 14.0, 840.0),
                place(5, 50.001, 14.0, -360.0),
                place(6, 49.999, 14.0005),
            ),
        )
        view.updateUserPosition(50.0, 14.0, 240.0)
        view.updateProjection(camera(0f), 0f)

        // Facing north: the place ahead is on screen and unmarked; those far to the right and left
        // of the view stand on those edges at the horizon, the one high above on the top edge and
        // the one deep below on the bottom edge, both mid-width; the one behind to the right is
        // marked on the right edge, the way to turn.
        assertEquals(2, view.getPointsOnRight().size)
        view.getPointsOnRight().forEach { assertEquals(1000f, it, 5f) }
        assertEquals(1000f, view.getPointsOnLeft().single(), 5f)
        assertEquals(500f, view.getPointsOnTop().single(), 5f)
        assertEquals(500f, view.getPointsOnBottom().single(), 5f)

        // Turned to face the place far right, it is on screen; the one ahead is now beyond the left edge.
        view.updateProjection(camera(63f), 0f)
        assertEquals(2, view.getPointsOnLeft().size)
    }
}
