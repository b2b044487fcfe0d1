// Written from its caller (com.bumptech.glide.c.f, the home map page): the compiled build's body is not in the tree.
package permissions

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** Whether the permissions are all granted, and their request. */
class PermissionState(val permissions: List<String>, val granted: MutableState<Boolean>, private val request: (Array<String>) -> Unit) {
    fun request() = request(permissions.toTypedArray())
}

object PermissionStates {
    fun remember(permissions: List<String>, composer: Composer): PermissionState = app.compose.valueOf(composer) {
        val context = LocalContext.current
        val granted = androidx.compose.runtime.remember(permissions) {
            mutableStateOf(permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED })
        }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted.value = it.values.all { it } }
        androidx.compose.runtime.remember(granted, launcher) { PermissionState(permissions, granted) { launcher.launch(it) } }
    }
}
