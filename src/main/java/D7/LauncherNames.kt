package D7

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import activityresult.Launchers

// Maps the compiled build's shrunk names of package D7 (activity-compose) onto its public API.

object b {
    /** rememberLauncherForActivityResult(contract, onResult). */
    fun w(contract: ActivityResultContract<*, *>, onResult: (Any?) -> Any?, composer: Composer) = Launchers.rememberLauncher(contract, onResult, composer)
}
