// DataCard written from its callers (app.search.ScreenLambda2's kinds 6 and 7): the compiled build's bodies are not in the tree.
package app.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import cz.ixderen.arthur.data.model.local.Data

/** The made-up holder of a data's cards, as app.cards.DataCard draws one: its loading, then its error. */
object DataCard {
    /** The [data]'s loading indicator on [modifier]; nothing tells what [third] is (its default is kept). */
    fun topCard(modifier: Modifier, data: Data<*>?, third: Any?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { LoadingIndicator(modifier, data) }

    /** The [data]'s error on [modifier]. */
    fun bottomCard(modifier: Modifier, data: Data<*>?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { ErrorContent(modifier, data) }

    /** foundation's LazyColumn on [modifier] and [padding] whose items [content] adds; the arguments passed as null or false keep their defaults. */
    @Suppress("UNCHECKED_CAST")
    fun lazyList(
        modifier: Modifier, state: Any?, padding: PaddingValues, reverse: Any?, arrangement: Any?, alignment: Any?, flag: Boolean,
        content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) { LazyColumn(modifier, contentPadding = padding, content = content as LazyListScope.() -> Unit) }
}
