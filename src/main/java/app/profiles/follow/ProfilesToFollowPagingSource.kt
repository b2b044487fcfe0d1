/*
 * Loads pages of follow suggestions for Paging 3 from the view model's profile API, using page
 * numbers that start at 1 as keys.
 */
package app.profiles.follow

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion

class ProfilesToFollowPagingSource(val viewModel: ProfilesToFollowViewModel) : PagingSource<Int, ProfileToFollowSuggestion>() {
    /**
     * Returning null makes a refresh restart from the Pager's initial key.
     */
    override fun getRefreshKey(state: PagingState<Int, ProfileToFollowSuggestion>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProfileToFollowSuggestion> {
        val page = params.key ?: 1
        val response = try {
            val profileApi = viewModel.profileApi.getService()
            profileApi.getProfilesToFollow(params.key ?: 1, params.loadSize)
        } catch (e: IOException) {
            return LoadResult.Error(e)
        }
        val data = response.body()?.results ?: emptyList()

        // For page 3 with 20 results, prevKey is 2 and nextKey 4. With 12 results nextKey is null,
        // and paging ends at page 3.
        val prevKey = if (page == 1) null else page - 1
        // a full page of 20 means there may be more
        val nextKey = if (data.size >= 20) page + 1 else null
        return LoadResult.Page(
            data = data,
            prevKey = prevKey,
            nextKey = nextKey
        )
    }

}
