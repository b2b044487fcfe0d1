package app.overlay

import app.compose.runComposable

/* Maps the compiled build's made-up name app.overlay.OverlayContent (the content that app.dispatch.UiActionLambda's kind 10 restarts) onto app.ar.OverlayContent. */
typealias OverlayContent = app.ar.OverlayContent

/** The content's composable, run on the restart's composer. */
fun OverlayContent.render(changed: Int, composer: androidx.compose.runtime.Composer) = runComposable(composer, changed) { invoke() }
