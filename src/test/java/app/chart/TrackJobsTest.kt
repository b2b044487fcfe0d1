/*
 * Drives TrackViewModel against the stub backend: a track item stored under id 900 is loaded with
 * loadData, then its route with loadRoute. The results arrive in the view model's states, which
 * the test polls until they report success before reading them.
 */
package app.chart

import app.cache.AppData
import app.place.until
import app.place.viewModel
import com.google.gson.JsonParser
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response
import cz.ixderen.arthur.data.model.response.TrackDetailResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** A track's detail loads, and then its route. */
@RunWith(RobolectricTestRunner::class)
class TrackJobsTest {
    @Test
    fun trackDetailLoadsAndThenItsRoute() {
        AppData().use { app ->
            runBlocking { app.signUp("ann@example.org") }
            val fields = JsonParser.parseString(
                """{"nazev": "Ridge walk", "lat": 50.0, "lng": 14.0, "category_id": 7,
                   "geojson": {"type": "FeatureCollection", "features": [{"type": "Feature",
                   "geometry": {"type": "LineString", "coordinates": [[14.0, 50.0], [14.01, 50.02]]}}]}}"""
            ).asJsonObject
            app.server!!.backend.items[900] = Backend.Item(900, "track", 1, "2026-01-01T10:00:00", fields)

            val vm = app.viewModel(::TrackViewModel)
            vm.loadData(900)
            until { vm.trackData.value.isSuccess() }
            // The detail comes back as a paging response whose single event carries the item's
            // nazev as its title.
            assertEquals("Ridge walk", (vm.trackData.value.value as ObjectEventPagingV2Response).events.single().title)

            // loadRoute takes no id and runs only after the detail has loaded, the order the test
            // names.
            vm.loadRoute()
            until { vm.trackRouteData.value.isSuccess() }
            val route = (vm.trackRouteData.value.value as TrackDetailResponse).track!!.geoJson!!.features!![0].geometry!!.coordinates
            // The coordinates keep the geojson's longitude-first order.
            assertEquals(listOf(listOf(14.0, 50.0), listOf(14.01, 50.02)), route)
        }
    }
}
