/*
 * Builds ArViewModel by hand from the application's own component and feeds it one GPS fix through
 * its location listener. It then checks that loadPlaces turns the seeded places with an altitude
 * into augmented objects carrying id, name, position and a distance label. The order is seed, sign
 * up, refresh, so the view model reads data that already exists.
 */
package app.ar

import android.location.LocationManager
import app.cache.AppData
import app.di.AppComponent
import app.di.ApplicationComponent
import app.di.ServiceComponent
import app.map.helpers.seed
import app.repo.ApiContainer
import cz.ixderen.arthur.ArthurApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AR camera view's data: the places around the user's AR fix, as augmented objects. */
@RunWith(RobolectricTestRunner::class)
class ArViewModelTest {
    @Test
    fun placesAroundTheUsersFixBecomeAugmentedObjectsAndThoseWithoutAltitudeAreLeftOut() = AppData().use { app ->
        app.seed(101, "place", "Tower", 50.001, 14.0, 1) { addProperty("alt", 320.0) }
        // Seeded without alt, so it is expected to be left out.
        app.seed(102, "place", "Flat field", 50.0, 14.002, 1)
        app.seed(103, "place", "Chapel", 49.999, 13.999, 2) { addProperty("alt", 250.5) }
        runBlocking { app.signUp("ann@example.org") }
        val component = (app.context as ArthurApplication).generatedComponent() as ApplicationComponent
        (component.apiContainerProvider.get() as ApiContainer).refreshAll()
        // Taken from the component's hilt view model map, so the view model gets the same
        // repositories the app uses.
        val viewModel = AppComponent(component, ServiceComponent(component)).hiltViewModelMap[ArViewModel::class.java]!!.get() as ArViewModel

        // A GPS fix reaches the AR location through the tracker's own listener.
        viewModel.repoContainer.locationRepo.locationListener.onLocationChanged(
            android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.0; longitude = 14.0; altitude = 240.0 },
        )
        runBlocking { viewModel.loadPlaces() }

        // Sorted by id, so the checks do not depend on the order places arrive in.
        val objects = viewModel.places.value.sortedBy { it.metadata.id }
        assertEquals(listOf(101, 103), objects.map { it.metadata.id })
        assertEquals(listOf("Tower", "Chapel"), objects.map { it.metadata.name })
        assertEquals(listOf(320.0, 250.5), objects.map { it.location.altitude })
        assertEquals(listOf(50.001, 49.999), objects.map { it.location.latitude })
        // 0.001° of latitude is about 111.2 m, so the tower due north of the fix reads as 111 m.
        assertEquals("111 m", objects[0].metadata.distance)
    }
}
