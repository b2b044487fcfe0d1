package app.platform

/* Maps the compiled build's made-up names of package app.platform onto ui's platform composition locals. */
typealias ViewSettings = androidx.compose.ui.platform.ViewConfiguration

object CompositionLocals {
    val LOCAL_DENSITY = androidx.compose.ui.platform.LocalDensity
    val LOCAL_LAYOUT_DIRECTION = androidx.compose.ui.platform.LocalLayoutDirection
    val LOCAL_VIEW_SETTINGS = androidx.compose.ui.platform.LocalViewConfiguration
}

// ---- app.common.util.AppUtils.addSuppressedSafe: the platform's API level (Kotlin's own reading of
// Build.VERSION.SDK_INT).

object AndroidVersion {
    val apiLevel: Int? get() = android.os.Build.VERSION.SDK_INT
}
