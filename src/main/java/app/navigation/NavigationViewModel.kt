package app.navigation

import android.app.Application
import app.repo.RepositoryHolder

/**
 * The main screen's view model (route "main"): the session and the signed-in user's profile that
 * the bottom tabs check before they open the creation hub or the profile.
 */
class NavigationViewModel(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer)
