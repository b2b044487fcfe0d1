// Maps the compiled build's made-up holder of a data's card (app.search.ComposableContentLambda's tags 10 and 13) onto app.card.DataCard's, the same arguments.
package app.datacard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.card.DataCard
import cz.ixderen.arthur.data.model.local.Data

object DataCardComposables {
    /** DataCard.topCard; a null [modifier] (default bit 1 of [defaults]) is the empty Modifier. */
    fun dataCard(modifier: Modifier?, data: Data<*>?, third: Any?, composer: Composer, changed: Int, defaults: Int) =
        DataCard.topCard(modifier ?: Modifier, data, third, composer, changed, defaults)
}
