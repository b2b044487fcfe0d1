package app.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.runComposable

// Maps the compiled build's made-up names of app.widgets, on which the launcher's content
// (app.search.ScreenLambda kind 2) draws, onto what they stand for.

/** The state of the launcher's Scaffold's snackbar host (the slot its content, app.components.CategoryBarContent, fills). */
typealias CategoryStateHolder = SnackbarHostState

/** MainActivity's actions by kind (kind 6, checkForUpdate, starts the found update): app.ui.compose.LambdaDispatcher. */
typealias ActivityActionLambda = app.ui.compose.LambdaDispatcher

private val EmptySlot: @Composable () -> Unit = {}

object ScreenScaffold {
    /**
     * material3's Scaffold in its compiled form: modifier, top bar, bottom bar, snackbar host,
     * floating action button, its position, the container and content colours, the content's
     * window insets and the content; each set bit of [defaults] keeps that argument's default.
     */
    fun Scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, floatingActionButtonPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        fun slot(bit: Int, lambda: Any?): @Composable () -> Unit {
            if (defaults and bit != 0 || lambda == null) return EmptySlot
            return { (lambda as ComposableLambda).invoke(currentComposer, 0) }
        }
        val containerColorOrDefault = if (defaults and 64 != 0) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
        Scaffold(
            modifier = modifier ?: Modifier,
            topBar = slot(2, topBar),
            bottomBar = slot(4, bottomBar),
            snackbarHost = slot(8, snackbarHost),
            floatingActionButton = slot(16, floatingActionButton),
            floatingActionButtonPosition = if (defaults and 32 != 0) FabPosition.End
                else listOf(FabPosition.Start, FabPosition.End, FabPosition.Center, FabPosition.EndOverlay)[floatingActionButtonPosition],
            containerColor = containerColorOrDefault,
            contentColor = if (defaults and 128 != 0) contentColorFor(containerColorOrDefault) else Color(contentColor.toULong()),
            contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
            content = { padding -> (content as ComposableLambda).invoke(padding, currentComposer, 0) },
        )
    }
}
