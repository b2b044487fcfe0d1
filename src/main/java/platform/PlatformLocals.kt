package platform

import androidx.compose.ui.platform.LocalContext

/* The compiled build's made-up name of ui's platform composition locals (platform.PlatformLocals). */
object PlatformLocals {
    val context = LocalContext
}
