/*
 * Shows a screen for creating a new post or editing an existing one. PostDetailScreen collects the
 * view model's flows, loads the post when an id is given, and passes the draft and result states
 * down to PostDetailContent, which keeps the local text and error state. Saving is a chain: onSave
 * calls uploadPhotos, the photo-upload result goes to SubmitPostCoroutine, and the submit result
 * then runs OpenPostCoroutine and empties the content's text. validateForm requires text or
 * photos, openPostPhotos builds the photos route, and PostTextField is the styled text input.
 */
@file:JvmName("PostDetailFields")

package app.post

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.location.DraftData
import app.state.DEFAULT_COLOR_TRANSFORM
import app.state.SystemBarsController
import app.theme.AppSpacing
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.PostDetailResponse
import app.theme.appColors
import kotlinx.coroutines.flow.StateFlow
import ui.photoedit.DataEffects

val contentPadding = 24.dp

/**
 * A null postId means a new post, and the form is shown at once. A non-null id makes the form wait
 * until postDetail holds a PostDetailResponse.
 */
@Composable
fun PostDetailScreen(
    navHostController: NavHostController,
    viewModel: PostDetailViewModel,
    systemUiController: SystemBarsController,
    postId: Int?,
) {
    val formState = viewModel.draftData.collectAsState()
    val user by viewModel.myProfileDetail.collectAsState()
    val submitResult by viewModel.submitResult.collectAsState()
    // uploadPhotos binds the image upload to this same searchResults flow, so this value tracks
    // the photo upload.
    val photoUpload by (viewModel.searchResults as StateFlow<Data<*>>).collectAsState()
    val postDetail by viewModel.postDetail.collectAsState()
    // Collects the same submitResult flow a second time; this copy only drives the loading overlay
    // at the end.
    val overlayState by viewModel.submitResult.collectAsState()
    // Both flags are saveable, so recreating the screen neither requests the post again nor fills
    // the draft over the user's edits.
    val postApplied = rememberSaveable { mutableStateOf(false) }
    val darkTheme = isSystemInDarkTheme()
    val postRequested = rememberSaveable { mutableStateOf(false) }
    val post = remember(postDetail) { postDetail.value }

    // First step of the save chain: the upload result's value is cast to a list of image ids and
    // handed to SubmitPostCoroutine along with postId.
    DataEffects.runDataEffect(photoUpload, { ids -> SubmitPostCoroutine(postId, viewModel)(ids as List<Int>) })
    // Third step: a submit result clears the form, asks the home posts to reload and goes back to main.
    DataEffects.runDataEffect(submitResult, { (OpenPostCoroutine(viewModel, navHostController, null) as suspend (Unit) -> Unit)(Unit) })
    // Fills the draft at most once, and only after this screen has requested the post. Any
    // postDetail result before the request is ignored.
    DataEffects.runDataEffect(postDetail, { response ->
        if (postRequested.value && !postApplied.value) {
            viewModel.fillForm(response as PostDetailResponse)
            postApplied.value = true
        }
    })

    // Keyed on Unit, so it runs on the first composition. Because postRequested is saveable, a
    // recreated screen skips loadPost. !darkTheme is passed so the status bar call follows the
    // system theme.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(Color.Transparent, !darkTheme, DEFAULT_COLOR_TRANSFORM)
        if (postId != null && !postRequested.value) {
            viewModel.loadPost(postId)
            postRequested.value = true
        }
    }

    // Restarts on each new draft location. resolveAddress returns at once on null and drops a city
    // that arrives after the location has changed again.
    LaunchedEffect(formState.value.location) {
        viewModel.resolveAddress(formState.value.location)
    }

    // Clears the view model's creation cache before popping, just as onBack inside the content
    // does, so both ways out behave the same.
    BackHandler(true) {
        viewModel.clearCreationCache()
        navHostController.popBackStack()
    }

    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
            .fillMaxSize()
            .padding(top = AppSpacing.topBarOffset)
    ) {
        // With an id the content waits for the response. PostDetailContent reads contactDetail
        // only when its saveable text state is first created, so the post's content must be
        // present by then.
        if (postId != null) {
            val response = remember(postDetail) { postDetail.value as PostDetailResponse? }
            if (response != null) {
                PostDetailContent(
                    navHostController = navHostController,
                    formState = formState.value,
                    imageBitmaps = (postDetail.value as PostDetailResponse?)?.post?.gallery,
                    profileImageUrl = (user.value as UserMeV2?)?.profileImageUrl,
                    onMenuClick = { openPostPhotos(navHostController, postId) },
                    location = formState.value.location,
                    address = formState.value.locationAddress,
                    onLocationClick = { navHostController.navigate("main/pick/location?type=post") },
                    onSave = { form -> viewModel.uploadPhotos(formState.value.images, form) },
                    submitResult = submitResult,
                    photoUpload = photoUpload,
                    isEnabled = true,
                    contactDetail = response,
                    onBack = {
                        viewModel.clearCreationCache()
                        navHostController.popBackStack()
                    },
                )
            } else {
                // Post not loaded yet: show its loading or error state
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    Spacer(modifier = Modifier.height(AppSpacing.topBarOffset))
                    LoadingIndicator(data = postDetail)
                    ErrorContent(data = postDetail)
                }
            }
        } else {
            // New post: contactDetail is null, so the text starts empty and imageBitmaps is null
            // unless postDetail already holds a response.
            PostDetailContent(
                navHostController = navHostController,
                formState = formState.value,
                imageBitmaps = (postDetail.value as PostDetailResponse?)?.post?.gallery,
                profileImageUrl = (user.value as UserMeV2?)?.profileImageUrl,
                onMenuClick = { openPostPhotos(navHostController, postId) },
                location = formState.value.location,
                address = formState.value.locationAddress,
                onLocationClick = { navHostController.navigate("main/pick/location?type=post") },
                onSave = { form -> viewModel.uploadPhotos(formState.value.images, form) },
                submitResult = submitResult,
                photoUpload = photoUpload,
                isEnabled = true,
                contactDetail = null,
                onBack = {
                    viewModel.clearCreationCache()
                    navHostController.popBackStack()
                },
            )
        }

        // This overlay is drawn last in the Box, so it lies over the form while the submit result
        // reports loading. The clickable without indication and the focusable take the touches and
        // focus meant for the form.
        if (overlayState.isLoading()) {
            // Full-screen overlay that swallows clicks while loading
            val interactionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .clickable(interactionSource = interactionSource, indication = null, onClick = {})
                    .focusable()
                    .background(MaterialTheme.colorScheme.background)
                    .systemBarsPadding()
                    .fillMaxSize()
                    .padding(top = AppSpacing.topBarOffset)
            ) {
                LoadingIndicator(Modifier.align(Alignment.Center), overlayState)
            }
        }
    }
}

/**
 * Holds the form's own UI state. The draft (photos, location, address) comes in through formState,
 * and the typed text stays local until onSave is called.
 */
@Composable
fun PostDetailContent(
    navHostController: NavHostController,
    formState: DraftData,
    imageBitmaps: List<GalleryItem>?,
    profileImageUrl: String?,
    onMenuClick: () -> Unit,
    location: Location?,
    address: String?,
    onLocationClick: () -> Unit,
    onSave: (PostCreationData) -> Unit,
    submitResult: Data<*>,
    photoUpload: Data<*>,
    isEnabled: Boolean,
    contactDetail: PostDetailResponse?,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val focusHolder = LocalFocusManager.current
    // The initializer runs once per saved state. Later changes to contactDetail do not overwrite
    // the text the user has typed.
    val text = rememberSaveable { mutableStateOf(contactDetail?.post?.content.orEmpty()) }
    val errorTitle = rememberSaveable { mutableStateOf("") }
    val submitted = rememberSaveable { mutableStateOf(false) }
    val errorMessage = rememberSaveable { mutableStateOf("") }
    val expanded = rememberSaveable { mutableStateOf(false) }
    // Unlike its neighbours this flag is not saveable, so it goes back to false after recreation.
    // validateForm writes the error texts only while it is true.
    val showErrors = remember { mutableStateOf(false) }
    // Keyed on formState.images, so the photos LaunchedEffect below restarts only when the image
    // list changes.
    val photos = remember(formState.images) { formState.images }
    // Whether the post is shared in the app (on until unticked), and the position section's message.
    val sharedInApp = rememberSaveable { mutableStateOf(true) }
    val locationError = rememberSaveable { mutableStateOf("") }

    // Last step of a save: the text is emptied and submitted is set. The empty text then triggers
    // the effect below, which takes focus off the field.
    DataEffects.runDataEffect(submitResult, {
        text.value = ""
        submitted.value = true
    })

    // Also runs on first composition. A new post starts with empty text, so focus is cleared then
    // as well.
    LaunchedEffect(text.value) {
        if (text.value.isEmpty()) {
            focusHolder.clearFocus()
        }
    }

    // Re-validate whenever the photos or the location change
    LaunchedEffect(photos) {
        // The Boolean result is dropped here; only the error texts that validateForm may set have
        // an effect.
        validateForm(photos, context, text, showErrors, errorTitle, errorMessage)
    }
    LaunchedEffect(location) {
        validateForm(photos, context, text, showErrors, errorTitle, errorMessage)
    }

    Scaffold(
        topBar = {
            IconButton(onClick = onBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    ) { padding ->
        // The compiled build's form: avatar and text, photos, position, sharing, the save steps' states and the submit button.
        PostDetailScaffoldContent(
            onMenuClick, isEnabled, formState, imageBitmaps, address, location, onLocationClick, sharedInApp, submitResult, photoUpload,
            profileImageUrl.orEmpty(), text, {}, errorTitle, errorMessage, locationError, contactDetail, onSave, photos, context, expanded,
        )(padding)
    }
}

/** Opens the photos screen of the post, as the post's photo button does. */
fun openPostPhotos(navHostController: NavHostController, postId: Int?) {
    // The placeholders are filled by plain string replacement with no encoding. For postId 12 the
    // route becomes main/creation/photos?isUploadingImages=false&objectId=12&type=post, and a null
    // id puts the text null into objectId.
    navHostController.navigate(
        "main/creation/photos?isUploadingImages={isUploadingImages}&objectId={objectId}&type={type}"
            .replace("{isUploadingImages}", false.toString())
            .replace("{objectId}", postId.toString())
            .replace("{type}", "post")
    )
}

/**
 * Returns false only when the text is empty and there are no photos. For example, empty text with
 * an empty list gives false, while empty text with one photo gives true. A valid form leaves any
 * earlier error texts unchanged, and when showErrors is false no text is written at all.
 */
fun validateForm(
    listPhotos: List<*>,
    context: Context,
    text: MutableState<String>,
    showErrors: MutableState<Boolean>,
    errorTitle: MutableState<String>,
    errorMessage: MutableState<String>,
): Boolean {
    var isValid = true

    // A post needs either some text or at least one photo
    if (text.value.isEmpty() && listPhotos.isEmpty()) {
        if (showErrors.value) {
            errorTitle.value = context.getString(2131886303)
            errorMessage.value = context.getString(2131886378)
        }
        isValid = false
    }

    return isValid
}

/**
 * The field counts as in error exactly when errorText is not empty. The supporting text slot is
 * always present, holding the empty string when there is no error.
 */
@Composable
fun PostTextField(
    modifier: Modifier.Companion,
    text: String,
    onValueChange: (String) -> Unit,
    errorText: String,
) {
    // Both indicator colours equal the background, so no underline shows whether the field is
    // focused or not. Errors show only through isError and the supporting text, and at most four
    // lines are shown.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(text = stringResource(R.string.post_text_label)) },
        placeholder = { Text(text = stringResource(R.string.post_text_hint)) },
        supportingText = { Text(text = errorText) },
        isError = errorText.isNotEmpty(),
        keyboardOptions = KeyboardOptions(autoCorrect = false),
        maxLines = 4,
        colors = TextFieldDefaults.colors(
            focusedTextColor = appColors.text,
            unfocusedTextColor = appColors.text,
            focusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedContainerColor = MaterialTheme.colorScheme.background,
            disabledContainerColor = MaterialTheme.colorScheme.background,
            errorContainerColor = MaterialTheme.colorScheme.background,
            focusedIndicatorColor = MaterialTheme.colorScheme.background,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.background,
            focusedLabelColor = appColors.accent,
            unfocusedLabelColor = appColors.accent,
        )
    )
}
