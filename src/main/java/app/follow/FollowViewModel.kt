package app.follow

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

/**
 * The follower lists' view model: a row's follow button follows or stops following its user
 * through [followStatusFlow].
 */
open class FollowViewModel(application: Application, repoContainer: RepositoryHolder) :
    AppViewModel(application, repoContainer)
