package app.screens

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cz.ixderen.arthur.data.model.Comment
import network.CommentsApi
import retrofit2.HttpException
import java.io.IOException

/** The pages of an object's comments for [CommentsViewModel.comments]. */
class CommentsPagingSource(val commentsApi: CommentsApi, val objectId: Int) : PagingSource<Int, Comment>() {
    override fun getRefreshKey(state: PagingState<Int, Comment>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Comment> {
        val page = params.key ?: 1
        val response = try {
            commentsApi.getService().getComments(objectId, page, params.loadSize)
        } catch (e: IOException) {
            return LoadResult.Error(e)
        }
        // A failed call (an object that isn't there or can't be seen) is the page's error.
        val body = response.body() ?: return LoadResult.Error(HttpException(response))
        // With 45 comments by 20, page 3 is the last.
        val nextKey = if (page * params.loadSize < body.total) page + 1 else null
        return LoadResult.Page(body.comments, if (page == 1) null else page - 1, nextKey)
    }
}
