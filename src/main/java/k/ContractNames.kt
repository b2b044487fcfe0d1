// Maps the compiled build's shrunk names of androidx.activity.result.contract onto the library:
// c is the photo picker's ImageOnly media type, its a the object itself.
package k

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly

typealias c = ImageOnly

/** ImageOnly's instance */
val ImageOnly.a: ImageOnly get() = this
