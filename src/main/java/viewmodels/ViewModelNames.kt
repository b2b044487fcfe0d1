// Maps the compiled build's made-up names of package viewmodels (MultiContentLambda variant 4's
// session view model) onto the app's own classes.
package viewmodels

import app.repo.RepositoryHolder

/** The view model of a game's group sessions. */
typealias SessionsViewModel = app.groupgame.ui.GroupGamesViewModel

/** The view model's repositories. */
val SessionsViewModel.services: RepositoryHolder get() = repoContainer

/** The repository that creates group sessions: the groups repository. */
val RepositoryHolder.sessionRepository get() = groupsRepo

/** The state a created session arrives in. */
val SessionsViewModel.createSessionState get() = createState
