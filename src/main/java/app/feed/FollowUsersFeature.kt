/*
 * View model whose followUsers flow is built by cachedFlow under "follow_users" from
 * coreRepo.getProfilesToFollow.
 */
package app.feed

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder

class FollowUsersFeature(
    owner: Application,
    repoContainer: RepositoryHolder,
) : AppViewModel(owner, repoContainer) {

    val followUsers = cachedFlow("follow_users", repoContainer.coreRepo::getProfilesToFollow, false)
}
