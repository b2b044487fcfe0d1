// Maps the compiled build's made-up holder of app.labels (LabelRows, which a restart lambda calls
// with its Composer) onto the composable the tree builds under another name.
package app.labels

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.premium.PremiumBanner

object LabelRows {
    /** The premium banner (app.premium.PremiumBanner), app.search.MultiCaseLambda case 5. */
    fun LabelRow(modifier: Modifier, isPremium: Boolean?, buttonText: String, link: String, composer: Composer, changed: Int) =
        runComposable(composer, changed) { PremiumBanner(modifier, isPremium, buttonText, link) }
}
