package jb

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.ui.lists.ListComponents
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import cz.ixderen.arthur.data.model.local.Data
import app.ui.data.DataStatesView

/* Maps the compiled build's shrunk class jb.b onto the app's status views that it holds: a result's spinner and its error, and a list; and Modifier.composed. */
object b {
    /** LoadingIndicator(modifier, data). */
    fun c(modifier: Modifier?, data: Data<*>?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { LoadingIndicator(modifier ?: Modifier, data) }

    /** ErrorContent(modifier, data, onRetry). */
    fun b(modifier: Modifier?, data: Data<*>?, onRetry: (() -> Any?)?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { ErrorContent(modifier ?: Modifier, data, onRetry?.let { retry -> { retry() } }) }

    /** A LazyColumn (app.ui.lists.ListComponents.lazyColumn). */
    fun e(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = ListComponents.lazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content, composer, changed, defaults)

    /** Modifier.composed(factory): [factory] is a composed modifier's factory, a Modifier.(Composer, Int) -> Modifier (D6.AppUtils' CategoryTabs). */
    fun j(modifier: Modifier, factory: Any): Modifier =
        modifier.composed(factory = app.common.util.composableLambdaOf<@androidx.compose.runtime.Composable Modifier.() -> Modifier>(factory))

    /** A spinner while any of [data] loads (app.ui.data.DataStatesView). */
    fun d(data: Array<Data<*>>, composer: Composer, changed: Int) = runComposable(composer, 0) { DataStatesView(data) }
}

// ---- app.ui.compose.ComposeSlotLambda's branch 11: its row of items. jb.b.e is LazyColumn in the same compiled form, so f is LazyRow.

/** LazyRow of [content] on [modifier], [state] and [contentPadding]; the arrangement, alignment, fling and scroll flag keep their defaults. */
fun b.f(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, horizontalArrangement: Any?, verticalAlignment: Any?,
    flingBehavior: Any?, userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, 0) {
    androidx.compose.foundation.lazy.LazyRow(
        modifier ?: Modifier, state ?: androidx.compose.foundation.lazy.rememberLazyListState(),
        contentPadding ?: PaddingValues(androidx.compose.ui.unit.Dp(0f)), content = content,
    )
}

// ---- com.bumptech.glide.ComposeUiUtils.showDataScreen.

/** A LazyColumn (b.e) whose content is a compiled one-argument lambda (hb.c) of its LazyListScope. */
fun b.e(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Any?, horizontalAlignment: Any?,
    flingBehavior: Any?, userScrollEnabled: Boolean, content: hb.c, composer: Composer, changed: Int, defaults: Int,
) = e(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, { scope: LazyListScope -> content(scope); Unit }, composer, changed, defaults)
