// Written from its caller (app.home.ui.ComposeContentLambdaLibrary's case 2) because the compiled build's body is not
// in the tree.
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.refresh.ViewModelCallback
import app.theme.AppSpacing
import app.theme.appColors
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2

object ProfileScreenData {
    /**
     * The signed-in user's profile within [padding]: their name and about text, then [data]'s
     * loading state; nothing tells what [navController] and [callback] are for, so they are unused.
     */
    @Suppress("UNUSED_PARAMETER")
    fun profileScreen(navController: NavController, user: UserMeV2, callback: ViewModelCallback, padding: PaddingValues, data: Data<*>?, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Column(Modifier.padding(padding).padding(AppSpacing.medium)) {
                Text(user.fullName, color = appColors.text, style = MaterialTheme.typography.titleLarge)
                if (!user.about.isNullOrBlank()) Text(user.about, color = appColors.text, style = MaterialTheme.typography.bodyMedium)
                LoadingIndicator(data = data)
                ErrorContent(data = data)
            }
        }
}
