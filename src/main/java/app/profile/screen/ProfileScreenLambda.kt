/*
 * Renders the profile screen body in one of two layouts, chosen by `mode`, which is fixed by the
 * secondary constructor used. The private primary constructor stores every argument in an untyped
 * slot, and `invoke` casts each slot back to the type that constructor put there. In step mode,
 * the `StepContent` flow fills the screen, and a bottom-aligned column shows data-state views and
 * a `BottomActionButton` wired to a `NextStepAction`. In form mode, a scrolling column shows a
 * headline with the avatar, the input fields, a selection field with its dialog, a clickable text
 * and data-state views. `state` holds the current step data in step mode and the dialog visibility
 * flag in form mode.
 */
package app.profile.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.navigation.FlowController
import app.profile.form.ProfileFormViewModel
import app.theme.AppColors
import app.theme.AppSpacing
import app.theme.Typography
import app.ui.common.Gap
import app.ui.common.ProfileAvatar
import app.ui.data.DataStateView
import app.ui.data.DataStatesView
import app.ui.extensions.SelectionDialog
import app.ui.extensions.insetPadding
import app.ui.extensions.keyboardPadding
import app.ui.fields.InputField
import app.ui.fields.SelectInputField
import app.ui.input.ImagePicker
import app.ui.input.InputFieldConfig
import app.ui.input.InputFieldState
import app.ui.input.SelectionHolder
import app.ui.modifiers.columnFill
import app.ui.modifiers.rowFill
import app.ui.steps.BottomActionButton
import app.ui.steps.StepContent
import com.bumptech.glide.SectionHeadline
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import java.io.File

// Screen body content: mode 0 shows the step flow with its action button,
// any other mode shows the form with the input fields and the profile image.
class ProfileScreenLambda private constructor(
    val mode: Int,
    val firstItem: Any?,
    val secondItem: Any?,
    val thirdItem: Any?,
    val callback: Any?,
    val data: Any?,
    val data1: Any?,
    val data2: Any?,
    val data3: Any?,
    val file: Any?,
    val holder: Any?,
    val helper: Any?,
    val state: MutableState<*>
) {
    /**
     * Form mode (1): the three fields fill the item slots, `onTextClick` goes to `callback`, the
     * image picker to `holder`, the selection holder to `helper` and the dialog flag to `state`.
     */
    constructor(
        firstField: InputFieldState,
        secondField: InputFieldState,
        thirdField: InputFieldState,
        onTextClick: () -> Unit,
        data: Data,
        data1: Data,
        data2: Data,
        data3: Data,
        file: File,
        imagePicker: ImagePicker,
        selectionHolder: SelectionHolder,
        dialogVisible: MutableState<Boolean>
    ) : this(
        1, firstField, secondField, thirdField, onTextClick, data, data1, data2, data3, file,
        imagePicker, selectionHolder, dialogVisible
    )

    /**
     * Step mode (0): `otherData` goes to `data1`, the two extra states to `data2` and `data3`,
     * `step` to `file`, the view model to `holder`, `progress` to `helper` and `currentData` to
     * `state`. The casts in `invoke` read the slots in this exact order, so a change here must be
     * matched there or composition throws `ClassCastException`.
     */
    constructor(
        firstController: FlowController,
        secondController: FlowController,
        stepOne: StepOneState,
        stepTwo: StepTwoState,
        stepThree: StepThreeState,
        currentData: MutableState<Data>,
        otherData: MutableState<Data>,
        step: MutableIntState,
        viewModel: ProfileFormViewModel,
        extraState: MutableState<*>,
        otherExtraState: MutableState<*>,
        progress: MutableFloatState
    ) : this(
        0, firstController, secondController, stepOne, stepTwo, stepThree, otherData, extraState,
        otherExtraState, step, viewModel, progress, currentData
    )

    /**
     * The casts to `MutableState<Boolean>` and `() -> Unit` cannot be checked at runtime because
     * of type erasure, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Only the two secondary constructors can build an instance, so `mode` is always 0 or 1
        // and the else branch is form mode.
        if (mode == 0) {
            val currentData = state
            Box(modifier = Modifier.fillMaxSize()) {
                val secondController = secondItem as FlowController
                val stepOne = thirdItem as StepOneState
                val stepTwo = callback as StepTwoState
                val stepThree = data as StepThreeState
                // The step content is declared first in the `Box`, so the bottom column below is
                // drawn over it.
                StepContent(firstItem as FlowController, secondController, paddingValues, stepOne, stepTwo, stepThree)
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter).insetPadding().keyboardPadding()
                        .padding(bottom = AppSpacing.screenBottom)
                ) {
                    // Reading `currentData.value` during composition subscribes this column, so a
                    // new data value recomposes the views and the button.
                    val value = currentData.value as Data
                    val otherData = data1 as MutableState<*>
                    // Both data values are shown together first, then each on its own.
                    DataStatesView(arrayOf(value, otherData.value as Data))
                    DataStateView(data = currentData.value as Data)
                    DataStateView(data = otherData.value as Data)
                    // The action button is composed only while the current data reports this
                    // condition as true; otherwise the column holds only the data views.
                    if ((currentData.value as Data).isActionButtonSingleTimeVisible()) {
                        val step = file as MutableIntState
                        // The label depends on the step: step 2 uses one string and every other
                        // step uses another.
                        val text = stringResource(if (step.intValue == 2) 2131886807 else 2131886503)
                        // A new action object is built on each recomposition and receives the step
                        // counter, the progress state and both extra states that the constructor
                        // stored.
                        val onNext = NextStepAction(
                            holder as ProfileFormViewModel,
                            secondController,
                            stepOne,
                            stepTwo,
                            stepThree,
                            step,
                            data2 as MutableState<*>,
                            data3 as MutableState<*>,
                            helper as MutableFloatState
                        )
                        // The step is read here and at the label, so the button recomposes when
                        // the step changes. For example, step 1 enables it only when
                        // `stepTwo.form.isValid()` holds.
                        val currentStep = step.intValue
                        BottomActionButton(
                            onClick = onNext,
                            text = text,
                            // The button is enabled once the current step's input is complete
                            enabled = when (currentStep) {
                                // On the first step, a valid form alone is not enough; the checked
                                // flag must also be true.
                                0 -> stepOne.form.isValid() && stepOne.checked.value
                                1 -> stepTwo.form.isValid()
                                else -> stepThree.selection.value != null
                            }
                        )
                    }
                }
            }
        } else {
            // This is the same `MutableState<Boolean>` passed as `dialogVisible`; the field's
            // click sets it to true and the dialog's dismiss sets it to false.
            val dialogState = state as MutableState<Boolean>
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                        .padding(paddingValues)
                        .padding(horizontal = AppSpacing.screenHorizontal),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.screenHorizontal)) {
                        SectionHeadline(text = stringResource(2131886791))
                        Gap(Modifier.rowFill(1f))
                        val profile = data3 as Data
                        // The avatar appears only when the profile data reports success; otherwise
                        // the row has just the headline and the gap.
                        if (profile.isSuccess()) {
                            // The value is cast as nullable, so a null user gives a null image URL
                            // instead of a failed cast.
                            val user = profile.value as UserMeV2?
                            val imageUrl = user?.profileImageUrl
                            ProfileAvatar(imageUrl, file as File, holder as ImagePicker, 64, true)
                        }
                    }
                    InputField(
                        state = firstItem as InputFieldState,
                        config = InputFieldConfig(6),
                        label = stringResource(2131886788)
                    )
                    InputField(
                        state = secondItem as InputFieldState,
                        config = InputFieldConfig(6),
                        label = stringResource(2131886790)
                    )
                    // The dialog sits in the same `Box` as the field that opens it.
                    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                        val selectionHolder = helper as SelectionHolder
                        SelectInputField(
                            config = InputFieldConfig(0, false),
                            holder = selectionHolder,
                            label = stringResource(2131886789),
                            onClick = { dialogState.value = true }
                        )
                        // Reading the flag here subscribes this scope, so setting it from
                        // `onClick` recomposes it and passes the new visibility to the dialog.
                        val dialogVisible = dialogState.value
                        SelectionDialog(dialogVisible, { dialogState.value = false }, selectionHolder)
                    }
                    // Unlike the two fields above, this one is multi-line, showing up to 4 lines,
                    // with sentence capitalization and autocorrect.
                    InputField(
                        state = thirdItem as InputFieldState,
                        config = InputFieldConfig(
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Sentences,
                                autoCorrect = true,
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Default
                            ),
                            keyboardActions = KeyboardActions.Default,
                            maxLines = 4,
                            singleLine = false
                        ),
                        label = stringResource(2131886784)
                    )
                    // `clip` comes before `clickable`, so the click indication is clipped to the
                    // circle shape; `padding` comes after it, so the padded area also responds to
                    // taps.
                    Text(
                        text = stringResource(2131886783),
                        modifier = Modifier.clip(CircleShape).clickable(onClick = callback as () -> Unit)
                            .padding(horizontal = 24.dp, vertical = 8.dp),
                        color = AppColors.palette.accent,
                        style = Typography.actionText
                    )
                    // `data`, `data1` and `data2` are each shown alone, then `data` and `data1`
                    // are shown together at the bottom.
                    val firstData = data as Data
                    DataStateView(data = firstData)
                    val secondData = data1 as Data
                    DataStateView(data = secondData)
                    DataStateView(data = data2 as Data)
                    Gap(Modifier.columnFill(1f))
                    DataStatesView(arrayOf(firstData, secondData))
                }
            }
        }
    }
}
