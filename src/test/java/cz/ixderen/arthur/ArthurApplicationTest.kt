/*
 * Runs against the application the manifest starts. The first test checks that the Hilt
 * component's first two provider slots hold the objects injected into the app and that a saved
 * session reads back through a new AuthPreferences. It then points the API URL at a local
 * BackendServer and refreshes the API container, after which the auth API must register, log in
 * and refuse a wrong password. The second test feeds capabilities and a loss to the network
 * callback the app registered and reads the shared connection state after each.
 */
package cz.ixderen.arthur

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.di.ApplicationComponent
import app.di.ConnectionState
import app.location.AuthPreferences
import app.repo.ApiContainer
import cz.ixderen.arthur.data.model.request.LoginRequest
import cz.ixderen.arthur.data.model.request.RegistrationRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** The application as the manifest starts it: its Hilt component, injected fields and network callback. */
@RunWith(RobolectricTestRunner::class)
class ArthurApplicationTest {
    private val app = ApplicationProvider.getApplicationContext<Context>() as ArthurApplication
    private val component = app.generatedComponent() as ApplicationComponent

    @Test
    fun startsWithItsComponentsSessionStoreAndApiClientThatReachesTheBackend() = runBlocking {
        // assertSame proves the app holds the component's own instance, not a second one.
        assertSame(component.providerSlot0.get(), app.preferencesRepo)
        assertSame(component.providerSlot1.get(), app.authApi)
        app.preferencesRepo.saveSession(7, "token-7")
        val readBack = AuthPreferences(app)
        // A new AuthPreferences sees the token and the logged-in flag, so they come from what
        // saveSession wrote.
        assertEquals("token-7" to true, readBack.accessToken to readBack.loggedIn.value)

        // use stops the server when the block ends, even if an assertion fails.
        BackendServer().start().use { server ->
            app.preferencesRepo.persistentPrefs.edit().putString("API_URL", server.url).commit()
            (component.apiContainerProvider.get() as ApiContainer).refreshAll()
            val registered = app.authApi.getService().register(RegistrationRequest("Ann", 1, "Novak", 50.0, 14.0, "secret1", username = "ann@example.org"))
            assertTrue(registered.isSuccessful)
            val login = app.authApi.getService().login(LoginRequest("ann@example.org", "secret1")).body()!!
            assertEquals(registered.body()!!.user.id, login.user.id)
            // A wrong password gets HTTP 400 from the backend.
            assertEquals(400, app.authApi.getService().login(LoginRequest("ann@example.org", "wrong")).code())
        }
    }

    @Test
    fun connectionStateFollowsTheNetworkCallback() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        // single() requires that the app registered exactly one callback.
        val callback = shadowOf(manager).networkCallbacks.single()
        val network = manager.activeNetwork!!
        val metered = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        }
        callback.onCapabilitiesChanged(network, metered)
        // With the internet and not-restricted capabilities but no not-metered one, the state is
        // (true, true).
        assertEquals(ConnectionState(true, true), ArthurApplication.connectionState.value)
        callback.onLost(network)
        // After onLost the state is (false, false).
        assertEquals(ConnectionState(false, false), ArthurApplication.connectionState.value)
        shadowOf(metered).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        callback.onCapabilitiesChanged(network, metered)
        // Adding not-metered gives a state equal to ConnectionState's defaults.
        assertEquals(ConnectionState(), ArthurApplication.connectionState.value)
    }
}
