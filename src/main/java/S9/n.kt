package S9

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/**
 * The view model that FeatureFactory's 23 builds as ListingViewModel, under Hilt's key S9.n
 * (SubComponent's key of that index). No screen asks for it, so it holds only what its factory
 * hands it.
 */
class n(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer)
