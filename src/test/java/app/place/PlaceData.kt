/*
 * Test helpers used here and by the photo tests. They build a DataRepository and screen view
 * models on an AppData, provide the looper-pumping until, and build request bodies for a place and
 * an event.
 */
package app.place

import android.app.Application
import app.cache.AppData
import app.cache.DataRepository
import app.location.LocationTracker
import app.location.RefreshRequests
import app.location.ThemeSettings
import app.navigation.AppViewModel
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import network.LeaderboardApi
import network.ReportingApi
import network.SettingsApi
import org.robolectric.shadows.ShadowLooper

/** The content repository (RepositoryHolder.coreRepo) on [AppData]'s clients. */
fun AppData.placeRepository() = DataRepository(
    cacheRepo, context, coreApi, SettingsApi(prefs), ReportingApi(prefs), LeaderboardApi(prefs), profileApi,
    LocationTracker(context, RefreshRequests()),
).apply {
    // These are set after the constructor, which does not take them, so the repository uses
    // AppData's preferences and clients and its own ThemeSettings.
    preferencesRepo = prefs
    apisContainer = apis
    settingsStorage = ThemeSettings(context)
}

/** A screen's view model built as FeatureFactory builds it: the application and the repositories. */
fun <T : AppViewModel> AppData.viewModel(build: (Application, app.repo.RepositoryHolder) -> T): T =
    build(context as Application, repositories).apply { apisContainer = apis }

/** Runs the main looper, where viewModelScope works, until [done] holds. */
fun until(done: () -> Boolean) {
    // Ten-second deadline; once it passes, check throws with "timed out".
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        // Lets other threads post their results before the next looper pass.
        Thread.sleep(5)
    }
}

/**
 * A place request whose latitude varies while longitude stays at 14.0, so places can be spread
 * north to south. The name also fills the about text.
 */
fun place(name: String, lat: Double) = PlaceDetailUpdateRequest(
    PlaceDetailUpdateRequest.UpdateData(
        "CZ", null, null, lat, 14.0, "Praha", name, "About $name", 0, "11000", null, "Main 1", 0, null, null, null, emptyList(), 0, null,
    )
)

/**
 * An event request fixed at 50.02, 14.0, with its name reused in the about text.
 */
fun event(name: String) = ActionDetailRequestResponse(
    ActionDetailRequestResponse.ActionDetail(
        null, "CZ", null, "2030-05-01", null, null, 50.02, 14.0, "Praha", name, "About $name", null, null, null, null, 0, null, null, null, null,
    )
)
