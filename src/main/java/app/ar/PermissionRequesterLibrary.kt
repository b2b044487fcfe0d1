// PermissionRequester's kinds but 0 (the camera), moved here: the photo picker's request, which
// sets PickVisualMediaRequest's media type through its internal setter (androidx.activity), which
// no public API reaches on an existing request.
package app.ar

import h.g_2
import j.k_2
import k.c

class PermissionRequesterLibrary(
    private val launcher: g_2,
    private val kind: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            // Kind 0 requests the camera. Every other kind launches a k_2 request.
            else -> {
                val request = k_2()
                request.a = c.a
                launcher.a(request)
            }
        }
    }
}
