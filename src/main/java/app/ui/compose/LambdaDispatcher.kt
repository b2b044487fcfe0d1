/*
 * Packs deferred UI actions into one zero-argument callable that is selected by an integer kind
 * and carries two untyped arguments. When it is invoked, each kind casts those arguments to the
 * types its branch expects and then navigates, submits form text, toggles Compose state, starts an
 * update flow or builds a sheet state. Callers must pair each kind with arguments of the matching
 * types, because a mismatched argument fails only when the callable runs. Apart from the
 * sheet-state kind, every branch returns Unit, and so does any kind that no branch matches.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ar.ArViewModel
import app.ar.PlacesLoadCoroutine
import app.cache2.PasswordState
import app.cache2.getError
import app.cache2.setErrorVisible
import app.game.ui.GroupNameLambda
import app.events.ActionListener
import app.photo.edit.PhotoPreview
import app.search.MultiLambda
import app.ui.input.ModifierEvent
import app.ui.input.ModifierState
import app.ui.navigation.ItemProvider
import app.ui.navigation.NavEntryHandler
import app.ui.navigation.handleEntry
import app.ui.navigation.onEntry
import app.ui.state.ChipGroupState
import app.ui.state.TextHandler
import app.ui.views.ClickListener
import app.voice.IntentProvider
import cz.ixderen.argame.ui.views.TopBarView
import kotlinx.coroutines.launch
import ui.photoedit.DataEffects
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import cz.ixderen.arthur.data.model.UserFromSearch
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.ui.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and implements Function0, so an instance can be passed anywhere a ()
 * -> Any? callback is expected; firstArg and secondArg keep whatever the caller gave until invoke
 * casts them.
 */
class LambdaDispatcher(
    val firstArg: Any?,
    val kind: Int,
    val secondArg: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds kind 19, which passes the back-stack entry to handleEntry on the handler.
     */
    constructor(
        navigatorState: NavEntryHandler,
        entry: NavBackStackEntry,
        flag: Boolean,
    ) : this(navigatorState, 19, entry)

    /**
     * Builds kind 13, which hides the sheet through state and then runs action.
     */
    constructor(
        action: Function0<*>,
        state: MutableState<*>,
    ) : this(action, 13, state)

    /**
     * Each branch performs its casts inside that branch, so a wrong argument type raises
     * ClassCastException on invocation and not at construction.
     */
    override fun invoke(): Any? {
        // The other kinds stand in LambdaDispatcherLibrary.kt (see build-excludes.txt).
        when (kind) {
            1 -> {
                // This is the only branch whose result is not Unit; each call returns a new
                // SheetState rather than a shared one.
                return createSheetState(firstArg as DragTarget, secondArg as (DragTarget) -> Boolean)
            }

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

            8 -> {
                loadPlacesIfValid(
                    firstArg as ArViewModel,
                    secondArg as MutableState<Location>,
                )
                return Unit
            }

            9 -> {
                closeOrNavigateUp(
                    firstArg as MutableState<Boolean>,
                    secondArg as NavController,
                )
                return Unit
            }

            10 -> {
                // The intent is built fresh on every invocation, just before the launcher starts
                // it.
                val intent = (secondArg as IntentProvider).createIntent()
                (firstArg as ActivityResultLauncher<Intent>).launch(intent)
                return Unit
            }

            11 -> {
                submitIfValid(
                    firstArg as PasswordState,
                    secondArg as (Any?) -> Any?,
                )
                return Unit
            }

            12 -> {
                (firstArg as TextHandler).invoke(secondArg as String)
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

            15 -> {
                (firstArg as ModifierState).onEvent.invoke(secondArg as ModifierEvent)
                return Unit
            }

            16 -> {
                runBoth(
                    firstArg as () -> Any?,
                    secondArg as () -> Any?,
                )
                return Unit
            }

            // Clears the flag before running the callback, so the callback already sees the hidden
            // state, the same order hideAndRun uses.
            18 -> {
                (secondArg as MutableState<Boolean>).value = false
                (firstArg as () -> Unit).invoke()
                return Unit
            }

            19 -> {
                (firstArg as NavEntryHandler).handleEntry(secondArg as NavBackStackEntry)
                return Unit
            }

            20 -> {
                (firstArg as ItemProvider).onEntry(secondArg as NavBackStackEntry, false)
                return Unit
            }

            21 -> {
                submitOrShowErrors(
                    firstArg as PasswordState,
                    secondArg as GroupNameLambda,
                )
                return Unit
            }

            // Runs the action first and only then tries to navigate up.
            22 -> {
                (firstArg as MultiActionLambda).invoke()
                DataEffects.navigateUpIfNotShown(secondArg as NavController)
                return Unit
            }

            23 -> {
                (firstArg as ClickListener).onClick(secondArg as TopBarView)
                return Unit
            }

            24 -> {
                (firstArg as ActionListener).onAction(secondArg)
                return Unit
            }

            25 -> {
                (firstArg as ChipGroupState).remove(secondArg as PhotoPreview)
                return Unit
            }

            26 -> {
                (firstArg as MultiLambda).invoke(secondArg as PhotoPreview)
                return Unit
            }

            28 -> {
                // Here secondArg is typed Any? and is cast to NavController only when a location
                // is present.
                openPlaceExists(
                    firstArg as Location?,
                    secondArg,
                )
                return Unit
            }
        }
        // Any kind not matched above ends here with no side effect.
        return Unit
    }

    private fun openOtherProfile(
        navController: NavController,
        userFromSearch: UserFromSearch,
    ) {
        // For a userId of 42 the route becomes "otherProfile/42".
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
        if (activity.flowState.value) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.packageName),
                )
            )
        } else {
            val appUpdateManager = activity.appUpdateManager
            // Requests an IMMEDIATE update, the blocking full-screen type offered by Play Core.
            val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            // the request code advances even when no update flow can be started
            val requestCode = activity.UPDATE_REQUEST_CODE++
            val started = appUpdateInfo != null &&
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, options, requestCode)
            Log.d("appdev", "isFlowActive: $started")
            // Set whether or not the flow started, so the next call takes the store branch; for
            // example, a first call with null info leaves flowState true, and the second call
            // opens the store.
            activity.flowState.value = true
        }
    }

    private fun hideAndRun(
        action: () -> Any?,
        showSheet: MutableState<Boolean>,
    ) {
        showSheet.value = false
        action()
    }

    private fun openGallery(
        navController: NavController,
        fullGallery: app.support.DetailScreenScope.FullGallery,
    ) {
        // For a gallery id of 7 the route becomes "main/gallery?objectId=7".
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
        if (location != null) {
            val lat = location.latitude
            val lng = location.longitude
            // Coordinates are narrowed to Float before formatting, so latitude 50.5 and longitude
            // 14.25 give "lat=50.5&lng=14.25", while longer doubles lose precision. A null
            // location does nothing.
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
        // The launch callback always runs before the map callback.
        onLaunchEvent.invoke()
        onMapEvent.invoke()
    }

    private fun loadPlacesIfValid(
        viewModel: ArViewModel,
        location: MutableState<Location>,
    ) {
        // Reads the state once, so the check and the decision use the same snapshot.
        val loc = location.value
        if (loc.isValidForAr()) {
            // The coroutine runs in viewModelScope and is cancelled when the view model is
            // cleared.
            viewModel.viewModelScope.launch(block = PlacesLoadCoroutine(viewModel, null))
        }
    }

    private fun closeOrNavigateUp(
        fromAccess: MutableState<Boolean>,
        navController: NavController,
    ) {
        // A true flag is consumed by resetting it, so that press does not navigate; only a false
        // flag leads to navigating up.
        if (fromAccess.value) {
            fromAccess.value = false
        } else {
            DataEffects.navigateUpIfNotShown(navController)
        }
    }

    private fun submitIfValid(
        passwordSt: PasswordState,
        onSubmit: (Any?) -> Any?,
    ) {
        // Error.Empty is the no-error case here, so text is submitted only when validation passes
        // and otherwise nothing happens.
        if (passwordSt.getError() is PasswordState.Error.Empty) {
            val text = passwordSt.text.value
            onSubmit.invoke(text)
        }
    }

    private fun submitOrShowErrors(
        passwordSt: PasswordState,
        onSubmit: GroupNameLambda,
    ) {
        if (passwordSt.getError() is PasswordState.Error.Empty) {
            val text = passwordSt.text.value
            onSubmit.invoke(text)
        } else {
            // Unlike submitIfValid, a failing check makes the error visible to the user.
            passwordSt.setErrorVisible(true)
        }
    }

    private fun createSheetState(
        initialDetent: DragTarget,
        onDetentsChanged: (DragTarget) -> Boolean,
    ): SheetState {
        return SheetState(initialDetent, onDetentsChanged)
    }
}
