package app.ui.lists

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.runComposable

// Maps the compiled build's made-up holder of the lists' composables (package app.ui.lists) onto
// foundation's public API, in their compiled form (..., composer, changed, defaults); arguments the
// compiled call leaves at null or default keep the library's defaults.

object ListComponents {
    /** LazyColumn of [content] on [modifier], [state] and [contentPadding]. */
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        LazyColumn(modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), content = content)
    }

    /** The loading indicator of [data] on [modifier] (app.components.LoadingIndicator). */
    fun loadingState(modifier: Modifier?, data: cz.ixderen.arthur.data.model.local.Data<*>?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) { app.components.LoadingIndicator(modifier ?: Modifier, data) }

    /** The error of [data] on [modifier], with [onRetry] (app.components.ErrorContent). */
    fun errorState(modifier: Modifier?, data: cz.ixderen.arthur.data.model.local.Data<*>?, onRetry: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, changed) { app.components.ErrorContent(modifier ?: Modifier, data, onRetry) }
}
