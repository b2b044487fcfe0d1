/*
 * Shows and saves the signed-in user's profile form and offers account deletion. ProfileEditRoute
 * collects the view models' flows and hands their states to showProfileContent. That function runs
 * ProfileEditContent inside a restart group and registers profile.avatar's ProfileScreenLambda to
 * redraw it with the same arguments. ProfileEditContent keeps the editable fields, seeded from the
 * loaded UserMeV2, and builds the UpdateProfileRequest that save sends. The route's effects watch
 * the save and account states, and a success in either one closes the screen.
 */
package app.util2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.cache2.PasswordState
import app.compose.runComposable
import app.dispatch.ReferenceDispatcher
import app.maplayer.MapLayerViewModel
import app.profile.screen.ProfileScreenLambda
import app.theme.appColors
import app.toolbar.NavigationIconBox
import app.ui.dialogs.ConfirmationDialog
import app.ui.input.ImagePicker
import app.ui.input.SelectionHolder
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import profile.avatar.ProfileViewModel
import java.io.File

/**
 * The route main/profile/edit: the signed-in user's names, gender, about and avatar (a tap picks a
 * photo from the device), saved to the account, the avatar uploaded first; once saved the screen
 * closes. It also deletes the account, asked first.
 */
@Composable
fun ProfileEditRoute(navController: NavHostController, viewModel: ProfileViewModel, menuViewModel: MapLayerViewModel) {
    // Keyed on the view model, so the profile is fetched once on entry and not again on each
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.reloadProfiles() }
    val user by viewModel.myProfileDetail.collectAsState()
    val saved by viewModel.profileFlow.collectAsState()
    val upload by viewModel.uploadFlow.collectAsState()
    val account by menuViewModel.accountState.collectAsState()
    val avatar by viewModel.avatarFlow.collectAsState()
    val askDelete = remember { mutableStateOf(false) }
    // Runs again whenever the save state changes. Loading or failure leaves the screen open, and
    // only success clears the cache, reloads and closes it.
    LaunchedEffect(saved) {
        if (saved.isSuccess()) {
            // The details kept for the session are the old ones: they are asked for again.
            viewModel.removeCacheEntry("my_profile_v2_detail")
            viewModel.reloadProfiles()
            navController.popBackStack()
        }
    }
    // A success in the menu view model's account state, as deleteAccount below produces, also pops
    // the screen.
    LaunchedEffect(account) { if (account.isSuccess()) navController.popBackStack() }
    // Remembered per view model, so the same dispatcher survives recomposition and calls
    // updateProfile by name on it.
    val save = remember(viewModel) { ReferenceDispatcher(1, viewModel, ProfileViewModel::class.java, "updateProfile", "updateProfile(Lcz/ixderen/arthur/data/model/request/UpdateProfileRequest;)V", 0, 28) }
    // Calls setAvatar on the view model with the picked image's Uri.
    val pickAvatar = remember(viewModel) { ReferenceDispatcher(1, viewModel, ProfileViewModel::class.java, "setAvatar", "setAvatar(Landroid/net/Uri;)V", 0, 29) }
    // The delete action only raises askDelete. Nothing is removed until the dialog is confirmed.
    AppHelpers.showProfileContent(
        navController, account, { askDelete.value = true }, save, upload, pickAvatar, avatar ?: File(""), saved, user, currentComposer, 0,
    )
    // The dialog's callback clears askDelete first, so both cancel and delete hide it.
    if (askDelete.value) {
        ConfirmationDialog(
            title = stringResource(R.string.menu_delete_account),
            text = stringResource(R.string.menu_delete_account_text),
            confirmText = stringResource(R.string.delete),
            dismissText = stringResource(R.string.cancel),
        ) { confirmed ->
            askDelete.value = false
            // Only a confirmed answer deletes the account. The effect on account above then closes
            // the screen.
            if (confirmed) menuViewModel.deleteAccount()
        }
    }
}

/**
 * The profile edit in compiled form (its restart block is profile.avatar's ProfileScreenLambda):
 * the form of app.profile.screen's ProfileScreenLambda under a bar with back and save. [save] sends
 * the form's request, [pickAvatar] takes the photo picked; [message], [upload], [saved] and [user]
 * are the account's, the avatar upload's, the save's and the user's states.
 */
fun AppHelpers.showProfileContent(
    navController: NavHostController, message: Data<*>, onDeleteAccount: () -> Unit, save: ReferenceDispatcher, upload: Data<*>,
    pickAvatar: ReferenceDispatcher, avatarFile: File, saved: Data<*>, user: Data<*>, composer: Composer, changed: Int,
) {
    // This start must be paired with the endRestartGroup below. When nothing inside read state,
    // endRestartGroup returns null and no restart lambda is registered.
    composer.startRestartGroup(-1433172218)
    runComposable(composer, 0) { ProfileEditContent(navController, message, onDeleteAccount, save, upload, pickAvatar, avatarFile, saved, user) }
    // On recomposition the runtime calls this lambda, which redraws the content with these same
    // arguments and the caller's changed flags.
    composer.endRestartGroup()?.updateScope(
        profile.avatar.ProfileScreenLambda(navController, message, onDeleteAccount, save, upload, pickAvatar, avatarFile, saved, user, changed, 0),
    )
}

@Composable
private fun ProfileEditContent(
    navController: NavHostController, message: Data<*>, onDeleteAccount: () -> Unit, save: ReferenceDispatcher, upload: Data<*>,
    pickAvatar: ReferenceDispatcher, avatarFile: File, saved: Data<*>, user: Data<*>,
) {
    // While the user is not loaded, or the value is some other type, me is null. The fields then
    // start empty and save stays disabled.
    val me = user.value as? UserMeV2
    // The fields start from the user's details once they are loaded.
    val firstname = remember(me) { PasswordState(mutableStateOf(me?.firstname.orEmpty()), false) }
    val lastname = remember(me) { PasswordState(mutableStateOf(me?.lastname.orEmpty()), false) }
    val about = remember(me) { PasswordState(mutableStateOf(me?.about.orEmpty()), false) }
    // The list's order fixes the gender codes: index 0 is man, 1 woman and 2 other.
    val genders = listOf(stringResource(R.string.gender_man), stringResource(R.string.gender_woman), stringResource(R.string.gender_other))
    // A stored gender outside 0..2, say 5, or none at all leaves nothing selected.
    val gender = remember(me) { SelectionHolder(genders, me?.gender?.takeIf { it in genders.indices }) }
    val dialogVisible = remember { mutableStateOf(false) }
    // GetContent gives a null Uri when the user backs out of the picker, and then the avatar is
    // left unchanged.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) pickAvatar(uri) }
    // Launches the picker filtered to images only.
    val imagePicker = remember(picker) { ImagePicker { picker.launch("image/*") } }
    Scaffold(
        containerColor = appColors.background,
        topBar = {
            Row(Modifier.fillMaxWidth().statusBarsPadding(), verticalAlignment = Alignment.CenterVertically) {
                // Back leaves without saving, so any unsaved edits are dropped.
                NavigationIconBox(navigateBack = { navController.popBackStack() })
                Spacer(Modifier.weight(1f))
                // Enabled only once the user is loaded and neither a save nor an upload is
                // running, so a second request can't be sent mid-flight.
                TextButton(
                    onClick = {
                        if (me != null) {
                            // Names and about are trimmed, so " Ann " becomes "Ann". With no
                            // gender chosen the stored one is kept, and friendsAutoConfirm and
                            // email are copied unchanged from the loaded user.
                            save(UpdateProfileRequest(
                                firstname.text.value.trim(), me.friendsAutoConfirm, gender.selected.value ?: me.gender,
                                lastname.text.value.trim(), about.text.value.trim(), me.email,
                            ))
                        }
                    },
                    enabled = me != null && !saved.isLoading() && !upload.isLoading(),
                ) { Text(stringResource(R.string.save)) }
            }
        },
    ) { padding ->
        ProfileScreenLambda(
            firstname, lastname, about, onDeleteAccount, message, upload, saved, user, avatarFile, imagePicker, gender, dialogVisible,
        )(padding)
    }
}
