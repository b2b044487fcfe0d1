package app.ui.callbacks

import com.facebook.FacebookException
import com.facebook.FacebookGraphResponseException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import java.util.concurrent.CountDownLatch

/**
 * Each callback writes only its own index in uris or owner.errors, so callbacks for different
 * photos never share an element.
 */
class StagingCallback(val uris: Array<String>, val index: Int, val owner: PhotoStager, val doneLatch: CountDownLatch) : GraphRequest.Callback {
    override fun onCompleted(result: GraphResponse) {
        try {
            val error = result.error
            val body = result.jsonObject
            if (error != null) {
                throw FacebookGraphResponseException(result, error.errorMessage ?: "Error staging photo.")
            } else if (body == null) {
                throw FacebookException("Error staging photo.")
            } else {
                // The response body holds the staged photo's URI under the `uri` key.
                uris[index] = body.optString("uri")
                    ?: throw FacebookException("Error staging photo.")
            }
        } catch (exception: Exception) {
            // Catch any exceptions that occur and store them for the PhotoStager.
            owner.errors[index] = exception
        }
        // Indicate that this thread is done processing to PhotoStager thread.
        doneLatch.countDown()
    }
}
