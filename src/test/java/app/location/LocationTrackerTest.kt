/*
 * Checks how LocationTracker fills its three flows: arLocation, listLocation and globalLocation.
 * Platform fixes reach it through locationListener on the shadowed LocationManager. fetchLocation
 * asks once and falls back to the last GPS fix, and onLocationUpdate decides which flow moves and
 * when refresh.otherRefresh is set. Fine location permission is granted before every test, and
 * some tests change it afterwards.
 */
package app.location

import android.Manifest
import android.app.Application
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.flow.MutableStateFlow
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.location.Location as AndroidLocation

@RunWith(RobolectricTestRunner::class)
class LocationTrackerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * otherRefresh starts false, so a test can see when an update has asked for a refresh.
     */
    private val refresh = RefreshRequests().apply { otherRefresh = MutableStateFlow(false) }

    @Before
    fun grant() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Builds a platform fix with altitude 250 by default, which makes it count as having altitude
     * for arLocation.
     */
    private fun fix(provider: String, lat: Double, lng: Double, alt: Double = 250.0) =
        AndroidLocation(provider).apply {
            latitude = lat
            longitude = lng
            altitude = alt
            time = System.currentTimeMillis()
        }

    /** Runs [block] while the main looper, where the location client's task answers, keeps turning. */
    private fun onMainLooper(block: suspend () -> Unit) {
        // Unconfined starts the block on this thread, and fetchLocation's task answers on the main
        // looper. So the loop idles the looper every 10 ms until the job completes or 20 seconds
        // pass, and the assertion then fails on a timeout.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { block() }
        val deadline = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("fetchLocation returned", job.isCompleted)
    }

    @Test
    fun listenerFollowsGpsAndFusedUpdatesIntoTheArLocationOnly() {
        val tracker = LocationTracker(app, refresh)
        assertEquals(Location.Unknown, tracker.arLocation.value)
        // Registered as SensorLocationStarter does, on the device's location manager.
        tracker.locationManager.requestLocationUpdates("fused", 30000L, 0f, tracker.locationListener)
        tracker.locationManager.requestLocationUpdates("gps", 1000L, 0f, tracker.locationListener)

        shadowOf(tracker.locationManager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 50.08, 14.42))
        shadowOf(Looper.getMainLooper()).idle()
        // The last value false marks a device fix rather than a location the user chose, as the
        // true in the chosen list location further down shows.
        assertEquals(Location.Success(50.08, 14.42, 250.0, "gps", false), tracker.arLocation.value)
        // The listener took its provider from the unknown location, so fused fixes still count.
        shadowOf(tracker.locationManager).simulateLocation(fix(LocationManager.FUSED_PROVIDER, 50.09, 14.43))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Location.Success(50.09, 14.43, 250.0, "fused", false), tracker.arLocation.value)
        // Fixes from the listener move only arLocation; the list and global flows stay Unknown.
        assertEquals(Location.Unknown, tracker.listLocation.value)
        assertEquals(Location.Unknown, tracker.globalLocation.value)
    }

    @Test
    fun fetchLocationFallsBackToTheLastGpsFixAndNeedsPermission() {
        val tracker = LocationTracker(app, refresh)
        shadowOf(tracker.locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix("gps", 49.2, 16.6))

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With fine permission denied, fetchLocation leaves globalLocation Unknown.
        onMainLooper { tracker.fetchLocation(false) }
        assertEquals(Location.Unknown, tracker.globalLocation.value)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // No Play services here: the fused client fails and the last GPS fix is taken.
        onMainLooper { tracker.fetchLocation(true) }
        val known = Location.Success(49.2, 16.6, 250.0, "gps", false)
        // One successful fetch fills all three flows with the same fix.
        assertEquals(known, tracker.globalLocation.value)
        assertEquals(known, tracker.listLocation.value)
        assertEquals(known, tracker.arLocation.value)
    }

    @Test
    fun approximatePermissionAloneStillGetsALocation() {
        val tracker = LocationTracker(app, refresh)
        shadowOf(tracker.locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix("gps", 49.2, 16.6))
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        onMainLooper { tracker.fetchLocation(false) }
        assertEquals(Location.Success(49.2, 16.6, 250.0, "gps", false), tracker.globalLocation.value)
    }

    @Test
    fun updatesKeepTheListAndArLocationsAndOfferARefreshAfter200Metres() {
        val tracker = LocationTracker(app, refresh)
        val first = Location.Success(50.0, 14.0, 200.0, "gps", false)
        tracker.onLocationUpdate(first)

        // 0.001 degrees of latitude is about 111 m: no refresh yet, list and AR stay on the first fix.
        tracker.onLocationUpdate(Location.Success(50.001, 14.0, 200.0, "gps", false))
        assertEquals(first, tracker.listLocation.value)
        assertEquals(first, tracker.arLocation.value)
        assertEquals(50.001, tracker.globalLocation.value.latitude, 0.0)
        assertFalse(refresh.otherRefresh!!.value)

        // 50.003 is 0.003 degrees, about 333 m, from the first fix that listLocation still holds.
        // That is past 200 m, so otherRefresh turns true.
        tracker.onLocationUpdate(Location.Success(50.003, 14.0, 200.0, "gps", false))
        assertTrue(refresh.otherRefresh!!.value)

        // A list location the user chose never asks for a refresh.
        refresh.otherRefresh!!.value = false
        tracker.listLocation.value = Location.Success(48.0, 17.0, 0.0, "", true)
        // This update lies about two degrees from the chosen 48.0, 17.0, yet no refresh is asked
        // because that list location is marked as chosen.
        tracker.onLocationUpdate(Location.Success(50.0, 14.0, 200.0, "gps", false))
        assertFalse(refresh.otherRefresh!!.value)
    }

    @Test
    fun arLocationWaitsForAFixWithAltitude() {
        val tracker = LocationTracker(app, refresh)
        // Double.MIN_VALUE as altitude marks a fix without one: it may set listLocation but not
        // arLocation.
        val noAltitude = Location.Success(50.0, 14.0, Double.MIN_VALUE, "network", false)
        tracker.onLocationUpdate(noAltitude)
        assertEquals(noAltitude, tracker.listLocation.value)
        assertEquals(Location.Unknown, tracker.arLocation.value)

        val withAltitude = Location.Success(50.0, 14.0, 230.0, "gps", false)
        tracker.onLocationUpdate(withAltitude)
        assertEquals(withAltitude, tracker.arLocation.value)
        // listLocation keeps its first fix when a later one arrives, while arLocation takes the
        // first fix that has an altitude.
        assertEquals(noAltitude, tracker.listLocation.value)
    }
}
