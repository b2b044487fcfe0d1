/*
 * Bridges Retrofit callbacks and Play Services failure listeners to a suspended coroutine,
 * resuming its continuation with either a non-null body or an exception.
 */
package app.share

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Continuation to handle the callbacks sent by retrofit2
 */
internal class RetrofitCallback<T : Any>(
    private val continuation: CancellableContinuation<T>
) : OnFailureListener, Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            val bodyValue = response.body()
            // A successful response with no body, such as a 204, becomes an error because T is
            // declared non-null.
            if (bodyValue == null) {
                // The Invocation tag, which Retrofit adds to calls built from a service interface,
                // supplies the interface and method names for the message.
                val assumedType = call.request().tag(Invocation::class.java)!!
                continuation.resumeWithException(
                    KotlinNullPointerException("Response from " +
                            assumedType.service().name +
                            '.' +
                            assumedType.method().name +
                            " was null but response body type was declared as non-null")
                )
            } else {
                continuation.resume(bodyValue)
            }
        } else {
            // Non-2xx status codes surface as an HttpException carrying the response.
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<T>, e: Throwable) {
        continuation.resumeWithException(e)
    }

    override fun onFailure(e: java.lang.Exception) {
        continuation.resumeWithException(e)
    }
}
