package app.detail

import android.app.Application
import app.repo.RepositoryHolder
import app.ui2.CachedViewModel

/**
 * The event (event action) detail's view model (FeatureFactory's 2): loads the event, an object
 * of the map, into eventData; [type] ("event_action") is its creation type, whose draft
 * PostSubmitCoroutine fills for a new post at the event.
 */
class EventActionViewModel(application: Application, repoContainer: RepositoryHolder, type: String) :
    CachedViewModel(application, repoContainer, type) {

    val eventData = emptyDataLiveData()

    /** Makes [id] the shown event: its cached copy is dropped, so the next load fetches it anew. */
    fun selectObject(id: Int) {
        clearObjectCache(id)
    }

    /** Loads the event [id] into eventData. */
    fun loadObject(id: Int) {
        eventData.bindSource(repoContainer.coreRepo.getObject(id))
    }

    /** Loads the event [id] again (the retry of a failed load). */
    fun reloadObject(id: Int) {
        loadObject(id)
    }
}
