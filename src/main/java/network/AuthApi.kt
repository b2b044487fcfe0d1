package network

import cz.ixderen.arthur.data.model.request.GoogleLoginRequest
import cz.ixderen.arthur.data.model.request.LoginRequest
import cz.ixderen.arthur.data.model.request.RegistrationRequest
import cz.ixderen.arthur.data.model.request.TokenUploadRequest
import cz.ixderen.arthur.data.model.response.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's sign-in service, served through [UnauthenticatedApi]: each sign-in answers the
 * user and the token that later calls carry.
 */
interface AuthApi {
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    @POST("auth/register")
    suspend fun register(@Body request: RegistrationRequest): Response<LoginResponse>

    @POST("auth/google")
    suspend fun googleLogin(@Body request: GoogleLoginRequest): Response<LoginResponse>

    /** Signs in with a Facebook user id and name. */
    @POST("auth/facebook")
    suspend fun fetchLocation(@Query("uid") uid: String, @Query("full_name") fullName: String, @Query("version") version: String): Response<LoginResponse>

    /** Answers 200 while no account uses [email]. */
    @GET("auth/email_check")
    suspend fun getPage(@Query("email") email: String): Response<Unit>

    /** Asks for a password reset for [email]. */
    @POST("auth/password_reset")
    suspend fun refreshPage(@Query("email") email: String): Response<Unit>

    @POST("notifications/token")
    suspend fun uploadTokenAuthorized(@Body request: TokenUploadRequest, @Header("Authorization") authorization: String): Response<Unit>

    @POST("notifications/token/anonymous")
    suspend fun uploadTokenAnonymous(@Body request: TokenUploadRequest): Response<Unit>
}
