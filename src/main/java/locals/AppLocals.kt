// Maps the compiled build's made-up holder of the app's composition locals onto them.
package locals

import app.settings.LocalDeveloperOptions
import app.settings.LocalSettings

object AppLocals {
    val developerOptions = LocalDeveloperOptions
    val settings = LocalSettings
    // com.bumptech.glide.c.f (the home map page): the content's padding.
    val contentPadding = app.ui.compose.LocalContentPadding
}

/** The photo picker's view model (the first argument of com.bumptech.glide.c.C): the app's, which holds the creation folders. */
typealias PhotoUploader = app.navigation.AppViewModel
