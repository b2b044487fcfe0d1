package app.bundle

/* Maps the compiled build's made-up name of ui's vector group (ComposeLambdaDispatcher's case 23) onto it. */
typealias ImageArgsMap = androidx.compose.ui.graphics.vector.VectorGroup
