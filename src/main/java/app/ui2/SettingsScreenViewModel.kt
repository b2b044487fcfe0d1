package app.ui2

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/**
 * The creation screen's view model (FeatureFactory's 61, the route main/creation): the screen
 * offers a new post, place or event, and each form opens with a pick of its position.
 */
class SettingsScreenViewModel(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer) {

    /** Run before a creation form opens: asks for a fresh fix, which the form's position pick offers. */
    fun onBack() = forceLocationRefresh()
}
