package network

import cz.ixderen.arthur.data.model.response.BackendStatusResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * The backend's slow administrative calls, served through [LongTimeoutApi]: the backend's status and
 * usage, which the developer options list to admins.
 */
interface LongTimeoutService {
    @GET("admin/backend_status")
    suspend fun getBackendStatus(): Response<BackendStatusResponse>
}
