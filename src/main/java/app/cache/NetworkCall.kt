/*
 * Runs one Retrofit call and converts its outcome to Data. Responses go through
 * ApiRepo.parseResponse, and an IOException becomes a network error. Other exception types are not
 * caught and propagate to the caller.
 */
package app.cache

import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import cz.ixderen.arthur.data.model.local.LoadingState
import retrofit2.Response
import java.io.IOException

class NetworkCall<T>(
    private val block: suspend () -> Response<T>,
    private val repo: ApiRepo
) {
    suspend operator fun invoke(): Data<T?> =
        try {
            val res = block()
            repo.parseResponse(res)
        } catch (e: IOException) {
            Data(
                null,
                DataError(repo.context.getString(R.string.error_network), e.message ?: "Unknown error"),
                LoadingState.NotLoading,
            )
        }
}
