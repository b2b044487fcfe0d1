package ra

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/**
 * The view model that FeatureFactory's 38 builds as SearchFilterViewModel, under Hilt's key ra.e
 * (SubComponent's key of that index). No screen asks for it, so it holds only what its factory
 * hands it.
 */
class e(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer)
