package app.feed

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.compose.PagingSourceFactory
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.ListItemContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Base of the home pager's tab view models (posts, places, events, tracks, games). [category] is
 * the tab's item type ("post", "place", "event_action", "track", "game"); [sourceFactory] builds
 * the tab's paging source for the home filters in force, anew for each load of the list.
 */
open class HomeTabViewModel(
    application: Application,
    repoContainer: RepositoryHolder,
    val category: String,
    private val sourceFactory: PagingSourceFactory,
) : AppViewModel(application, repoContainer) {

    val repositories: RepositoryHolder get() = repoContainer

    /** The repositories, as RegisterListenerOnce reads the location tracker from them. */
    @JvmField val locationHolder: RepositoryHolder = repoContainer

    /** The home filters in force: the stored ones (ThemeSettings), or the last applied. */
    var filters: HomeFilters = HomeFilters.empty
        private set

    /** The paging source of the list's current load. */
    var source: PagingLoader? = null
        private set

    private var fetching = false
    private var scrollToTop = false

    /** The tab's list, 20 items a page from page 1; each load takes a new source from the factory. */
    val pagingData: Flow<PagingData<ListItemContainer>> =
        Pager(PagingConfig(pageSize = 20, initialLoadSize = 20, enablePlaceholders = false), 1) {
            TabSource(sourceFactory.createPagingSource(filters).also { source = it })
        }.flow.cachedIn(viewModelScope)

    /** The refresh request of the tab's kind (RefreshRequests), set where items of that kind change (a post saved or deleted). */
    private val refreshRequest = with(repoContainer.refreshRepo) {
        mapOf("post" to postRefresh, "place" to placeRefresh, "event_action" to eventActionRefresh, "track" to trackRefresh, "game" to gameRefresh)[category]
    }

    init {
        // A change of the stored filters reloads the list from its first page.
        viewModelScope.launch {
            repoContainer.settingsStorage.thirdLoader.collect {
                if (it != filters) {
                    filters = it as HomeFilters
                    refresh(null, true)
                }
            }
        }
        // A sign-in or sign-out reloads the list, which was loaded for the session before.
        viewModelScope.launch { sessionFlow.drop(1).collect { refresh(null, false) } }
    }

    /**
     * Takes the requests for the tab's kind while the page shows (HomePageList): each reloads the list
     * from its first page; before the list has a source, the pages of its kind cached earlier (by the
     * page of an earlier start) are dropped through a new one. A page kept below others on the tabs'
     * stack takes none, so the request waits for the page that the user sees.
     */
    suspend fun takeRefreshRequests() {
        refreshRequest?.collect { requested ->
            if (requested) {
                refreshRequest.value = false
                if (source == null) sourceFactory.createPagingSource(filters).setPage(null)
                refresh(null, true)
            }
        }
    }

    /** Whether the user is signed in. */
    fun uiState(): StateFlow<Boolean> = sessionFlow

    fun isFetching(): Boolean = fetching

    /** Whether the last reload asked the list to go back to its top. */
    fun isEnabled(): Boolean = scrollToTop

    /**
     * Reloads the list from [page], the first page when null: the cached pages from it on are
     * dropped and the current source invalidated, so the pager loads through a new one.
     */
    fun refresh(page: Int?, scrollToTop: Boolean) {
        this.scrollToTop = scrollToTop
        source?.setPage(page)
        source?.invalidate()
    }

    /** Reloads the list from its first page, keeping the scroll (app.ui.compose.ComposeSlotLambda's branch 12 hands it to the feed page); nothing tells what [reason] changes. */
    fun scheduleListRefresh(reason: String) = refresh(null, false)

    /** As [refresh]; [isFetching] holds until the new source has answered its first load. */
    fun fetch(page: Int?, scrollToTop: Boolean) {
        fetching = source != null
        refresh(page, scrollToTop)
    }

    /** Stores [filters] (a null field keeps the stored one) and reloads the list with them. */
    suspend fun applyFilters(filters: HomeFilters) {
        this.filters = filters
        applyHomeFilters(filters)
        refresh(null, true)
    }

    /** Follows [profile], or stops following it when it is followed; the result goes to its card's [state]. */
    suspend fun toggleFollow(profile: ProfileToFollowSuggestion, state: MutableState<Data<*>>) {
        followStatusFlow(if (profile.isFollowed) "yes" else "no", profile.userId, "").collect { state.value = it }
    }

    fun clearFollowingsCache(key: String) = removeCacheEntry(key)

    private inner class TabSource(private val loader: PagingLoader) : PagingSource<Int, ListItemContainer>() {
        init {
            loader.registerInvalidatedCallback { invalidate() }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListItemContainer> =
            loader.load(params).also { fetching = false }

        override fun getRefreshKey(state: PagingState<Int, ListItemContainer>): Int? = loader.getRefreshKey(state)
    }
}
