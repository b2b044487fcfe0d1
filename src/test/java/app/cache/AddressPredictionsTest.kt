package app.cache

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.location.AuthPreferences
import app.location.LocationTracker
import app.location.RefreshRequests
import cz.ixderen.arthur.data.cache.CacheRepo
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import network.BaseApi
import network.ContentBinding2
import network.CoreApi
import network.LeaderboardApi
import network.ProfileApi
import network.ReportingApi
import network.SettingsApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.places.PlacesServer

/** The address picker's predictions, through the Google Maps client, from a local stand-in of that API. */
@RunWith(RobolectricTestRunner::class)
class AddressPredictionsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun typedAddressGetsThePredictionsThatCompleteIt() = runBlocking {
        PlacesServer().add("Karlovo náměstí, Praha, Czechia", "Karlova, Praha, Czechia", "Václavské náměstí, Praha, Czechia").start().use { server ->
            val prefs = AuthPreferences(context)
            val places = SettingsApi(prefs)
            // The client keeps its fixed host; its service is the same one built for the local server.
            prefs.persistentPrefs.edit().putString("API_URL", server.url).commit()
            places.service = object : BaseApi<ContentBinding2>(prefs) {
                override fun getServiceClass() = ContentBinding2::class
                override fun requiresAuth() = false
            }.service
            val repository = DataRepository(
                CacheRepo(context), context, CoreApi(prefs), places, ReportingApi(prefs), LeaderboardApi(prefs), ProfileApi(prefs),
                LocationTracker(context, RefreshRequests()),
            )

            val found = repository.autocomplete("karlov nám").last().value!!
            assertEquals("OK", found.status)
            assertEquals(listOf("Karlovo náměstí, Praha, Czechia"), found.predictions.map { it.description })
            assertEquals("Karlovo náměstí", found.predictions.single().structuredFormatting.mainText)
            assertEquals(emptyList<Any>(), repository.autocomplete("Brno").last().value!!.predictions)
        }
    }
}
