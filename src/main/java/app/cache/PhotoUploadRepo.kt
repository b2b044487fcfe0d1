/*
 * Uploads a list of JPEG files one by one through the creation service and reports progress as a
 * flow. buildImageUpload emits a Loading state before each file, then calls uploadImage.
 * uploadImage posts the file with the optional coordinates, the stored access token and an
 * optional post id, and returns the new id. The collected ids are emitted as the final value. The
 * flow is cold, so nothing is uploaded until it is collected.
 */
package app.cache

import android.content.Context
import cz.ixderen.arthur.R
import network.CommentsApi
import network.CoreApi
import network.CreationApiProvider
import cz.ixderen.arthur.data.cache.CacheRepo
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.LoadingState
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.IOException

class PhotoUploadRepo(
    cacheRepo: CacheRepo,
    context: Context,
    val creationApi: CreationApiProvider,
    val commentsApi: CommentsApi,
    val coreApi: CoreApi,
) : ApiRepo(cacheRepo, context) {

    private suspend fun uploadImage(image: File, location: Location?, postId: Int?): Int? {
        val requestFile = image.asRequestBody("image/jpeg".toMediaType())
        val response = creationApi.getService().uploadPhoto(
            location?.latitude,
            location?.longitude,
            preferencesRepo.accessToken,
            requestFile,
            postId,
        )
        // Gives null when the response carries no body, which makes the caller skip this file.
        return response.body()?.id
    }

    fun buildImageUpload(
        images: List<File>,
        location: Location?,
        postId: Int?,
    ): Flow<Data<List<Int>>> = flow {
        val imageIds = mutableListOf<Int>()

        try {
            // The index is zero-based, so with three files the second pass shows 2 of 3.
            images.forEachIndexed { index, file ->
                val loadingText = context.getString(R.string.loading_photo_x_y, (index + 1), images.size)
                emit(
                    Data(
                        null,
                        loadingState = LoadingState.Loading(loadingText)
                    )
                )

                val imageId = uploadImage(file, location, postId)
                // Files that yield no id are dropped, so three files with the second returning
                // null end as a list of two ids.
                if (imageId != null) {
                    imageIds.add(imageId)
                }
            }

            emit(
                Data(
                    imageIds
                )
            )
        } catch (exception: IOException) {
            // On a network error, emit the ids uploaded so far.
            exception.printStackTrace()
            emit(
                Data(
                    imageIds
                )
            )
        }
    }
}
