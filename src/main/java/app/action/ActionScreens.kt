/*
 * Builds the screen for creating or editing an event action, and the navigation step that follows
 * a successful save. ActionDetailScreen collects the view model's flows and starts loading: the
 * detail when an id is given, and the address for the draft location. It then chains the results:
 * a successful create or update either navigates at once or first uploads the draft photos, and
 * navigation then waits for the upload to succeed. The outer ActionDetailContent turns the detail
 * and the resolved address into remembered form fields and a validator, then passes everything to
 * a scaffold body overload. navigateToAction clears the draft, leaves the screen and resets
 * creationState.
 */
@file:JvmName("ActionScreens")

package app.action

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.form.field
import app.form.rememberFormField
import cz.ixderen.arthur.data.model.response.CategoriesResponse
import app.form.rememberFormValidator
import app.form.rememberFormattedField
import app.location.DraftData
import app.state.SystemBarsController
import app.theme.AppSpacing
import app.theme.isAppInDarkTheme
import app.ui.components.DataErrorHandler
import app.ui.components.DataErrorView
import app.ui.components.DataLoadingIndicator
import app.ui.compose.LocalThemeColors
import app.ui.effects.popBackStackSafely
import app.ui.effects.runDataEffect
import app.ui.modifier.screenPadding
import app.ui2.rememberCategoryField
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.response.AddressResponse
import org.joda.time.DateTime
import kotlinx.coroutines.CoroutineScope
import ui.photoedit.DataEffects

/** Screen for creating a new event action or editing an existing one. */
@Composable
fun ActionDetailScreen(
    navHostController: NavHostController,
    actionViewModel: ActionViewModel,
    actionId: Int?,
    systemUiController: SystemBarsController
) {
    // Each collectAsState subscribes to one view model flow, so every new emission recomposes the
    // screen and re-runs the data effects below.
    val draftState = actionViewModel.draftData.collectAsState()
    val categoriesState = actionViewModel.categoriesData.collectAsState()
    val creationState = actionViewModel.creationData.collectAsState()
    val updateState = actionViewModel.updateData.collectAsState()
    val addressState = actionViewModel.addressData.collectAsState()
    val photoUploadingState = actionViewModel.photoUploadingData.collectAsState()
    val detailState = actionViewModel.detailState.collectAsState()

    // Location, name and images are read from the current draft; a changed location restarts the
    // address lookup keyed on it below.
    val location = draftState.value.location
    val draftName = draftState.value.name
    val images = draftState.value.images

    // Saveable, so a new event opens the address pick once, not again on return or recreation.
    val closeRequested = rememberSaveable { mutableStateOf(true) }
    val darkTheme = isAppInDarkTheme()
    // The categories response is cast from the flow's value; a null response gives null
    // categories, and ActionDetailContent then returns before drawing anything.
    val categories = remember { derivedStateOf { (categoriesState.value.value as CategoriesResponse?)?.categories } }
    val photoPicker = com.bumptech.glide.c.C(actionViewModel, actionId, navHostController, "event_action", false)

    // Keyed on actionId, so the detail loads only when editing; with a null id (a new event) this
    // effect does nothing.
    LaunchedEffect(actionId) {
        if (actionId != null) actionViewModel.loadActionDetail(actionId)
    }
    // Runs again for each distinct location, including null, which loadAddress receives as is.
    LaunchedEffect(location) {
        actionViewModel.loadAddress(location)
    }
    // Icons are dark only in the light theme; darkTheme is captured when the effect starts, so a
    // theme change alone does not re-run it.
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = !darkTheme)
    }
    // Restarted each time closeRequested changes value, with actionId, the nav controller and the
    // flag state passed in.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(closeRequested.value, block = AddressPickCoroutine(actionId, navHostController, closeRequested, null) as suspend CoroutineScope.() -> Unit)

    // This is the last step of the chain when photos exist: upload success navigates. For an edit,
    // navigateToAction ignores the id and name read from creationState, because actionId is set.
    runDataEffect(photoUploadingState.value, { data ->
        if (data.isSuccess()) {
            val created = creationState.value.value?.detail
            navigateToAction(actionViewModel, actionId, navHostController, created?.id, created?.name)
        }
    })
    // Create result: with no draft images it navigates at once; otherwise the images upload
    // against the new id, and navigation waits for the upload success handled above.
    runDataEffect(creationState.value, { data ->
        if (data.isSuccess()) {
            val created = data.value?.detail
            if (images.isNullOrEmpty()) {
                navigateToAction(actionViewModel, actionId, navHostController, created?.id, created?.name)
            } else {
                actionViewModel.uploadPhotos(images, created?.id)
            }
        }
    })
    // Update result: same split as create, but the upload uses the existing actionId, and null id
    // and name are passed because the edit branch of navigateToAction does not use them.
    runDataEffect(updateState.value, { data ->
        if (data.isSuccess()) {
            if (images.isNullOrEmpty()) {
                navigateToAction(actionViewModel, actionId, navHostController, null, null)
            } else {
                actionViewModel.uploadPhotos(images, actionId)
            }
        }
    })
    // The loaded event's position becomes the draft's, once (a saved flag, so not again after recreation).
    val locationTaken = rememberSaveable { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    DataEffects.runDataEffect(detailState.value, LocationCoroutine(locationTaken, actionViewModel, null) as suspend (ActionDetailRequestResponse) -> Unit)
    // Saved flag, so categories refresh once for the first successful detail, not on later
    // re-emissions or after recreation.
    val detailLoaded = rememberSaveable { mutableStateOf(false) }
    runDataEffect(detailState.value, { data ->
        if (data.isSuccess() && !detailLoaded.value) {
            detailLoaded.value = true
            actionViewModel.refreshCategories()
        }
    })

    // The draft is cleared before leaving, so the abandoned input does not stay in the view
    // model's draft.
    BackHandler {
        actionViewModel.clearDraft()
        navHostController.popBackStackSafely()
    }

    if (actionId != null) {
        // Editing an existing action: wait for its detail before showing the form
        Box(Modifier.fillMaxSize().background(LocalThemeColors.current.background)) {
            // Wrapped in derivedStateOf so it always gives the latest response. The form appears
            // only when the detail is a success and non-null, which guards the !! used on detail
            // further down.
            val detailResponse = remember { derivedStateOf { detailState.value.value } }
            DataLoadingIndicator(data = detailState.value)
            DataErrorHandler()
            DataErrorView(data = detailState.value)
            if (detailState.value.isSuccess() && detailResponse.value != null) {
                // For an edit, addressResponse is null, so city, country and postal code come from
                // the detail alone; creationData is the update state, so the form reflects the
                // update's progress.
                ActionDetailContent(
                    navHostController = navHostController,
                    dataHolder = draftState.value,
                    photos = detailState.value.value?.detail?.images,
                    location = location,
                    onSave = { request -> actionViewModel.updateAction(actionId, request) },
                    onPickPhoto = { photoPicker.showForAction(navHostController, actionId, detailResponse.value) },
                    categoriesData = categoriesState.value,
                    onRefreshCategories = actionViewModel::refreshCategories,
                    name = draftName,
                    creationData = updateState.value,
                    detail = detailResponse.value!!.detail,
                    categories = categories.value,
                    photoUploadingData = photoUploadingState.value,
                    isPhotoPickerOpen = photoPicker.isOpen,
                    addressResponse = null
                )
            }
        }
    } else {
        // Creating a new action: the form needs the resolved address first
        if (!addressState.value.isEmpty() && !addressState.value.isLoading()) {
            // For a new event, detail is null, so every field starts empty except city, country
            // and postal code, which come from the resolved address.
            ActionDetailContent(
                navHostController = navHostController,
                dataHolder = draftState.value,
                photos = detailState.value.value?.detail?.images,
                location = location,
                onSave = actionViewModel::createAction,
                onPickPhoto = { photoPicker.show() },
                categoriesData = categoriesState.value,
                onRefreshCategories = actionViewModel::refreshCategories,
                name = draftName,
                creationData = creationState.value,
                detail = null,
                categories = categories.value,
                photoUploadingData = photoUploadingState.value,
                isPhotoPickerOpen = photoPicker.isOpen,
                addressResponse = addressState.value.value as AddressResponse?
            )
        } else {
            // While the address is empty or still loading, a centred loading indicator on the
            // theme background takes the form's place.
            Box(
                Modifier
                    .background(LocalThemeColors.current.background)
                    .screenPadding()
                    .fillMaxSize()
                    .padding(top = AppSpacing.large)
            ) {
                DataLoadingIndicator(Modifier.align(Alignment.Center), addressState.value)
            }
        }
    }
    com.bumptech.glide.c.c(photoPicker)
}

/** Main composable that sets up the Scaffold with TopBar and content. */
@Composable
fun ActionDetailContent(
    navHostController: NavHostController,
    dataHolder: DraftData,
    photos: List<*>?,
    location: Location?,
    onSave: (ActionDetailRequestResponse) -> Unit,
    onPickPhoto: () -> Unit,
    categoriesData: Data<*>,
    onRefreshCategories: () -> Unit,
    name: String?,
    creationData: Data<*>,
    detail: ActionDetailRequestResponse.ActionDetail?,
    categories: List<Category>?,
    photoUploadingData: Data<*>,
    isPhotoPickerOpen: Boolean,
    addressResponse: AddressResponse?
) {
    // The early return on null categories comes before any remember, so the form state below is
    // created only once categories have arrived.
    val density = LocalDensity.current
    val context = LocalContext.current
    if (categories == null) return

    // Remembered without a key, so the address from the first composition is kept; later changes
    // to addressResponse do not reach the fields.
    val address = remember { addressResponse?.address }
    // Keyed on categories: a new list resolves the selection again from detail.categoryId,
    // replacing any pick. With categoryId 5 and a category of id 5 in the list, that one is
    // preselected; if nothing matches or there is no detail, the selection is null.
    val selectedCategory = remember(categories) {
        mutableStateOf(detail?.let { actionDetail -> categories.firstOrNull { it.id == actionDetail.categoryId } })
    }
    val categoryExpanded = remember { mutableStateOf(false) }
    // Visibility 0 counts as private; a new event has a null detail, and null == 0 is false, so it
    // starts public.
    val isPrivate = remember { mutableStateOf(detail?.visibility == 0) }
    val showDiscardDialog = rememberSaveable { mutableStateOf("") }
    val dateFrom = remember { mutableStateOf(detail?.dateFrom2) }
    val dateTo = remember { mutableStateOf(detail?.dateTo2) }
    // Hour and minute are saveable, unlike the dates above, so they survive recreation.
    val hour = rememberSaveable { mutableStateOf(detail?.startHour) }
    val minute = rememberSaveable { mutableStateOf(detail?.startMinute) }
    val showStartDatePicker = remember { mutableStateOf(false) }
    val showEndDatePicker = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }

    // Each field starts from the detail's value, or from an empty string for a new event.
    val nameField = rememberFormField(detail?.name ?: "")
    val descriptionField = rememberFormField(detail?.description ?: "")
    val organizerField = rememberFormField(detail?.organizer ?: "")
    val contactPhoneField = rememberFormField(detail?.contactPhone ?: "")
    val emailField = rememberFormField(detail?.email ?: "")
    val placeField = rememberFormField(detail?.place ?: "")
    val streetField = rememberFormField(detail?.street ?: "")
    val contactEmailField = rememberFormField(detail?.contactEmail ?: "")
    // For these three fields the resolved address wins over the detail, with an empty string as
    // the last fallback.
    val cityField = rememberFormField(address?.city ?: detail?.city ?: "")
    val countryField = rememberFormField(address?.country ?: detail?.country ?: "")
    val postalCodeField = rememberFormField(address?.postalCode ?: detail?.postalCode ?: "")
    val categoryField = rememberCategoryField(selectedCategory.value)
    // An unset start date defaults to the current moment; both dates are shown as the local date's
    // ISO text, for example 2024-03-07. An unset end date shows an empty string.
    val dateFromField = rememberFormattedField(dateFrom.value ?: DateTime(), { date: DateTime ->
        date.toLocalDate().toString()
    })
    val dateToField = rememberFormattedField(dateTo.value, { date: DateTime? ->
        date?.toLocalDate()?.toString() ?: ""
    })
    // Time is kept as "HH:mm:00" only when both hour and minute are picked
    val time = if (hour.value != null && minute.value != null) {
        val hourValue = hour.value ?: 0
        val minuteValue = minute.value ?: 0
        StringBuilder()
            .append(if (hourValue < 10) "0$hourValue" else hourValue.toString())
            .append(":")
            .append(if (minuteValue < 10) "0$minuteValue" else minuteValue.toString())
            .append(":00")
            .toString()
    } else {
        null
    }
    val timeField = rememberFormattedField(time, TimeSuffixTrimmer)
    // Every form field goes into the validator, including the inner field of the category, date
    // and time wrappers.
    val formValidator = rememberFormValidator(
        arrayOf(
            nameField, descriptionField, organizerField, contactPhoneField, emailField, placeField, streetField,
            contactEmailField, contactEmailField, countryField, cityField, postalCodeField, categoryField.field,
            dateFromField.field, dateToField.field, timeField.field
        )
    )

    val contentHeight = remember { mutableStateOf(0.dp) }
    val now = remember { DateTime() }
    // Both predicates capture the same now, fixed at first composition; the end-date predicate
    // also holds the dateFrom state, so it sees the current start date.
    val isStartDateSelectable = remember { IsTodayOrPast(now) }
    val isEndDateSelectable = remember { IsTodayOrPastWithHolder(now, dateFrom) }
    val cameraPhotoUri = remember { mutableStateOf<Uri?>(null) }
    val pendingPhotoUri = remember { mutableStateOf<Uri?>(null) }

    // The body is a separate overload that receives the Scaffold padding together with every state
    // and callback created above.
    Scaffold(
        topBar = { ActionTopBar(navHostController, detail) }
    ) { padding ->
        ActionDetailContent(
            padding, density, contentHeight, name, nameField, descriptionField, onPickPhoto, isPhotoPickerOpen,
            dataHolder, photos, dateFromField, dateToField, timeField, organizerField, contactPhoneField,
            emailField, placeField, streetField, contactEmailField, cityField, countryField, postalCodeField,
            location, context, pendingPhotoUri, cameraPhotoUri, navHostController, showDiscardDialog,
            categoryField, categoryExpanded, categoriesData, onRefreshCategories, selectedCategory,
            showStartDatePicker, showEndDatePicker, showTimePicker, isPrivate, creationData, photoUploadingData,
            detail, formValidator, onSave, hour, minute, dateFrom, dateTo, isStartDateSelectable,
            isEndDateSelectable
        )
    }
}

/** Handle callbacks executed after creating or updating an event/action */
fun navigateToAction(
    actionViewModel: ActionViewModel,
    actionId: Int?,
    navHostController: NavHostController,
    newActionId: Int?,
    actionName: String?
) {
    // The draft is cleared first, whatever the outcome.
    actionViewModel.clearDraft()
    // For a new event, navigation happens only when the create returned an id; without one, only
    // the draft clear and the state reset run.
    if (actionId == null) {
        if (newActionId != null) {
            // The two pops leave this screen and the entry below it before the new route is
            // pushed. For example, id 42 and name "Run\nclub" give
            // main/action?actionId=42&actionName=Run%20club&showCreatedSheet=true, because the
            // newline is removed and the space is encoded.
            navHostController.popBackStackSafely()
            navHostController.popBackStackSafely()
            navHostController.navigate(
                "main/action?actionId={actionId}&actionName={actionName}&showCreatedSheet={showCreatedSheet}"
                    .replace("{actionId}", newActionId.toString())
                    .replace("{actionName}", Uri.encode(actionName?.replace("\n", "") ?: ""))
                    .replace("{showCreatedSheet}", true.toString())
            )
        }
    } else {
        // For an edit, the detail is reloaded and the cached "action_<id>" entry is dropped before
        // returning to the previous screen.
        actionViewModel.refreshAction(actionId)
        actionViewModel.repoContainer.cacheRepository.remove("action_$actionId")
        navHostController.popBackStackSafely()
    }
    // Resetting to empty means the creation success effect no longer sees a success on later
    // recompositions.
    actionViewModel.creationState.value = Data.empty()
}
