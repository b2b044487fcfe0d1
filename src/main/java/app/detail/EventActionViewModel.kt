package app.detail

import android.app.Application
import app.cache.RequestContinuation
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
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

    /** The result of removing the event, which closes its screen once it succeeds. */
    val actionData = emptyDataLiveData()

    /** Removes the signed-in user's own event [id] (the top bar's delete). */
    fun removeObject(id: Int) {
        val repository = repoContainer.coreRepo
        actionData.bindSource(repository.cachedFlow("remove_$id", CacheConfig.NoCache, RequestContinuation(repository, id, null, 8)))
    }

    /** Whether the user is signed in: a visitor is asked to sign in before a comment or a photo. */
    fun userData() = sessionFlow

    /** The user's last known location, which the directions to the event start from. */
    fun locationData() = locationDataFlow
}
