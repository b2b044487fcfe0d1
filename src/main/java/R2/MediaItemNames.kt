package R2

import androidx.media3.common.MediaItem

// Maps the compiled build's shrunk media3-common names onto the library's public API.

/** media3's MediaItem; [b] is fromUri of a string. */
object B_2 {
    fun b(uri: String): MediaItem = MediaItem.fromUri(uri)
}
