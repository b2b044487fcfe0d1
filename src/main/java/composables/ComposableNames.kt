package composables

/* Maps the compiled build's made-up name that the home filters' restart lambda (app.home.RouteLambda) gives its view model. */
typealias ComposableBlock = app.home.HomeViewModel
