package app.groupgame.ui

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.MutableStateFlow

internal class GroupGamesViewModel(
    application: Application,
    repoContainer: RepositoryHolder
) : AppViewModel(application, repoContainer) {

    /**
     * Session list and delete result each get their own Data flow, so a delete's loading or result
     * does not replace the list state.
     */
    val sessionsState: MutableStateFlow<Data?> = getDataViewModel()
    val deleteState: MutableStateFlow<Data?> = getDataViewModel()
}
