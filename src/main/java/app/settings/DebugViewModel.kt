package app.settings

import app.debug.DetailViewModel

/** The server switch's name for the developer options' view model. */
typealias DebugViewModel = DetailViewModel

/** Points the app's clients at [url] (AppViewModel.setApiUrl, which also drops the session). */
fun DebugViewModel.setBaseUrl(url: String) = setApiUrl(url)
