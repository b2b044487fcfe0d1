/*
 * Saves a push token to preferences and then sends it to the backend, with a bearer header when
 * the user is logged in and has an access token, otherwise anonymously.
 */
package app.share

import app.location.AuthPreferences
import cz.ixderen.arthur.data.model.request.TokenUploadRequest
import network.AuthApi
import network.UnauthenticatedApi
import java.io.IOException

suspend fun uploadToken(token: String, settings: AuthPreferences, api: UnauthenticatedApi) {
    val tokenUploadReq = TokenUploadRequest(token)

    val accessToken = settings.accessToken
    try {
        // The token is stored before the upload, so it stays saved even if the upload fails.
        settings.prefs.edit().putString("FIREBASE_TOKEN", token).apply()
    } catch (e: IOException) {
        return
    }
    val loggedIn: Boolean = settings.loggedIn.value
    // Only IOException is swallowed here; an HttpException or a failed cast still reaches the
    // caller.
    try {
        val authApi: AuthApi = api.service as AuthApi
        if (loggedIn && accessToken != null) {
            authApi.uploadTokenAuthorized(tokenUploadReq, "Bearer $accessToken")
        } else {
            authApi.uploadTokenAnonymous(tokenUploadReq)
        }
    } catch (ex: IOException) {
        // Upload failures are ignored
    }
}

/** The upload as a coroutine block, the form in which a token listener (app.ui.compose.CompositeLambda's case 13) launches it. */
@Suppress("UNUSED_PARAMETER")
fun TokenUploader(authToken: String, authPreferences: AuthPreferences, apiHolder: UnauthenticatedApi, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { uploadToken(authToken, authPreferences, apiHolder) }
