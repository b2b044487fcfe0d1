/*
 * Builds the screen for viewing and submitting an action. It has a scrolling form (title, map
 * preview, name and description, category dropdown, attachments, dates and time, contact, address,
 * consent) and a bottom bar anchored over it that shows loading, errors and the submit button. It
 * also shows three picker dialogs. All state is hoisted: the caller passes every field state and
 * MutableState, and this function only reads them and flips flags in click handlers. The bar
 * writes its measured height into bottomBarHeight, and the column reads it back as bottom padding,
 * so the layout settles after one extra recomposition. Each picker opens while its show flag is
 * true, and its confirm button receives the same flag.
 */
package app.action

import android.content.Context
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import fields.FormSelectField
import fields.FormTextField
import form.FieldIcon
import form.FieldOptions
import form.FormState
import form.SelectFieldState
import form.TextAreaOptions
import form.TextFieldState
import map.LocationMap
import media.AttachmentSection
import media.ImageSelection
import org.joda.time.DateTime
import state.DataErrorText
import state.DataLoadingIndicator
import theme.AppColors
import theme.AppDimens
import theme.AppTypography

/**
 * The opt-in is needed because DatePicker, DatePickerDialog, TimePicker and their remember*State
 * functions are experimental Material3 APIs. Nullable inputs degrade quietly: a null subtitle
 * renders empty text, and a null location hides the map. None of the remember blocks below has
 * keys, so each keeps the state objects it captured on first composition. Callers must pass the
 * same MutableState instances on every recomposition, or those handlers will write to stale state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ActionDetailContent(
    paddingValues: PaddingValues,
    density: Density,
    bottomBarHeight: MutableState<Dp>,
    subtitle: String?,
    nameField: TextFieldState,
    descriptionField: TextFieldState,
    onAddImage: () -> Unit,
    imagesEnabled: Boolean,
    imageSelection: ImageSelection,
    images: List<*>?,
    dateFromField: SelectFieldState,
    dateToField: SelectFieldState,
    timeField: SelectFieldState,
    contactFirstNameField: TextFieldState,
    contactLastNameField: TextFieldState,
    contactEmailField: TextFieldState,
    contactPhoneField: TextFieldState,
    streetField: TextFieldState,
    cityField: TextFieldState,
    houseNumberField: TextFieldState,
    regionField: TextFieldState,
    zipCodeField: TextFieldState,
    location: Location?,
    context: Context,
    mapState: MutableState<*>,
    markerState: MutableState<*>,
    navController: NavHostController,
    errorMessage: MutableState<String>,
    categoryField: SelectFieldState,
    categoryMenuExpanded: MutableState<Boolean>,
    categoriesData: Data<*>,
    onRetryCategories: () -> Unit,
    categoryState: MutableState<*>,
    showDateFromPicker: MutableState<Boolean>,
    showDateToPicker: MutableState<Boolean>,
    showTimePicker: MutableState<Boolean>,
    consentChecked: MutableState<Boolean>,
    detailData: Data<*>,
    submitData: Data<*>,
    actionDetail: ActionDetailRequestResponse.ActionDetail?,
    formState: FormState,
    onSubmit: (ActionDetailRequestResponse) -> Unit,
    hourState: MutableState<*>,
    minuteState: MutableState<*>,
    dateFrom: MutableState<DateTime?>,
    dateTo: MutableState<DateTime?>,
    dateFromValidator: (Long) -> Boolean,
    dateToValidator: (Long) -> Boolean,
): Unit {
    // A Box root lets the bottom bar be aligned to BottomCenter on top of the scrolling column
    // instead of being laid out after it.
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // Because verticalScroll comes before the padding modifiers, the insets and the bottom
        // padding are inside the scrolled content and scroll with it. The bottom padding follows
        // bottomBarHeight, which starts at the caller's value until the bar has been positioned
        // once.
        Column(
            Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .navigationBarsPadding()
                .statusBarsPadding()
                .padding(bottom = bottomBarHeight.value)
        ) {
            // Every section heading below repeats this pattern: a string resource, full width,
            // screen padding, primary text colour and title style.
            Text(
                text = stringResource(2131886271),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                color = AppColors.current().text,
                style = AppTypography.title,
            )
            // A null subtitle falls back to an empty string, so this Text is still composed.
            Text(
                text = subtitle ?: "",
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                color = AppColors.current().text,
                style = AppTypography.body,
            )

            // Map preview of the action location
            Box(
                Modifier.padding(horizontal = AppDimens.screenPadding)
                    .fillMaxWidth()
                    .height(256.dp)
                    .clip(RoundedCornerShape(16.dp))
            ) {
                // The map is shown only for a non-null location that passes isValidLatLng.
                // Otherwise the clipped 256dp box stays empty but still takes its space.
                if (location != null && location.isValidLatLng()) {
                    // This logs the coordinates each time this branch recomposes, not only when
                    // the map first appears.
                    Log.d("devlog", "location: " + location.latLngString())
                    // The ready callback is built from context, the location and the map and
                    // marker states, so LocationMap gets the state objects it may update once the
                    // map is ready.
                    LocationMap(
                        Modifier.matchParentSize(),
                        location,
                        onLocationMapReady(context, location, mapState, markerState),
                        false,
                        16.0,
                    )
                    // This Spacer is declared after the map, so it sits on top and catches every
                    // tap, opening the full map through the nav controller instead of letting the
                    // preview handle gestures.
                    Spacer(Modifier.matchParentSize().clickable(onClick = { openLocationMap(navController) }))
                }
            }

            // The error line is shown whenever the shared message is not blank. ActionSubmitButton
            // receives the same state further down.
            AnimatedVisibility(visible = !errorMessage.value.isBlank()) {
                Text(text = errorMessage.value)
            }

            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(2131886264),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                color = AppColors.current().text,
                style = AppTypography.title,
            )
            // The name field's options come from FieldOptions with two arguments. The contact and
            // address fields below follow the same pattern with their own values.
            FormTextField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                nameField,
                FieldOptions(6, 4),
                stringResource(2131886291),
            )
            // The description uses TextAreaOptions rather than FieldOptions.
            FormTextField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                descriptionField,
                TextAreaOptions(),
                stringResource(2131886289),
            )

            // The select field and its DropdownMenu share this Box, so the menu is anchored to the
            // box that holds the field.
            Box(Modifier.fillMaxWidth().wrapContentSize()) {
                // The trailing icon toggles the menu, whereas tapping the field body (see
                // onCategoryClick) only opens it.
                val onCategoryIconClick = remember { { categoryMenuExpanded.value = !categoryMenuExpanded.value } }
                val categoryOptions = FieldOptions(true, FieldIcon(ActionFieldIcon.CATEGORY, onCategoryIconClick, null))
                val categoryLabel = stringResource(2131886280)
                val onCategoryClick = remember { { categoryMenuExpanded.value = true } }
                FormSelectField(
                    Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                    categoryOptions,
                    categoryField,
                    categoryLabel,
                    onCategoryClick,
                )
                // Dismissing, for example by tapping outside, only clears the flag. The category
                // selection is left to CategoryMenuContent.
                val onCategoryMenuDismiss = remember { { categoryMenuExpanded.value = false } }
                DropdownMenu(
                    expanded = categoryMenuExpanded.value,
                    onDismissRequest = onCategoryMenuDismiss,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                ) {
                    // The menu content gets the categories data, the retry callback, the category
                    // state, the field and the expanded flag. This lets it show loading or error
                    // rows, retry, and close the menu itself after a choice.
                    CategoryMenuContent(
                        categoriesData,
                        onRetryCategories,
                        categoryState,
                        categoryField,
                        categoryMenuExpanded,
                    )
                }
            }

            Text(
                text = stringResource(2131886295),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                color = AppColors.current().text,
                style = AppTypography.title,
            )
            Spacer(Modifier.height(12.dp))
            // Adding images is delegated to onAddImage. imagesEnabled and imageSelection are
            // passed through to the attachment section unchanged.
            AttachmentSection.Content(
                Modifier.padding(horizontal = AppDimens.screenPadding),
                onAddImage,
                imagesEnabled,
                imageSelection,
                images,
            )

            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(2131886269),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                color = AppColors.current().text,
                style = AppTypography.title,
            )
            // For each of the date from, date to and time fields, the icon and the field body both
            // set the same show flag, so either tap opens that picker.
            val onDateFromIconClick = remember { { showDateFromPicker.value = true } }
            val dateFromOptions = FieldOptions(true, FieldIcon(ActionFieldIcon.DATE_FROM, onDateFromIconClick, null))
            val dateFromLabel = stringResource(2131886266)
            val onDateFromClick = remember { { showDateFromPicker.value = true } }
            FormSelectField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                dateFromOptions,
                dateFromField,
                dateFromLabel,
                onDateFromClick,
            )
            val onDateToIconClick = remember { { showDateToPicker.value = true } }
            // The first FieldOptions argument here is false, while the date-from field passes
            // true.
            val dateToOptions = FieldOptions(false, FieldIcon(ActionFieldIcon.DATE_TO, onDateToIconClick, null))
            val dateToLabel = stringResource(2131886267)
            val onDateToClick = remember { { showDateToPicker.value = true } }
            FormSelectField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                dateToOptions,
                dateToField,
                dateToLabel,
                onDateToClick,
            )
            val onTimeIconClick = remember { { showTimePicker.value = true } }
            val timeOptions = FieldOptions(false, FieldIcon(ActionFieldIcon.TIME, onTimeIconClick, null))
            val timeLabel = stringResource(2131886268)
            val onTimeClick = remember { { showTimePicker.value = true } }
            // The time field only displays a value. The chosen hour and minute are kept in
            // hourState and minuteState by TimeConfirmButton.
            FormSelectField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                timeOptions,
                timeField,
                timeLabel,
                onTimeClick,
            )

            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(2131886287),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                color = AppColors.current().text,
                style = AppTypography.title,
            )
            // A secondary-coloured body text placed directly under the contact heading.
            Text(
                text = stringResource(2131886285),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                color = AppColors.current().textSecondary,
                style = AppTypography.body,
            )
            FormTextField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                contactFirstNameField,
                FieldOptions(6, 5),
                stringResource(2131886292),
            )
            FormTextField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                contactLastNameField,
                FieldOptions(6, 5),
                stringResource(2131886286),
            )
            FormTextField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                contactEmailField,
                FieldOptions(6, null, null, 28),
                stringResource(2131886290),
            )
            // The input filter keeps digits only, so typing "+420 123" stores "420123". Spaces, a
            // plus sign and dashes can never reach the field state.
            FormTextField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                contactPhoneField,
                FieldOptions(8, false),
                stringResource(2131886293),
                inputFilter = { it.filter { char -> char.isDigit() } },
            )

            Text(
                text = stringResource(2131886277),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                color = AppColors.current().text,
                style = AppTypography.title,
            )
            FormTextField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                streetField,
                FieldOptions(6, 5),
                stringResource(2131886299),
            )
            FormTextField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                cityField,
                FieldOptions(6, 5),
                stringResource(2131886283),
            )
            FormTextField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                houseNumberField,
                FieldOptions(6, 4),
                stringResource(2131886284),
            )
            FormTextField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                regionField,
                FieldOptions(6, 4),
                stringResource(2131886288),
            )
            // The zip code's options use the two-argument form with false, like the phone field.
            FormTextField(
                Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                zipCodeField,
                FieldOptions(5, false),
                stringResource(2131886296),
            )

            Text(
                text = stringResource(2131886298),
                modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.screenPadding),
                color = AppColors.current().text,
                style = AppTypography.title,
            )
            // Tapping the row toggles consent, while the checkbox sets the exact value it reports.
            // Both write the same state, so the two controls always agree.
            val onConsentRowClick = remember { { consentChecked.value = !consentChecked.value } }
            Row(
                Modifier.fillMaxWidth()
                    .height(62.dp)
                    .background(AppColors.current().surface)
                    .clickable(onClick = onConsentRowClick)
                    .padding(horizontal = AppDimens.screenPadding, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The consent label is cut to one line with an ellipsis so it fits the fixed 62dp
                // row height.
                Text(
                    text = stringResource(2131886297),
                    modifier = Modifier.weight(1f),
                    color = AppColors.current().text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.title,
                )
                val onConsentCheckedChange = remember { { checked: Boolean -> consentChecked.value = checked } }
                Checkbox(checked = consentChecked.value, onCheckedChange = onConsentCheckedChange)
            }

            // Keeps the last items reachable above the bottom bar
            Spacer(Modifier.imePadding().height(AppDimens.barBottomPadding * 2 + bottomBarHeight.value))
        }

        // Bottom bar; its measured height is stored so the form can leave room for it
        val onBottomBarPositioned = remember(density) {
            { coordinates: LayoutCoordinates ->
                bottomBarHeight.value = with(density) { coordinates.size.height.toDp() }
            }
        }
        // The bar is drawn over the bottom of the column. Its navigation bar and IME padding lift
        // the bar's content above the system bar and the on-screen keyboard, and its height is
        // reported through onBottomBarPositioned.
        Box(
            Modifier.align(Alignment.BottomCenter)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppColors.current().surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .shadow(
                    12.dp,
                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                    ambientColor = MaterialTheme.colorScheme.onBackground,
                    spotColor = MaterialTheme.colorScheme.background,
                )
                .navigationBarsPadding()
                .imePadding()
                .padding(top = AppDimens.barTopPadding, bottom = AppDimens.barBottomPadding)
                .onGloballyPositioned(onBottomBarPositioned)
        ) {
            // Both loading indicators share one centred 52dp slot, so whichever request is loading
            // shows in the same place, and the slot keeps its height when neither is loading.
            Box(Modifier.fillMaxWidth().height(52.dp), contentAlignment = Alignment.Center) {
                DataLoadingIndicator(data = detailData)
                DataLoadingIndicator(data = submitData)
            }
            Column(Modifier.fillMaxWidth()) {
                // Error texts for the detail load and for submission are stacked above the button.
                DataErrorText(data = detailData)
                DataErrorText(data = submitData)
                // An error in the categories data adds only 12dp of space here. That error itself
                // is shown inside the category menu.
                if (categoriesData.isError()) {
                    Spacer(Modifier.height(12.dp))
                }
                // The button needs detailData to allow it and no submit in progress. It is hidden
                // while a submit is loading, so it cannot be pressed again until that request
                // finishes.
                AnimatedVisibility(visible = detailData.isActionButtonVisible() && !submitData.isLoading()) {
                    // All field states, the shared error message, the time states, consent, the
                    // form state, location and the loaded detail go to ActionSubmitButton. It
                    // builds the request and passes it to onSubmit.
                    ActionSubmitButton(
                        errorMessage,
                        hourState,
                        minuteState,
                        consentChecked,
                        dateToField,
                        dateFromField,
                        categoryField,
                        cityField,
                        regionField,
                        contactFirstNameField,
                        contactLastNameField,
                        houseNumberField,
                        nameField,
                        descriptionField,
                        contactPhoneField,
                        streetField,
                        zipCodeField,
                        contactEmailField,
                        formState,
                        context,
                        location,
                        actionDetail,
                        onSubmit,
                    )
                }
            }
        }

        // The dialog exists only while its flag is true. Leaving this branch drops the remembered
        // picker state, so each opening starts again from the current dateFrom, with no
        // preselected day when dateFrom is null.
        if (showDateFromPicker.value) {
            val dateFromPickerState = rememberDatePickerState(initialSelectedDateMillis = dateFrom.value?.millis)
            val onDateFromDismiss = remember { { showDateFromPicker.value = false } }
            // The confirm button gets both date fields and both DateTime states, so confirming a
            // start date can also change the end date and its field.
            DatePickerDialog(
                onDismissRequest = onDateFromDismiss,
                confirmButton = {
                    DateFromConfirmButton(
                        dateFromPickerState,
                        dateFromField,
                        dateToField,
                        dateFrom,
                        dateTo,
                        showDateFromPicker,
                    )
                },
            ) {
                // The validator receives a day as epoch millis and decides whether that day can be
                // picked.
                DatePicker(state = dateFromPickerState.selectableBy(dateFromValidator))
            }
        }

        if (showDateToPicker.value) {
            // The calendar always opens on the current month, even when a later dateTo is
            // selected. For example, with dateTo in three months the picker shows today's month
            // and the selected day is three pages ahead.
            val dateToPickerState = rememberDatePickerState(
                initialSelectedDateMillis = dateTo.value?.millis,
                initialDisplayedMonthMillis = DateTime().millis,
            )
            val onDateToDismiss = remember { { showDateToPicker.value = false } }
            // The confirm button gets dateFrom as well as dateTo, so the chosen end date can be
            // checked against the start.
            DatePickerDialog(
                onDismissRequest = onDateToDismiss,
                confirmButton = {
                    DateToConfirmButton(dateToPickerState, dateToField, dateTo, dateFrom, showDateToPicker)
                },
            ) {
                // dateToValidator limits the selectable end dates in the same way as the start
                // picker's validator.
                DatePicker(state = dateToPickerState.selectableBy(dateToValidator))
            }
        }

        if (showTimePicker.value) {
            // The time picker state is not seeded from hourState or minuteState, so the dial opens
            // at the library's default time every time, not at the time chosen before.
            val timePickerState = rememberTimePickerState()
            val onTimeDismiss = remember { { showTimePicker.value = false } }
            // A DatePickerDialog is used as the container for the TimePicker. Its confirm button
            // copies the hour and minute into the shared states and the time field.
            DatePickerDialog(
                onDismissRequest = onTimeDismiss,
                confirmButton = {
                    TimeConfirmButton(timePickerState, hourState, minuteState, timeField, showTimePicker)
                },
            ) {
                // The picked time stays only in timePickerState until confirmation. Dismissing the
                // dialog discards it.
                TimePicker(state = timePickerState)
            }
        }
    }
}
