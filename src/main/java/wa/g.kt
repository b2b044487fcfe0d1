package wa

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import network.ProfileApi

/**
 * The view model that FeatureFactory's 39 builds as SplashViewModel, under Hilt's key wa.g
 * (SubComponent's key of that index). No screen asks for it, so it holds only what its factory
 * hands it.
 */
class g(application: Application, repoContainer: RepositoryHolder, profileApi: ProfileApi) :
    AppViewModel(application, repoContainer)
