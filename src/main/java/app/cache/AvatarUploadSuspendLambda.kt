package app.cache

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import kotlin.coroutines.Continuation

// Suspend lambda body wrapping the multipart avatar upload.
class AvatarUploadSuspendLambda(val repository: ProfileCacheRepository, val avatarFile: File, val userId: Int) {
    /** The form the profile edit's save builds it in, with the coroutine's completion, which it starts without. */
    constructor(repository: ProfileCacheRepository, avatarFile: File, userId: Int, completion: Continuation<*>?) : this(repository, avatarFile, userId)

    suspend operator fun invoke(): Any {
        val service = repository.profileApi.getService()
        val mediaTypeImage = "image/*".toMediaType()
        // The whole file is read into memory, and a missing or unreadable file throws before the
        // upload starts.
        val uploadRequest = avatarFile.readBytes().toRequestBody(mediaTypeImage)
        // The id is sent as a text/plain part, so 42 is sent as the string "42".
        val resourceProfileId = userId.toString().toRequestBody("text/plain".toMediaType())
        val resourceProfile = "user".toRequestBody("text/plain".toMediaType())
        return service.uploadAvatar(resourceProfile, resourceProfileId, uploadRequest)
    }
}
