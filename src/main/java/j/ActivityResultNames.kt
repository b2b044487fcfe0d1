// Maps the compiled build's shrunk names of androidx.activity.result onto the library's public
// API. k_2 is PickVisualMediaRequest and a its media type, which the compiled build set on a new
// request as PickVisualMediaRequest.Builder.build() does (javap of activity 1.9.3: a new request,
// then its internal setMediaType); only the Builder sets it publicly, so k_2 is the Builder, and
// h's launch builds the request (h/ActivityNames.kt).
package j

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType

typealias k_2 = PickVisualMediaRequest.Builder

/** mediaType */
var PickVisualMediaRequest.Builder.a: VisualMediaType
    get() = build().mediaType
    set(value) { setMediaType(value) }
