package app.ui.callbacks

import app.graph.ResponseException
import app.graph.ResultCallback
import app.graph.StagingException
import app.graph.StagingResponse
import java.util.concurrent.CountDownLatch

/**
 * Each callback writes only its own index in uris or owner.errors, so callbacks for different
 * photos never share an element.
 */
class StagingCallback(val uris: Array<String>, val index: Int, val owner: PhotoStager, val doneLatch: CountDownLatch) : ResultCallback {
    override fun onResult(result: StagingResponse) {
        try {
            val error = result.error
            val body = result.body
            if (error != null) {
                throw StagingException(result, error.message() ?: "Error staging photo.")
            } else if (body == null) {
                throw ResponseException("Error staging photo.")
            } else {
                // The response body holds the staged photo's URI under the `uri` key.
                uris[index] = body.optString("uri")
                    ?: throw ResponseException("Error staging photo.")
            }
        } catch (exception: Exception) {
            // Catch any exceptions that occur and store them for the PhotoStager.
            owner.errors[index] = exception
        }
        // Indicate that this thread is done processing to PhotoStager thread.
        doneLatch.countDown()
    }
}
