package app.home

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ApplicationComponent
import app.map.helpers.until
import app.repo.ApiContainer
import app.repo.RepositoryHolder
import cz.ixderen.arthur.ArthurApplication
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.request.LoginRequest
import cz.ixderen.arthur.data.model.request.PostCreationRequest
import cz.ixderen.arthur.data.model.request.RegistrationRequest
import cz.ixderen.arthur.ui.MainActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import stubs.backend.BackendServer
import kotlin.coroutines.CoroutineContext

/**
 * The launcher against the backend stand-in, as the Home tests start it (HomeTabTest, HomeListsTest):
 * the app's API_URL setting pointed at a fresh stand-in, seeded through the app's own API clients,
 * and what the tests wait for and find on its screens.
 */
abstract class HomeLauncher {
    // Effects resume on the main thread, as the app's own do (at once when already on it): a save
    // that resumes on DataStore's thread then pops the back stack on the main thread.
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(MainEffects)

    private object MainEffects : CoroutineDispatcher() {
        private val main = Handler(Looper.getMainLooper())
        override fun isDispatchNeeded(context: CoroutineContext) = Looper.myLooper() != Looper.getMainLooper()
        override fun dispatch(context: CoroutineContext, block: Runnable) { main.post(block) }
    }

    protected val app = ApplicationProvider.getApplicationContext<ArthurApplication>()
    protected val component = app.generatedComponent() as ApplicationComponent

    // The API clients take the API_URL setting as they are built.
    protected val server = BackendServer().start().also {
        app.preferencesRepo.persistentPrefs.edit().putString("API_URL", it.url).commit()
    }
    protected val repos = component.providerSlot21.get() as RepositoryHolder
    protected val apis = (component.apiContainerProvider.get() as ApiContainer).apply { refreshAll() }

    @After
    fun close() {
        server.close()
        // The settings store outlives the app of one test: the filters saved here go with it.
        runBlocking { repos.settingsStorage.getSettings().edit { it.clear() } }
    }

    /** Waits until the screen showing [text] (the search, say) has gone. */
    protected fun gone(text: String) = compose.until { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty() }

    /** Registers and signs in through the app's own clients, as its sign-in does. */
    protected fun signUp(email: String, firstname: String = "Ann"): UserMeV2 = runBlocking {
        apis.authApi.getService().register(RegistrationRequest(firstname, 1, "Novak", 50.0, 14.0, "secret1", username = email))
        val login = apis.authApi.getService().login(LoginRequest(email, "secret1")).body()!!
        app.preferencesRepo.saveSession(login.user.id, login.token)
        apis.refreshAll()
        login.user
    }

    protected fun post(text: String) = runBlocking {
        apis.creationApi.getService().createPost(PostCreationRequest(PostCreationRequest.CreationData(emptyList(), misto = "Prague", obsah = text, privacy = 0, lat = 50.0, lng = 14.0)))
    }

    /** A location chosen on the map, as the lists take it. */
    protected fun chooseLocation() {
        repos.locationRepo.listLocation.value = Location.Success(50.0, 14.0, 0.0, "user", true)
        repos.locationRepo.globalLocation.value = Location.Success(50.0, 14.0, 0.0, "user", true)
    }

    protected fun start() = ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java))

    protected fun shows(text: String) = try {
        compose.until { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: IllegalStateException) {
        println(compose.onRoot().printToString()); throw e
    }

    protected val pageList = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    /** The page list that shows [item] (while the pager turns, a page next to it may be composed too). */
    protected fun list(item: String) = compose.onNode(pageList and hasAnyDescendant(hasText(item, substring = true)))

    /** Whether the page list that shows [item] also holds one showing [text], scrolled to it if so. */
    protected fun listed(item: String, text: String) = runCatching { list(item).performScrollToNode(hasText(text, substring = true)) }.isSuccess
}
