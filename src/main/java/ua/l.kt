package ua

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/**
 * The view model that FeatureFactory's 33 builds as DashboardViewModel, under Hilt's key ua.l
 * (SubComponent's key of that index). No screen asks for it, so it holds only what its factory
 * hands it.
 */
class l(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer)
