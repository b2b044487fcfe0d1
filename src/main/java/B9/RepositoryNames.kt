package B9

import app.location.ContentStates
import app.location.ThemeSettings
import app.repo.RepositoryHolder

// Maps the compiled build's shrunk names of the app's repositories (B9.c, app.repo.RepositoryHolder)
// and the members that the home header (app.resultutil.AppScreens) reads onto them: its fields in
// their order (c the settings, i the drafts' states), the settings' home filters (d, its third
// loader) and the list's location (f, the sixth state).

typealias c = RepositoryHolder

val RepositoryHolder.c: ThemeSettings get() = settingsStorage
val RepositoryHolder.i: ContentStates get() = selectionHolderRepo
val ThemeSettings.d get() = thirdLoader
val ContentStates.f get() = listLocationState
