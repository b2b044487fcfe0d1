package t7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.navigation.NavHostController
import app.home4.ProfileSignInPrompt

/* Maps the compiled build's shrunk class t7.b onto the profile's sign-in prompt that it holds. */
object b {
    fun f(modifier: Modifier?, navController: NavHostController, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        ProfileSignInPrompt.show(navController, composer)
}

// ---- app.resultutil.AppScreens' missing-profile-data form: its text field and its choice's field.

/** InputField(field, config, label), its check's message under it. */
fun b.d(
    modifier: Modifier, field: app.cache2.PasswordState, config: app.ui.input.InputFieldConfig, label: String, supportingText: String?,
    visualTransformation: Any?, composer: Composer, changed: Int, defaults: Int,
) = app.compose.runComposable(composer, 0) { app.ui.compose.InputField(field, config, label, modifier = modifier) }

/** The choice's field: its chosen label and check's message; a tap runs [onClick], which offers the options. */
fun b.c(
    modifier: Modifier, config: app.ui.input.InputFieldConfig, field: J9.b, label: String, onClick: () -> Any?, supportingText: String?,
    composer: Composer, changed: Int, defaults: Int,
) = app.compose.runComposable(composer, 0) {
    androidx.compose.foundation.layout.Box(modifier) {
        app.ui.compose.InputField(field.a, config, label)
        androidx.compose.foundation.layout.Box(Modifier.matchParentSize().clickable { onClick() })
    }
}
