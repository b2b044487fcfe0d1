/*
 * Renders the three pages of the e-mail registration, each from its own state holder. Page 1 hands
 * everything to AccountScreen, and page 2 shows the first-name and last-name fields. Page 3 keeps
 * a local SelectionHolder and a dialog flag for the gender. It copies the picked picture into the
 * app's cache. Both choices go back through model.choose, which always takes the gender index and
 * the avatar path together.
 */
package app.ui.registration

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.profile.screen.AccountScreen
import app.profile.screen.RegistrationPage1State
import app.profile.screen.RegistrationPage2State
import app.profile.screen.RegistrationPage3State
import app.theme.AppSpacing
import app.ui.common.ProfileAvatar
import app.ui.extensions.SelectionDialog
import app.ui.fields.InputField
import app.ui.fields.SelectInputField
import app.ui.input.ImagePicker
import app.ui.input.InputFieldConfig
import app.ui.input.SelectionHolder
import com.bumptech.glide.SectionHeadline
import cz.ixderen.arthur.R
import java.io.File

// The e-mail registration's pages (DispatchContentLambda's kind 2): the account, the names, and
// the gender with an optional picture.

typealias RegistrationPage1Model = RegistrationPage1State
typealias RegistrationPage2Model = RegistrationPage2State
typealias RegistrationPage3Model = RegistrationPage3State

/**
 * The controller must be a NavHostController, and the same object is passed as both of
 * AccountScreen's controllers.
 */
@Composable
fun RegistrationEmailPage1(navController: NavController, paddingValues: PaddingValues, model: RegistrationPage1Model) =
    AccountScreen(navController as NavHostController, navController, model.viewModel, paddingValues, model)

@Composable
fun RegistrationEmailPage2(navController: NavController, paddingValues: PaddingValues, model: RegistrationPage2Model) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(paddingValues).padding(horizontal = AppSpacing.medium)) {
        SectionHeadline(stringResource(R.string.registration_names))
        InputField(model.firstname, InputFieldConfig(6), stringResource(2131886788))
        InputField(model.lastname, InputFieldConfig(6), stringResource(2131886790))
    }
}

/** The gender (required) and the picture (optional), which the device's picker copies to the app's cache. */
@Composable
fun RegistrationEmailPage3(rootNavController: NavController, navController: NavController, paddingValues: PaddingValues, model: RegistrationPage3Model) {
    val context = LocalContext.current
    val genders = listOf(stringResource(R.string.gender_man), stringResource(R.string.gender_woman), stringResource(R.string.gender_other))
    // The holder is remembered once and seeded from model.selection, so later changes to
    // model.selection or the labels don't reach it.
    val holder = remember { SelectionHolder(genders, model.selection.value) }
    val dialogVisible = remember { mutableStateOf(false) }
    // Every pick lands in this one cache file, so a new picture overwrites the previous one.
    val avatar = File(context.cacheDir, "avatar.jpeg")
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val input = uri?.let { context.contentResolver.openInputStream(it) } ?: return@rememberLauncherForActivityResult
        input.use { source -> avatar.outputStream().use { source.copyTo(it) } }
        // The gender is passed back unchanged, so only the avatar path changes.
        model.choose(model.selection.value, avatar.path)
    }
    // This effect reruns whenever the dialog changes the holder's choice. It pushes the new gender
    // together with the current avatar path.
    LaunchedEffect(holder.selected.value) {
        // The comparison skips the write when the model already holds this gender, as it does on
        // first composition.
        if (holder.selected.value != model.selection.value) model.choose(holder.selected.value, model.avatarPath.value)
    }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(paddingValues).padding(horizontal = AppSpacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SectionHeadline(stringResource(R.string.registration_last_step))
        SelectInputField(InputFieldConfig(0, false), holder, stringResource(2131886789)) { dialogVisible.value = true }
        SelectionDialog(dialogVisible.value, { dialogVisible.value = false }, holder)
        ProfileAvatar(null, File(model.avatarPath.value.orEmpty()), ImagePicker { picker.launch("image/*") }, 96, true)
        Text(stringResource(R.string.registration_add_photo))
    }
}
