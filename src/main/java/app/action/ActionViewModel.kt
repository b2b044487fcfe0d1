package app.action

import android.app.Application
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import kotlinx.coroutines.flow.MutableStateFlow

class ActionViewModel(
    application: Application,
    repoContainer: RepositoryHolder
) : CachedViewModel(application, repoContainer, "event_action") {

    val detailState: MutableStateFlow<Data<ActionDetailRequestResponse>> = AppViewModel.loadDefaultData(this)
    val creationState: MutableStateFlow<Data<ActionDetailRequestResponse>> = AppViewModel.loadDefaultData(this)
    /**
     * The same flow object as creationState, not a copy: navigateToAction resets creationState,
     * and the screen observes that reset through this name.
     */
    val creationData = creationState
    val updateData: MutableStateFlow<Data<ActionDetailRequestResponse>> = AppViewModel.loadDefaultData(this)
}
