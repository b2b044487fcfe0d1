/*
 * Holds the flows behind the action screen: the edited event's detail, the create and update
 * results, and the draft, categories, address and photo upload flows. The last four are exposed by
 * recasting base flows of the CachedViewModel created with the "event_action" key. Loading runs in
 * viewModelScope. Create and update bind a repository flow with no caching to their state flow,
 * which the screen observes and chains into photo upload and navigation. refreshAction empties the
 * detail before loading it again.
 */
package app.action

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.location.DraftData
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ActionViewModel(
    application: Application,
    repoContainer: RepositoryHolder
) : CachedViewModel(application, repoContainer, "event_action") {

    /**
     * Each of the three flows is a separate empty instance from emptyDataLiveData, cast to its
     * typed MutableStateFlow.
     */
    val detailState: MutableStateFlow<Data<ActionDetailRequestResponse>> = emptyDataLiveData() as MutableStateFlow<Data<ActionDetailRequestResponse>>
    val creationState: MutableStateFlow<Data<ActionDetailRequestResponse>> = emptyDataLiveData() as MutableStateFlow<Data<ActionDetailRequestResponse>>
    /**
     * The same flow object as creationState, so both names always show the same value.
     */
    val creationData = creationState
    val updateData: MutableStateFlow<Data<ActionDetailRequestResponse>> = emptyDataLiveData() as MutableStateFlow<Data<ActionDetailRequestResponse>>

    /** The event's draft (location, address, photos), the categories, address and photo upload results. */
    @Suppress("UNCHECKED_CAST")
    val draftData get() = categoryInfo as MutableStateFlow<DraftData>
    val categoriesData get() = categoryFlow
    @Suppress("UNCHECKED_CAST")
    val addressData get() = searchStatus as MutableStateFlow<Data<*>>
    @Suppress("UNCHECKED_CAST")
    val photoUploadingData get() = searchResults as MutableStateFlow<Data<*>>

    /** Loads the edited event into detailState, unless it holds it already. */
    @Suppress("UNCHECKED_CAST")
    fun loadActionDetail(actionId: Int?) {
        viewModelScope.launch(block = ActionSaveCoroutine(actionId, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Loads the edited event again, after a save. */
    fun refreshAction(actionId: Int) {
        // Emptied first, so the screen's detail effects see a fresh state rather than the previous
        // success.
        detailState.value = Data.empty()
        loadActionDetail(actionId)
    }

    /** Looks up the address of the picked location into addressData. */
    @Suppress("UNCHECKED_CAST")
    fun loadAddress(location: Location?) {
        viewModelScope.launch(block = LocationSaveCoroutine(location, this, null) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun createAction(request: ActionDetailRequestResponse) {
        // Uses a fixed cache key and no caching; bindSource makes creationState follow the
        // request's flow. This calls the updateActionDetail overload without an id.
        val creationRepo = repoContainer.creationRepo
        creationState.bindSource(creationRepo.cachedFlow("create_event_action", CacheConfig.NoCache) {
            creationRepo.creationApi.getService().updateActionDetail(request)
        } as Flow<Data<ActionDetailRequestResponse>>)
    }

    @Suppress("UNCHECKED_CAST")
    fun updateAction(actionId: Int, request: ActionDetailRequestResponse) {
        val creationRepo = repoContainer.creationRepo
        // The key includes the id, and this calls the updateActionDetail overload with the id; the
        // result feeds updateData rather than creationState.
        updateData.bindSource(creationRepo.cachedFlow("update_event_action_$actionId", CacheConfig.NoCache) {
            creationRepo.creationApi.getService().updateActionDetail(actionId, request)
        } as Flow<Data<ActionDetailRequestResponse>>)
    }
}
