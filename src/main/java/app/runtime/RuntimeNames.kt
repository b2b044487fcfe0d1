package app.runtime

import androidx.compose.runtime.Composer
import app.compose.SkippableUpdater

// Maps the compiled build's made-up name app.runtime.ComposableLambda onto the type of a hand-built
// node's content (its modifier's materializer): a function of the node's updater, the composer and
// the changed flags.

internal typealias ComposableLambda = (SkippableUpdater, Composer, Int) -> Unit
