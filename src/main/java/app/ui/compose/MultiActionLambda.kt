package app.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableIntState
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import androidx.compose.runtime.MutableState
import V3.m
import V3.o
import cz.ixderen.arthur.data.model.ReportType
import cz.ixderen.arthur.data.model.local.DropDownSelectionItem
import routes.Routes
import app.player.GamePlayer
import cz.ixderen.argame.data.LocalGameDataRepo
import kotlin.jvm.internal.Ref
import ui.photoedit.CameraPermissionState as DialogState
import androidx.lifecycle.viewModelScope
import auth.AuthViewModel
import auth.ProfileUpdateTask
import auth.SignInTask
import authform.ProfileFormState
import authform.SignInFormState
import kotlinx.coroutines.launch
import C0.h
import J9.a
import J9.b
import app.compose.getValue
import nearby.NearbyViewModel
import nearby.loadAround
import nearby.loadByQuery
import detail.DetailActions
import detail.DetailItem
import folders.FolderJob
import folders.FolderState
import jobs.SelectionJob
import selection.SelectionState
import kotlinx.coroutines.CoroutineScope
import h.a
import r6.e

/**
 * Kind 10 of the lambdas that forward through three captured values (the other kinds stand in
 * MultiActionLambdaLibrary.kt, left out of the build): a detail's add-photo button. first holds a
 * reference to the sign-in sheet's state, second the detail's photo controls, third the signed-in
 * state.
 * Kinds 6 (the game's audio switch, which plays the sound once switched on), 7 (directions to an event), 8 (the new group session's create button: the name and the
 * chosen groups sent once both hold, else the name field shows its check), 11 (a report type chosen), 12 (a screen left with its two flags
 * cleared), 14 (the search screen's current location, set for a draft's type or the lists), 20 (a callback once both flags hold), 22 (the developer screen after ten taps) and 23 (a
 * drop-down choice) are built here too, 3 (a launcher started with the add sheet's input, addsheet.AddSheetViewModel, then the sheet shown), and 4 and 5: an e-mail sign-in, then the profile's names and
 * gender saved (the SignInViewModel's jobs, auth.SignInTask and ProfileUpdateTask).
 */
class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> {
                val context = first as h.g_2
                val viewModel = second as r6.a_2
                val showAddSheet = third as MutableState<Boolean>
                context.a(viewModel.e())
                showAddSheet.value = true
                return Unit
            }
            4 -> {
                val state = second as SignInFormState
                val email = state.email.text.value as String
                val password = state.password.text.value as String
                val navController = first as AuthViewModel
                // launch returns at once, so leave runs before sign-in finishes.
                navController.viewModelScope.launch(block = SignInTask(navController, email, password, null))
                Routes.leave(third as V3.B_2)
                return Unit
            }
            5 -> {
                val state = second as ProfileFormState
                val firstname = state.firstname.text.value as String
                val lastname = state.lastname.text.value as String
                // Falls back to 2 when nothing has been selected
                val roleId = state.selection.selected.value as Int? ?: 2
                val navController = first as AuthViewModel
                navController.viewModelScope.launch(
                    block = ProfileUpdateTask(navController, firstname, lastname, roleId, null),
                )
                // onSubmit runs right after the update is launched, not after it completes.
                state.onSubmit.invoke()
                (third as V3.B_2).o()
                return Unit
            }
            6 -> {
                val checked = third as MutableState<Boolean>
                // The new setting is the negation of the value read here, and the state is flipped
                // to match. Starting from false, this stores true and then plays the sound.
                val enabled = !checked.value
                val context = first as Context
                LocalGameDataRepo(context).gamePrefs.edit().putBoolean("audio_enabled", enabled).apply()
                checked.value = !checked.value
                if (checked.value) {
                    GamePlayer.playUrl(context, second as String)
                }
                return Unit
            }
            7 -> {
                app.detail.EventDirectionsAction(first as Location, second as ObjectEventV2, third as Context)()
                return Unit
            }
            8 -> {
                val state = first as J9.h_2
                // This returns early only when a() is a J9.t_2 and the override is non-empty.
                // Every other case falls through to b(true).
                if (state.a() is J9.t_2) {
                    val trackOverride = second as O0.t_2<*>
                    if (!trackOverride.isEmpty()) {
                        (third as C0.r0_2).h(state.a.getValue(), trackOverride)
                        return Unit
                    }
                }
                state.b(true)
                return Unit
            }
            10 -> {
                val confirmed = third as MutableState<Boolean>
                // The first call only sets the referenced state. Once confirmed is true, the
                // dialog is hidden and then marked done.
                if (!confirmed.value) {
                    ((first as Ref.ObjectRef<*>).element as MutableState<Boolean>).value = true
                } else {
                    val state = second as DialogState
                    state.setSheetVisible(false)
                    state.setCameraPickerVisible(true)
                }
            }
            11 -> {
                val type = first as ReportType
                (second as MutableState<ReportType>).value = type
                (third as MutableState<Boolean>).value = true
                return Unit
            }
            12 -> {
                val expanded = second as MutableState<Boolean>
                // Both flags are cleared before leaving the route.
                expanded.value = false
                (third as MutableState<Boolean>).value = false
                Routes.leave(first as V3.B_2)
                return Unit
            }
            14 -> {
                val viewModel = second as NearbyViewModel
                val mode = third as MutableState<*>
                val peNumber = first as String?
                if (peNumber != null) {
                    viewModel.loadByQuery(peNumber, mode.value as Location?)
                } else {
                    viewModel.loadAround(mode.value as Location?, null, true)
                }
                return Unit
            }
            20 -> {
                val allowed = second as MutableState<Boolean>
                val hasTrace = third as MutableState<Boolean>
                // The callback runs only when both flags are true.
                if (allowed.value && hasTrace.value) {
                    (first as (Boolean) -> Any?).invoke(true)
                }
                return Unit
            }
            22 -> {
                val viewModel = third as MutableIntState
                viewModel.intValue = viewModel.intValue + 1
                // Developer screen unlocks after ten taps
                if (viewModel.intValue >= 10) {
                    (first as () -> Any?).invoke()
                    (second as V3.B_2).m("main/developer")
                }
                return Unit
            }
            23 -> {
                val item = second as DropDownSelectionItem<*>
                (first as (DropDownSelectionItem<*>) -> Any?).invoke(item)
                (third as MutableState<Boolean>).value = false
                return Unit
            }
            2 -> {
                val folderId = second as FolderState
                val onDismiss = third as MutableState<Boolean>
                (first as CoroutineScope).launch(block = FolderJob(folderId, onDismiss, null))
                return Unit
            }
            15 -> {
                DetailActions.open(first as DetailItem, second as Int?, third as V3.B_2, null, null)
                return Unit
            }
            else -> {
                val state = second as SelectionState
                val selected = third as MutableState<Boolean>
                (first as CoroutineScope).launch(block = SelectionJob(state, selected, null))
                return Unit
            }
        }
    }
}
