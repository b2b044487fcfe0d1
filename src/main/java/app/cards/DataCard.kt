package app.cards

import androidx.compose.runtime.Composable
import app.components.ErrorContent
import app.components.LoadingIndicator
import cz.ixderen.arthur.data.model.local.Data

/** A save step's state on the post form: its loading indicator, then its error. */
object DataCard {
    @Composable
    fun Header(data: Data<*>) = LoadingIndicator(data = data)

    @Composable
    fun Details(data: Data<*>) = ErrorContent(data = data)
}
