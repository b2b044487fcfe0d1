// Maps the compiled build's made-up holder of app.notify (Notifier, whose restart app.search's
// ComposeActionLambda case 7 is) onto the composable the tree builds under another name.
package app.notify

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.premium.PremiumBanner

object Notifier {
    /** The premium banner (app.premium.PremiumBanner): a modifier, its flag, its button's text and its link, as LabelRows.LabelRow. */
    fun drawNotification(modifier: Modifier, isPremium: Boolean?, buttonText: String, link: String, composer: Composer, changed: Int) =
        runComposable(composer, changed) { PremiumBanner(modifier, isPremium, buttonText, link) }
}
