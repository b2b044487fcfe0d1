// Maps the compiled build's made-up name of the view model whose server switch LoginActionLambda's
// last kind runs (package app.session) onto the app's view-model base, which holds that switch.
package app.session

import app.navigation.AppViewModel

typealias SessionViewModel = AppViewModel

/** Points the app's clients at [url] (AppViewModel.setApiUrl, which also drops the session). */
fun SessionViewModel.setBaseUrl(url: String) = setApiUrl(url)
