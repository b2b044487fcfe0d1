/*
 * Exposes the paged follow suggestions as a flow. The Pager starts at page 1 and asks its factory
 * for a new ProfilesToFollowPagingSource on each load generation.
 */
package app.profiles.follow

import android.app.Application
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import kotlinx.coroutines.flow.Flow
import network.ProfileApi

class ProfilesToFollowViewModel(
    application: Application, repoContainer: RepositoryHolder, val profileApi: ProfileApi
) : AppViewModel(application, repoContainer) {
    val nextPageCallback: Flow<PagingData<ProfileToFollowSuggestion>>

    init {
        // A page size of 20 matches the paging source's full-page test. A prefetch distance of 5
        // requests the next page once the list is within five items of the loaded end.
        val pagingConfig = PagingConfig(pageSize = 20, prefetchDistance = 5, initialLoadSize = 20)
        val initialKey = 1
        nextPageCallback = Pager(pagingConfig, initialKey) { ProfilesToFollowPagingSource(this) }.flow
    }
}
