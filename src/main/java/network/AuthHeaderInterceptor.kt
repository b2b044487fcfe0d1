package network

import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

// CLASS: OkHttp interceptor that adds standard headers and, when required, the bearer token.
class AuthHeaderInterceptor constructor(private val service: BaseApi<*>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request() // REF: Outgoing request.
        // addHeader appends, so a header the request already carries ends up with two values.
        val build = request.newBuilder()    // REF: Port active request settings over to builder format.
        val language = Locale.getDefault().language // REF: Fetch default system language code.

        build.addHeader("Accept-Language", language)    // CALL: Tag client locale so the API can localize responses.
        build.addHeader("Accept", "application/json")   // CALL: Ask for JSON responses.
        build.addHeader("Content-Type", "application/json") // CALL: Mark outgoing body format as JSON.

        if (service.requiresAuth()) {   // BRANCH: Check if the current client sends tokens.
            // The token is read on every request, so a new value from invalidateToken applies at
            // once. A null token sends no header.
            service.token?.let { token -> // LOAD & CALL: Add the access token when one is present.
                build.addHeader("Authorization", "Bearer $token")
            }
        }

        return try {
            val proceed = chain.proceed(build.build())  // CALL: Send the modified request.
            proceed // RETURN: Emit network response back up.
        } catch (e: Exception) {    // CATCH: Any failure while proceeding.
            // Every failure, IOException included, is wrapped, so callers only ever see
            // IOException from this interceptor.
            throw IOException(e)    // THROW: Rethrow wrapped as an IOException.
        }
    }
}
