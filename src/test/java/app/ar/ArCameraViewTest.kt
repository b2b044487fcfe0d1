/*
 * Runs MainActivity with the app's real navigation host and checks the AR camera screen from
 * outside. It covers the camera preview, places standing over it by bearing, edge markers, taps
 * that open a place, and the back button. Permissions, GPS fixes and rotation readings are fed
 * through Robolectric's shadows, and the permission dialog is answered by hand. open puts the nav
 * host into the activity and navigates. find pulls the one view of a given type out of the
 * window's tree. faceNorth sends the rotation reading that placement depends on.
 */
package app.ar

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.camera.view.PreviewView
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.cache.AppData
import app.di.ApplicationComponent
import app.map.helpers.seed
import app.map.helpers.until
import app.repo.ApiContainer
import app.state.SystemBarsController
import app.theme.AppTheme
import app.ui.util.UiHelper
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** M16: the AR camera view, opened on the app's own graph, places what is around the user by bearing. */
@RunWith(RobolectricTestRunner::class)
class ArCameraViewTest {
    /**
     * The activity is launched by ActivityScenario in each test; this rule only drives and
     * inspects its composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val sensors = app.getSystemService(SensorManager::class.java)
    /**
     * One rotation-vector sensor serves both the sensor manager's list and faceNorth's events, so
     * readings reach listeners registered for it.
     */
    private val rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR)

    // The activity's own graph, on a controller the test holds, opened at route.
    private fun ActivityScenario<MainActivity>.open(route: String): NavHostController {
        // Set inside the composition, so it is read only after runOnIdle has let the content
        // compose; reading it earlier would throw.
        lateinit var nav: NavHostController
        onActivity { activity ->
            activity.setContent {
                AppTheme {
                    nav = rememberNavController()
                    // The nav host gets the current composer, a changed mask of 0, and a
                    // SystemBarsController over the activity's window.
                    UiHelper.MainNavHost(nav, SystemBarsController(LocalView.current, activity.window), currentComposer, 0)
                }
            }
        }
        // Runs once composition is idle, so nav is set before it navigates.
        compose.runOnIdle { nav.navigate(route) }
        return nav
    }

    /**
     * Lists the view and, depth first, every view below it.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> ActivityScenario<MainActivity>.find(): T {
        var found: T? = null
        // single() throws unless exactly one view of the type is found, so every find also checks
        // that there is exactly one.
        onActivity { found = views(it.window.decorView).filterIsInstance<T>().single() }
        return found!!
    }

    /** The phone held upright, its back camera facing north. */
    private fun faceNorth() {
        // A rotation vector holds x, y, z times sin(θ/2) and then cos(θ/2). With θ = 90°, both sin
        // and cos are √0.5, so this is a quarter turn about the device's x axis, which stands the
        // phone upright.
        val halfTurn = Math.sqrt(0.5).toFloat()
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(rotation).setValues(floatArrayOf(halfTurn, 0f, 0f, halfTurn)).setTimestamp(1).build(),
        )
    }

    @Test
    fun nearbyPlacesStandAtTheirBearingsOverThePreviewAndATapOpensOne() = AppData().use { data ->
        data.seed(101, "place", "Tower", 50.001, 14.0, 1) { addProperty("alt", 240.0) }
        data.seed(102, "place", "Chapel", 49.999, 14.0005, 2) { addProperty("alt", 240.0) }
        runBlocking { data.signUp("ann@example.org") }
        ((app as ArthurApplication).generatedComponent() as ApplicationComponent).apiContainerProvider.get().let { (it as ApiContainer).refreshAll() }
        // Granted before launch, so the screen starts the camera and location without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(sensors).addSensor(rotation)
        // Registered with the shadow sensor manager, so the screen finds a rotation sensor and a
        // magnetic field sensor.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val nav = scenario.open("augmentedReality?objectId={objectId}")
            // The composition settles before the preview is looked for.
            compose.waitForIdle()
            // The camera is allowed: its preview is bound to the screen.
            assertNotNull(scenario.find<PreviewView>().streamingPreview)

            // A GPS fix reaches the view; the places around it load and stand around the user.
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
                android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.0; longitude = 14.0; altitude = 240.0; time = 1 },
            )
            // The reading is sent inside the condition, so it is sent again on each check. It
            // therefore arrives even if the screen registers its listener after the first send.
            compose.until { faceNorth(); compose.onAllNodesWithText("▶ 1").fetchSemanticsNodes().isNotEmpty() }
            // Facing north: the tower stands mid-screen, the chapel behind to the right is marked on
            // the right edge, at the horizon.
            val overlay = scenario.find<ArOverlayView2>()
            // The chapel's single right-edge point sits at half the overlay's height, the horizon
            // of an upright phone, within 2 px.
            assertEquals(overlay.height / 2f, overlay.getPointsOnRight().single(), 2f)
            // No place lies beyond the left edge.
            compose.onNodeWithText("◀ 0").assertExists()

            // The tower stands mid-screen, so a tap at the centre hits it.
            compose.onRoot().performTouchInput { click(center) }
            compose.waitForIdle()
            // A destination's route is its pattern, so this shows the place screen opened, and the
            // argument shows it was the tower.
            assertEquals("main/place?placeId={placeId}&placeName={placeName}&showCreatedSheet={showCreatedSheet}", nav.currentDestination?.route)
            assertEquals(101, nav.currentBackStackEntry?.arguments?.getInt("placeId"))

            // Back on the AR view, its back button leaves it.
            compose.runOnIdle { nav.popBackStack() }
            // Popping the place screen returns to the AR view; its own Back then leaves to main.
            compose.onNodeWithContentDescription("Back").performClick()
            compose.waitForIdle()
            assertEquals("main", nav.currentDestination?.route)

            // Opened for one object, the view shows that one alone: the chapel, and no tower ahead.
            compose.runOnIdle { nav.navigate("augmentedReality?objectId=102") }
            // With objectId 102, only the chapel is loaded, and facing north it is behind the
            // camera, on the right edge.
            compose.until { faceNorth(); compose.onAllNodesWithText("▶ 1").fetchSemanticsNodes().isNotEmpty() }
            compose.onRoot().performTouchInput { click(center) }
            compose.waitForIdle()
            // Still the AR route pattern: with no tower loaded, nothing stands at the centre to
            // open.
            assertEquals("augmentedReality?objectId={objectId}", nav.currentDestination?.route)
        }
    }

    /** Answers the permission request that [activity] made last, as the system's permission screen does. */
    private fun answerCamera(activity: MainActivity, granted: Boolean) {
        // The permission request is started as an activity for a result, so it is taken from the
        // shadow and answered with the platform's permission-result extras.
        val request = shadowOf(activity).nextStartedActivityForResult
        // Granted before the result is delivered, so a permission check made on receipt agrees
        // with the answer.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.CAMERA))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)),
        )
    }

    @Test
    fun aRefusedCameraIsSaidAndCanBeAskedForAgain() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.open("augmentedReality?objectId=-1")
            compose.waitForIdle()
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            // With nothing granted, opening the view asks for the camera alone.
            assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
            answerCamera(activity, false)
            compose.onNodeWithText("The AR view needs the camera.").assertExists()
            // Denied, the camera is not bound, so the preview has no stream.
            assertNull(scenario.find<PreviewView>().streamingPreview)

            // Asked again and allowed, the preview starts and the message goes.
            compose.onNodeWithText("Allow the camera").performClick()
            answerCamera(activity, true)
            compose.onNodeWithText("The AR view needs the camera.").assertDoesNotExist()
            // Allowed on the second ask, the preview is bound and streaming.
            assertNotNull(scenario.find<PreviewView>().streamingPreview)
        }
    }
}
