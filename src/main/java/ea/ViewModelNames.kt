package ea

/* Maps the compiled build's shrunk names of package ea onto the app's classes that they name. */

/** The follow suggestions' view model, whose paged profiles a list shows (ChartLambda's case 8 takes it beside the list's items). */
typealias b = app.profiles.follow.ProfilesToFollowViewModel

/** Its paged profiles (nextPageCallback), as ComposeUiUtils.showDataScreen collects them. */
val b.k get() = nextPageCallback
