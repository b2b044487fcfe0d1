/*
 * Checks how failed requests reach the error state of repository flows: a refused token, a
 * rejected registration, a 500 with and without a body, a 502, and a port nobody listens on. The
 * last emission of a flow is read; its error title is compared with the app's string resources,
 * and its message with the server's text or the parse-failure text. againstServer starts a
 * throwaway local HttpServer for the scripted answers and stops it even when the block fails.
 */
package app.cache

import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.request.RegistrationRequest
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress

/** Failed requests become the error state that screens read. */
@RunWith(RobolectricTestRunner::class)
class ErrorPathsTest {

    @Test
    fun refusedTokenEndsTheSession() = runBlocking {
        AppData().use { app ->
            val user = app.signUp("ann@example.org")
            // An entry under another key shows that the refused token clears the whole cache, not
            // only groups.
            app.cacheRepo.putData(Data("kept"), "other")
            app.prefs.saveSession(user.id, "expired")
            // Refreshing all clients makes the next call send the invalid token that was just
            // saved.
            app.apis.refreshAll()

            val result = app.groupsRepo.observeGroups().last()
            assertNull(result.value)
            assertEquals(app.context.getString(R.string.error_server), result.error!!.title)
            assertEquals("Sign in first", result.error!!.message)
            // The refusal also signs out: the login flag and the access token are both cleared.
            assertFalse(app.prefs.loggedIn.value)
            assertNull(app.prefs.accessToken)
            assertTrue(app.cacheRepo.dataCache.isEmpty())
            // The API setting is kept apart from the session.
            assertEquals(app.server!!.url, app.prefs.persistentPrefs.getString("API_URL", null))
        }
    }

    @Test
    fun rejectedRequestCarriesTheServersMessage() = runBlocking {
        AppData().use { app ->
            app.signUp("ann@example.org")
            // This repeats the email of the account just made, this time with no coordinates.
            val again = RegistrationRequest("Ann", 1, "Novak", null, null, "secret1", username = "ann@example.org")
            val result = app.authRepo.cachedFlow("register", CacheConfig.NoCache) { app.authRepo.authApi.getService().register(again) }.last()
            assertEquals(app.context.getString(R.string.error_server), result.error!!.title)
            assertEquals("This email is already registered", result.error!!.message)
            // The rejection leaves the session from signUp signed in.
            assertTrue(app.prefs.loggedIn.value)
        }
    }

    /** Runs [block] on an AppData whose API is a local server answering every request through [handler]. */
    private suspend fun againstServer(handler: HttpHandler, block: suspend (AppData) -> Unit) {
        // Port 0 lets the system pick a free loopback port, and backlog 0 uses the system default.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        failing.createContext("/", handler)
        failing.start()
        try {
            // The URL is built from the bound address and ends in /api/, as the clients are given.
            AppData("http://${failing.address.hostString}:${failing.address.port}/api/").use { app -> block(app) }
        } finally {
            // Stops without delay, whether block returned or threw.
            failing.stop(0)
        }
    }

    @Test
    fun serverErrorGivesTheInternalErrorState() = runBlocking {
        // One body is taken per request in order: the first call gets the JSON error and the
        // second an empty body.
        val bodies = ArrayDeque(listOf("{\"error\":\"Database down\"}", ""))
        againstServer({ exchange ->
            val body = bodies.removeFirst().toByteArray()
            // A length of -1 tells HttpServer that no body follows, which is used for the empty
            // case.
            exchange.sendResponseHeaders(500, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }) { app ->
            val title = app.context.getString(R.string.error_server_internal)
            val first = app.groupsRepo.observeGroups().last()
            assertEquals(title, first.error!!.title)
            assertEquals("Database down", first.error!!.message)
            // Without a body the parse failure's text stands in.
            assertEquals("Unknown error while parsing response", app.groupsRepo.observeGroups().last().error!!.message)
            // Neither failed fetch stored a groups entry.
            assertNull(app.cacheRepo.getData<Any>("groups"))
        }
    }

    @Test
    fun badGatewayGivesTheServerErrorState() = runBlocking {
        // The 502 has no body, and unlike the 500 it maps to the general server-error title.
        againstServer({ exchange -> exchange.sendResponseHeaders(502, -1); exchange.close() }) { app ->
            val result = app.groupsRepo.observeGroups().last()
            assertEquals(app.context.getString(R.string.error_server), result.error!!.title)
            assertEquals("Unknown error while parsing response", result.error!!.message)
        }
    }

    @Test
    fun unreachableServerGivesTheNetworkErrorState() = runBlocking {
        // Binds a free loopback port and closes it at once, so the client's connection is most
        // likely refused.
        val closedPort = java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        AppData("http://${InetAddress.getLoopbackAddress().hostAddress}:$closedPort/api/").use { app ->
            val result = app.groupsRepo.observeGroups().last()
            assertEquals(app.context.getString(R.string.error_network), result.error!!.title)
        }
    }
}
