package app.ar

import h.a
import h.g_2
import j.a
import k.a
import j.k_2
import k.c

class PermissionRequester(
    private val launcher: g_2,
    private val kind: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            // Kind 0 requests the camera. Every other kind launches a k_2 request.
            0 -> {
                launcher.a(android.Manifest.permission.CAMERA)
            }
            else -> {
                val request = k_2()
                request.a = c.a
                launcher.a(request)
            }
        }
    }
}
