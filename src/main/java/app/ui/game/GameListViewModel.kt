package app.ui.game

import android.app.Application
import app.feed.HomeTabViewModel
import app.repo.RepositoryHolder

/** The games page of the home pager (page 4). */
class GameListViewModel(
    application: Application,
    repoContainer: RepositoryHolder,
    category: String,
    sourceFactory: GameListSourceFactory,
) : HomeTabViewModel(application, repoContainer, category, sourceFactory) {
    /** The signed-in user's profile, which the game list reads to offer developers and testers their shortcut. */
    val uiState get() = myProfileDetail
}
