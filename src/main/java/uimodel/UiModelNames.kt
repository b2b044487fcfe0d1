package uimodel

/* Maps the compiled build's made-up name that the home filters' restart lambda (app.home.RouteLambda) gives its nav controller. */
typealias UiModifier = androidx.navigation.NavHostController
