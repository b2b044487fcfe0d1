package ra

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/**
 * The view model that FeatureFactory's 51 builds as app.search2.SearchViewModel, under Hilt's key
 * ra.i (SubComponent's key of that index). No screen asks for it, so it holds only what its factory
 * hands it.
 */
class i(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer)
