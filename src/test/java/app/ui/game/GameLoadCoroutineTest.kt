/*
 * Runs GameLoadCoroutine against a local HTTP server that records every request URI under /api/
 * and answers with an empty result list. The test then checks the path and query of the last
 * request. The base URL is written to the preferences that CoreApi reads, so the client under test
 * talks to this server.
 */
package app.ui.game

import androidx.test.core.app.ApplicationProvider
import app.location.AuthPreferences
import com.sun.net.httpserver.HttpServer
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.runBlocking
import network.CoreApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI

/** The home list's game loader: which endpoint and filters each kind sends. */
@RunWith(RobolectricTestRunner::class)
class GameLoadCoroutineTest {
    private val requests = mutableListOf<URI>()
    /**
     * Port 0 asks the system for a free port, which is read back below from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/") { exchange ->
            synchronized(requests) { requests += exchange.requestURI }
            val body = """{"results":[]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val prefs = AuthPreferences(ApplicationProvider.getApplicationContext()).also {
        // commit writes synchronously, so the URL is stored before any CoreApi is built.
        it.persistentPrefs.edit().putString("API_URL", "http://127.0.0.1:${server.address.port}/api/").commit()
    }
    private val location = Location.Success(50.5, 14.25, 0.0, "gps", false)

    @After
    fun stop() = server.stop(0)

    /**
     * Each key maps to its raw, undecoded value, and a repeated key keeps its last value.
     */
    private fun query(): Map<String, String> = requests.last().rawQuery.split('&')
        .associate { it.substringBefore('=') to it.substringAfter('=') }

    @Test
    fun kindZeroLoadsGamesOfTheCategory() = runBlocking {
        GameLoadCoroutine(CoreApi(prefs), 7, 0).invoke(2, 10, location)
        assertEquals("/api/home/games", requests.last().path)
        assertEquals(mapOf("lat" to "50.5", "lng" to "14.25", "page" to "2", "per" to "10", "category_id" to "7"), query())

        // Without a category no filter is sent.
        GameLoadCoroutine(CoreApi(prefs), null, 0).invoke(1, 10, location)
        assertFalse("category_id" in query())
    }

    @Test
    fun otherKindsSendTheStoredDeviceToken() = runBlocking {
        // For kind 1 the second argument is the preferences, not a category id. With no token
        // stored yet, no device_token is sent.
        GameLoadCoroutine(CoreApi(prefs), prefs, 1).invoke(1, 20, location)
        assertEquals("/api/home/posts", requests.last().path)
        assertFalse("device_token" in query())

        prefs.prefs.edit().putString("FIREBASE_TOKEN", "fcm-1").commit()
        GameLoadCoroutine(CoreApi(prefs), prefs, 1).invoke(1, 20, location)
        assertEquals("fcm-1", query()["device_token"])
    }
}
