package app.map.helpers

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.ComposeTestRule
import org.robolectric.shadows.ShadowLooper
import app.cache.AppData
import com.google.gson.JsonObject
import com.mapbox.maps.MapView
import stubs.backend.Backend

/** Puts a place, event or track straight into the backend stand-in (no app call creates tracks). */
fun AppData.seed(id: Int, kind: String, name: String, lat: Double, lng: Double, category: Int, more: JsonObject.() -> Unit = {}) {
    server!!.backend.items[id] = Backend.Item(id, kind, 1, "2024-01-01T00:00", JsonObject().apply {
        addProperty("nazev", name); addProperty("lat", lat); addProperty("lng", lng); addProperty("category_id", category); more()
    })
}

/** A screen's view model, as FeatureFactory builds it: on the repositories, with the API clients. */
fun <T : app.navigation.AppViewModel> AppData.viewModel(create: (Application, app.repo.RepositoryHolder) -> T): T =
    create(context as Application, repositories).apply { apisContainer = apis }

/** The map view shown in [root], if any. */
fun mapViewIn(root: View): MapView? = when (root) {
    is MapView -> root
    is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { mapViewIn(root.getChildAt(it)) }
    else -> null
}

/** Runs the main looper, where view models collect, and the composition until [done] holds. */
fun ComposeTestRule.until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 90_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper()
        waitForIdle()
        Thread.sleep(5)
    }
}
