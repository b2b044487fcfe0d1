package app.ui.util

import androidx.compose.runtime.Composer as UiComposer
import androidx.navigation.NavHostController as RouteController
import androidx.navigation.compose.NavHost
import app.compose.runComposable
import app.navigation.SearchHeaderContent
import app.state.SystemBarsController

// The members that can't compile yet stand in UiHelperLibrary.kt (see build-excludes.txt).
abstract class UiHelper {

    companion object {
        @JvmStatic
        fun MainNavHost(
            navHostController: RouteController,
            systemUiController: SystemBarsController,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1000190185)
            runComposable(composer, 0) { NavHost(navHostController, "main", builder = SearchHeaderContent(systemUiController, navHostController)) }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> MainNavHost(navHostController, systemUiController, c, changed or 1) }
            }
        }
    }
}
