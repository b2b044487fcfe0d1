/*
 * Sends a Google login request, built from a token and optional coordinates, through the
 * unauthenticated API service.
 */
package app.cache

import cz.ixderen.arthur.data.model.request.GoogleLoginRequest

class LoginFlow(
    private val authRepo: AuthRepo,
    private val token: String,
    private val lat: Double?,
    private val lng: Double?
) {
    suspend fun login() =
        authRepo.authApi.getService().googleLogin(GoogleLoginRequest(token, lat, lng))
}
