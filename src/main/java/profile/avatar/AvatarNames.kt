package profile.avatar

import android.content.Context
import app.cache.AvatarUploadSuspendLambda
import app.cache.ProfileCacheRepository
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import cz.ixderen.arthur.data.model.response.PhotoUploadResponse
import kotlinx.coroutines.flow.MutableStateFlow
import listener.ListenerCallbackMarker
import retrofit2.Response
import kotlin.coroutines.Continuation

/*
 * The names under which the profile edit's code (UpdateAvatarCoroutine, ReferenceDispatcher's
 * avatar and save kinds) reaches its view model and repository.
 */

/** The signed-in user's details, which the avatar's upload is addressed to. */
val ProfileViewModel.userFlow get() = myProfileDetail

/** The avatar picked from the device, which saving uploads. */
val ProfileViewModel.avatarFile get() = avatarFlow

fun ProfileViewModel.appContext(): Context = appContext

/** Saves the profile edit's [request]: UpdateAvatarCoroutine. */
fun UpdateProfileCoroutine(viewModel: ProfileViewModel, request: UpdateProfileRequest, completion: Continuation<*>?) = UpdateAvatarCoroutine(viewModel, request)

/** The avatar's upload, cached as the repository's other requests are. */
@Suppress("UNCHECKED_CAST")
fun ProfileCacheRepository.fetchCached(key: String, cacheConfig: CacheConfig, upload: AvatarUploadSuspendLambda) =
    cachedFlow(key, cacheConfig) { upload() as Response<PhotoUploadResponse> }

/** Hands each state of the upload to [listener]. */
fun MutableStateFlow<Data<*>>.d(listener: ListenerCallbackMarker) = listener.observe(this)
