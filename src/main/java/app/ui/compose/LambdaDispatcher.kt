package app.ui.compose

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.navigation.NavController
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import cz.ixderen.arthur.data.model.UserFromSearch
import cz.ixderen.arthur.ui.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * This is one Function0 whose behavior is picked by kind. firstArg and secondArg are cast per
 * kind, so a pairing that does not match the kind throws ClassCastException at invoke time. Any
 * kind outside 0..28 reads a composition local.
 */
class LambdaDispatcher(
    val firstArg: Any?,
    val kind: Int,
    val secondArg: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Every branch returns Unit except kind 0, which returns true, kind 1, which returns a new
     * SheetState, and kind 27, which returns interpolated path nodes.
     */
    override fun invoke(): Any? {
        // The other kinds stand in LambdaDispatcherLibrary.kt (see build-excludes.txt).
        when (kind) {
            6 -> {
                checkForUpdate(
                    firstArg as MainActivity,
                    secondArg as AppUpdateInfo?,
                )
                return Unit
            }
            7 -> {
                openOtherProfile(
                    firstArg as NavController,
                    secondArg as UserFromSearch,
                )
                return Unit
            }
        }
        return Unit
    }

    private fun openOtherProfile(
        navController: NavController,
        userFromSearch: UserFromSearch,
    ) {
        // Example: userId 42 gives "otherProfile/42".
        val path = "otherProfile/{profileId}".replace(
            "{profileId}",
            userFromSearch.userId.toString(),
        )
        navController.navigate(path)
    }

    private fun checkForUpdate(
        activity: MainActivity,
        appUpdateInfo: AppUpdateInfo?,
    ) {
        // After one in-app attempt, flowState is true, so later calls open the store page through
        // the market scheme instead.
        if (activity.flowState.value) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.packageName),
                )
            )
        } else {
            val appUpdateManager = activity.appUpdateManager
            val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            // the request code advances even when no update flow can be started
            val requestCode = activity.UPDATE_REQUEST_CODE++
            val started = appUpdateInfo != null &&
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, options, requestCode)
            Log.d("appdev", "isFlowActive: $started")
            // This is set whether or not the flow started, so the in-app flow is tried at most
            // once per flowState reset.
            activity.flowState.value = true
        }
    }
}
