package platform

import androidx.compose.ui.platform.LocalContext

/* The compiled build's made-up name of ui's platform composition locals (platform.PlatformLocals). */
object PlatformLocals {
    val context = LocalContext
    val configuration = androidx.compose.ui.platform.LocalConfiguration
}

/** ui's composition locals that a hand-driven layout node reads. */
object CompositionLocals {
    val density = androidx.compose.ui.platform.LocalDensity
    val layoutDirection = androidx.compose.ui.platform.LocalLayoutDirection
    val viewConfiguration = androidx.compose.ui.platform.LocalViewConfiguration
}

// ---- helpers.ComposeHelpers.titledDialog: the density local.
object UiLocals {
    val density = androidx.compose.ui.platform.LocalDensity
}
