package app.screens

import android.app.Application
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import app.ui.compose.ApiRequestCoroutine
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.Comment
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.request.AddCommentRequest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import network.CommentsApi
import retrofit2.Response

/** The comments of one object (route comments/{objectId}): its pages, and a comment added to it. */
class CommentsViewModel(
    application: Application, repoContainer: RepositoryHolder, val commentsApi: CommentsApi
) : AppViewModel(application, repoContainer) {

    /** The result of the last [addComment]; empty until one is sent. */
    val addCommentState: MutableStateFlow<Data<*>> = emptyDataLiveData()

    /** The object whose comments [comments] holds, sent again by each [loadComments]. */
    private val objectId = MutableSharedFlow<Int>(replay = 1)

    /** The comments of the object of the last [loadComments], twenty a page from page 1. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val comments: Flow<PagingData<Comment>> = objectId.flatMapLatest { id ->
        Pager(PagingConfig(pageSize = 20, prefetchDistance = 5, initialLoadSize = 20), 1) {
            CommentsPagingSource(commentsApi, id)
        }.flow
    }

    /** Loads the comments of [objectId] from the first page, again after a comment is added. */
    fun loadComments(objectId: Int) {
        this.objectId.tryEmit(objectId)
    }

    @Suppress("UNCHECKED_CAST")
    fun addComment(objectId: Int, message: String) {
        val repository = repoContainer.creationRepo
        addCommentState.bindSource(
            repository.cachedFlow(
                "add_comment_$objectId",
                CacheConfig.NoCache,
                ApiRequestCoroutine(repository, AddCommentRequest(objectId, message), 6) as suspend () -> Response<Comment>,
            )
        )
    }
}
