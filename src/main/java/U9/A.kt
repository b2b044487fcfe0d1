package U9

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/**
 * The view model that FeatureFactory's 29 builds as app.groupgame.ui.SurveyViewModel, under Hilt's
 * key U9.A (SubComponent's key of that index). No screen asks for it, so it holds only what its
 * factory hands it.
 */
class A(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer)
