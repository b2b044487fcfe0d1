package t7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.home4.ProfileSignInPrompt

/* Maps the compiled build's shrunk class t7.b onto the profile's sign-in prompt that it holds. */
object b {
    fun f(modifier: Modifier?, navController: NavHostController, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        ProfileSignInPrompt.show(navController, composer)
}
