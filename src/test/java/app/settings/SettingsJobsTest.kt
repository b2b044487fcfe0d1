/*
 * Builds SettingsViewModel and DetailViewModel from AppData, calls their setters, and polls until
 * the stored values and the applied night mode match. Each view model gets its apisContainer right
 * after construction. The private until helper checks its predicate in a loop, idling the main
 * looper on each pass and failing after 30 seconds.
 */
package app.settings

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import app.cache.AppData
import app.debug.DetailViewModel
import cz.ixderen.arthur.data.model.local.DeveloperOptions
import cz.ixderen.arthur.data.model.local.Settings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The settings screen's dark mode and dynamic colours, and the developer options' switch, are stored. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * Runs on the test thread. Idling the main looper lets posted main-thread work run between
     * checks, and check throws IllegalStateException with "timed out" once the deadline passes.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            ShadowLooper.idleMainLooper()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    @Test
    fun darkModeAndDynamicColoursAreStoredAndTheNightModeApplied() = runBlocking {
        AppData().use { app ->
            app.themeSettings.resetSettings()
            val vm = SettingsViewModel(app.context as Application, app.repositories).apply { apisContainer = app.apis }
            // Dark mode 2 is expected to end as MODE_NIGHT_YES in the UiModeManager.
            vm.setDarkMode(2)
            vm.setDynamicColors(true)
            val uiMode = app.context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // The mode is stored first, then applied.
            until { shadowOf(uiMode).applicationNightMode == UiModeManager.MODE_NIGHT_YES }
            // firstLoader.first() reads the current stored value on each poll, and it must equal
            // the value built from the true and the 2 just set.
            until { runBlocking { app.themeSettings.firstLoader.first() } == Settings(true, 2, false) }
        }
    }

    @Test
    fun developerOptionsSwitchStoresTheDebugToolsFlag() = runBlocking {
        AppData().use { app ->
            val vm = DetailViewModel(app.context as Application, app.repositories).apply { apisContainer = app.apis }
            // The switch is turned on and then off, and each stored state is awaited before the
            // next call.
            vm.updateIsEnabled(true)
            until { runBlocking { (app.themeSettings.secondLoader.first() as DeveloperOptions).isEnabled } }
            vm.updateIsEnabled(false)
            until { runBlocking { !(app.themeSettings.secondLoader.first() as DeveloperOptions).isEnabled } }
        }
    }
}
