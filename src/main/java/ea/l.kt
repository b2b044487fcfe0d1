package ea

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/**
 * The view model that FeatureFactory's 9 builds as UiViewModel, under Hilt's key ea.l
 * (SubComponent's key of that index). No screen asks for it, so it holds only what its factory
 * hands it.
 */
class l(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer)
