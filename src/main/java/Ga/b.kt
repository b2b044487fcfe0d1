package Ga

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import network.CoreApi

/**
 * The view model that FeatureFactory's 60 builds as ActionDetailViewModel, under Hilt's key Ga.b
 * (SubComponent's key of that index). No screen asks for it, so it holds only what its factory
 * hands it.
 */
class b(application: Application, repoContainer: RepositoryHolder, coreApi: CoreApi) :
    AppViewModel(application, repoContainer)
