package cz.ixderen.arthur.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import app.location.ThemeSettings
import app.navigation.DynamicLinkHandler
import app.settings.LocalDeveloperOptions
import app.settings.LocalSettings
import app.state.SystemBarsController
import app.theme.AppTheme
import app.ui.isDarkTheme
import app.search.ScreenLambda
import androidx.compose.material3.SnackbarHostState
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.DeveloperOptions
import cz.ixderen.arthur.data.model.local.Settings
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The launcher: its content, app.search.ScreenLambda kind 2 (the main Compose host,
 * UiHelper.MainNavHost, the "main" graph, in a Scaffold), in the app's theme.
 * Its screens get their view models from the app's Hilt component, as the game's activities do.
 * At start it asks the store for an update (a found one is offered by the prompt, promptData and
 * promptVisible, whose button, LambdaDispatcher kind 6 (checkForUpdate), starts it) and opens the
 * dynamic link it was started with.
 */
class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    lateinit var appUpdateManager: AppUpdateManager

    // True once the in-app update flow was tried: the next try opens the store page instead.
    val flowState: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    var UPDATE_REQUEST_CODE: Int = 1

    // The update the prompt offers, and whether the prompt shows.
    var promptData: AppUpdateInfo? = null
    val promptVisible: MutableState<Boolean> = mutableStateOf(false)

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(this) { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                promptData = info
                promptVisible.value = true
            }
        }
        val themeSettings = ThemeSettings(this)
        setContent {
            // The stored settings reach the screens as LocalSettings and LocalDeveloperOptions; the
            // theme follows the stored dark mode.
            val settings = themeSettings.firstLoader.collectAsState(Settings.default).value as Settings
            val developerOptions = themeSettings.secondLoader.collectAsState(DeveloperOptions.default).value as DeveloperOptions
            CompositionLocalProvider(LocalSettings provides settings, LocalDeveloperOptions provides developerOptions) {
                AppTheme(isDarkTheme()) {
                    val navController = rememberNavController()
                    val view = LocalView.current
                    val systemBars = remember(view) { SystemBarsController(view, window) }
                    LaunchedEffect(navController) { DynamicLinkHandler(this@MainActivity, navController)(this) }
                    // The compiled launcher's content (ScreenLambda kind 2): the main nav host in a
                    // Scaffold with its snackbar host, and the prompt of a found update.
                    val snackbarState = remember { SnackbarHostState() }
                    ScreenLambda(this@MainActivity, snackbarState, navController, systemBars)(currentComposer, 0)
                }
            }
        }
    }
}
