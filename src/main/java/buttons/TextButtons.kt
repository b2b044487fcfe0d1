package buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.Widgets

/* The compiled build's made-up name of the app's text button: Widgets.actionButton, in the same compiled form. */
object TextButtons {
    fun textButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, onClick: () -> Any?, text: String, enabled: Boolean) =
        Widgets.actionButton(changed, defaults, composer, modifier, { onClick() }, text, enabled)
}
