/*
 * Feeds a Paging 3 Pager with users from the profile API's search, one numbered page per load.
 * Failures become LoadResult.Error, and the neighbouring keys follow from the page number and the
 * result's size.
 */
package app.hosted

import android.app.Application
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.model.UserFromSearch
import network.ProfileApi

/**
 * The users of a search's see-all list (see-all/profiles, AppUtils.HostedScreen): every user whose
 * name matches [query], 20 a page from page 1.
 */
class HostedViewModel(application: Application, repoContainer: RepositoryHolder, val profileApi: ProfileApi) : AppViewModel(application, repoContainer) {
    /**
     * Each load reads the query when it starts, so a new value affects only loads that start
     * afterwards.
     */
    var query: String? = null

    val pager = Pager(PagingConfig(pageSize = 20, initialLoadSize = 20), 1) { UsersSource() }

    private inner class UsersSource : PagingSource<Int, UserFromSearch>() {
        /**
         * With a null key, a refresh reaches load with no key, and load starts again from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, UserFromSearch>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserFromSearch> {
            val page = params.key ?: 1
            val response = try {
                profileApi.getService().searchUsers(query, page, params.loadSize)
            } catch (e: Exception) {
                return LoadResult.Error(e)
            }
            if (!response.isSuccessful) return LoadResult.Error(IllegalStateException(response.message()))
            // A missing body counts as no users. For example, page 3 with 20 users gives keys 2
            // and 4, while 7 users give no next key.
            val users = response.body()?.users.orEmpty()
            // A short page is the last one.
            return LoadResult.Page(users, if (page == 1) null else page - 1, if (users.size < params.loadSize) null else page + 1)
        }
    }
}
