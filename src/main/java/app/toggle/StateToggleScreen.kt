// StateToggleScreen.ToggleContent written from its caller (app.search.ScreenLambda's kind 20): the compiled build's body is not in the tree.
package app.toggle

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.compose.runComposable
import app.theme.appColors
import cz.ixderen.arthur.data.model.local.Data

object StateToggleScreen {
    /**
     * A toggle's content on its three Data: a progress indicator while any of them loads. Nothing
     * tells what the nav controller is for: it is left unused.
     */
    fun ToggleContent(first: Data<*>, second: Data<*>, navController: NavController, third: Data<*>, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            if (first.isLoading() || second.isLoading() || third.isLoading()) CircularProgressIndicator(color = appColors.primary)
        }
}
