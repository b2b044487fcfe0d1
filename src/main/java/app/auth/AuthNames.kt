// Maps the compiled build's made-up names of app.auth (AuthScreens, which a restart lambda calls
// with its Composer, and the state it hands on) onto the login form the tree builds.
package app.auth

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.profile.screen.LoginContent
import cz.ixderen.arthur.data.model.local.Data

typealias AccountState = app.profile.screen.AccountState

object AuthScreens {
    /** The e-mail step of the login (app.profile.screen.LoginContent), app.search.ScreenLambda kind 9. */
    fun AccountContent(modifier: Modifier, onCheckEmail: (String) -> Unit, data: Data<*>, state: AccountState, composer: Composer, changed: Int) =
        runComposable(composer, changed) { LoginContent(modifier, onCheckEmail, data, state) }
}
