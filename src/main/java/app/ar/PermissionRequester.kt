package app.ar

import h.a
import h.g_2

class PermissionRequester(
    private val launcher: g_2,
    private val kind: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                launcher.a(android.Manifest.permission.CAMERA)
            }
            // The other kinds, the photo picker's request, stand in PermissionRequesterLibrary.kt.
            else -> Unit
        }
    }
}
