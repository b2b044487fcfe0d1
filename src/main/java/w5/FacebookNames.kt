package w5

import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import android.os.Parcelable

// Maps the compiled build's shrunk names of facebook-core (package w5) onto its public API: the
// access token, the Graph request, its HTTP method, its parcelable resource and the SDK's exception.

typealias a_2 = AccessToken
typealias B_2 = GraphRequest
typealias F_2 = HttpMethod
typealias q_2 = FacebookException

/** GraphRequest.ParcelableResourceWithMimeType of [resource], with no MIME type given. */
fun <R : Parcelable> A_2(resource: R) = GraphRequest.ParcelableResourceWithMimeType(resource, null)
