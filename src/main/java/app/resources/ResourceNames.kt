package app.resources

/* Maps the compiled build's made-up holder of ui's string resources in package app.resources onto the one of app.ui.compose. */
typealias StringResources = app.ui.compose.StringResources

// ---- app.dispatch.UiActionLambda's kind 12 (a back icon): the holder of ui's painterResource.
typealias ResourceLoader = resources.ComposeResources
