package app.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/* Maps the compiled build's made-up names of package app.ui onto ui's: an alignment and the empty modifier; the form fields' holder (CheckBindingAdapters) is app.form's. */
typealias CheckBindingAdapters = app.form.CheckBindingAdapters

object BoxAlignment {
    val TOP_START: Alignment = Alignment.TopStart
}

/** The empty modifier (Modifier's companion) that chains start from. */
object ModifierRoot {
    val INSTANCE: Modifier = Modifier
}

/** A spacer of its modifier's size, on the Composer of hand-driven code (app.search.ScreenLambda2 kind 1). */
object MapContentHelper {
    fun spacer(composer: androidx.compose.runtime.Composer, modifier: Modifier) =
        app.compose.runComposable(composer, 0) { androidx.compose.foundation.layout.Spacer(modifier) }
}

// ---- app.search.ScreenLambda kind 2.

/** A composable lambda remembered under its key in the hand-driven code's Composer (the runtime's composableLambda). */
object ComposableContent {
    fun rememberLambda(composer: androidx.compose.runtime.Composer, key: Int, block: Any): androidx.compose.runtime.internal.ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
