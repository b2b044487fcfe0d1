package app.place

import app.cache.AppData
import app.cache.DataRepository
import app.location.LocationTracker
import app.location.RefreshRequests
import app.location.ThemeSettings
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import network.LeaderboardApi
import network.ReportingApi
import network.SettingsApi

/** The content repository (RepositoryHolder.coreRepo) on [AppData]'s clients. */
fun AppData.placeRepository() = DataRepository(
    cacheRepo, context, coreApi, SettingsApi(prefs), ReportingApi(prefs), LeaderboardApi(prefs), profileApi,
    LocationTracker(context, RefreshRequests()),
).apply {
    preferencesRepo = prefs
    apisContainer = apis
    settingsStorage = ThemeSettings(context)
}

fun place(name: String, lat: Double) = PlaceDetailUpdateRequest(
    PlaceDetailUpdateRequest.UpdateData(
        "CZ", null, null, lat, 14.0, "Praha", name, "About $name", 0, "11000", null, "Main 1", 0, null, null, null, emptyList(), 0, null,
    )
)

fun event(name: String) = ActionDetailRequestResponse(
    ActionDetailRequestResponse.ActionDetail(
        null, "CZ", null, "2030-05-01", null, null, 50.02, 14.0, "Praha", name, "About $name", null, null, null, null, 0, null, null, null, null,
    )
)
