package activityresult

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import app.compose.valueOf

/* Maps the photo picker's made-up holder of activity-compose's rememberLauncherForActivityResult onto it. */
object Launchers {
    /** The launcher of [contract], whose result goes to [callback]. */
    @Suppress("UNCHECKED_CAST")
    fun rememberLauncher(contract: ActivityResultContract<*, *>, callback: (Nothing) -> Any?, composer: Composer): ManagedActivityResultLauncher<Any?, Any?> =
        valueOf(composer) { rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>) { (callback as (Any?) -> Any?)(it) } }
}
