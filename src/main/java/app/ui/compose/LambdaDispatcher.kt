package app.ui.compose

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import cz.ixderen.arthur.data.model.UserFromSearch
import cz.ixderen.arthur.data.model.local.Location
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
     * This always builds kind 13, with the action as firstArg and the sheet state as secondArg.
     */
    constructor(
        action: Function0<*>,
        state: MutableState<*>,
    ) : this(action, 13, state)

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

            13 -> {
                hideAndRun(
                    firstArg as () -> Any?,
                    secondArg as MutableState<Boolean>,
                )
                return Unit
            }

            14 -> {
                openGallery(
                    firstArg as NavController,
                    secondArg as app.support.DetailScreenScope.FullGallery,
                )
                return Unit
            }

            16 -> {
                runBoth(
                    firstArg as () -> Any?,
                    secondArg as () -> Any?,
                )
                return Unit
            }

            // The flag is cleared before the delete callback runs.
            18 -> {
                (secondArg as MutableState<Boolean>).value = false
                (firstArg as () -> Unit).invoke()
                return Unit
            }

            28 -> {
                openPlaceExists(
                    firstArg as Location?,
                    secondArg,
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

    private fun hideAndRun(
        action: () -> Any?,
        showSheet: MutableState<Boolean>,
    ) {
        // Hiding comes first, so an action that sets the flag back to true is not overwritten.
        showSheet.value = false
        action()
    }

    private fun openGallery(
        navController: NavController,
        fullGallery: app.support.DetailScreenScope.FullGallery,
    ) {
        // Example: id 7 gives "main/gallery?objectId=7".
        val path = "main/gallery?objectId={objectId}".replace(
            "{objectId}",
            fullGallery.id.toString(),
        )
        navController.navigate(path)
    }

    private fun openPlaceExists(
        location: Location?,
        navController: Any?,
    ) {
        // A null location does nothing, and navController is not cast in that case.
        if (location != null) {
            val lat = location.latitude
            val lng = location.longitude
            // Coordinates are narrowed to Float, which keeps about seven significant digits, so
            // the route carries rounded values.
            val path = "main/creation/place/exists?lat={lat}&lng={lng}"
                .replace("{lat}", lat.toFloat().toString())
                .replace("{lng}", lng.toFloat().toString())
            (navController as NavController).navigate(path)
        }
    }

    private fun runBoth(
        onLaunchEvent: () -> Any?,
        onMapEvent: () -> Any?,
    ) {
        onLaunchEvent.invoke()
        onMapEvent.invoke()
    }
}
