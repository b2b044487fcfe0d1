package app.ui.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.VisualTransformation
import app.cache2.BaseConfig
import app.cache2.InputIcon
import app.cache2.keyboardOptions
import app.cache2.NoneValidator
import app.cache2.PasswordState
import app.cache2.TextValidator
import app.cache2.Validator

// The form fields' configurations, on app.cache2's BaseConfig (keyboard, text transformation,
// check, trailing icon), with what a Compose text field takes besides.

/** A field's text, check result and touched flag. */
typealias InputFieldState = PasswordState

/** What runs on each edit of a field. */
fun interface ValueChangeHandler {
    fun onValueChange(value: String)
}

open class FieldConfig(
    keyboardOptions: KeyboardOptions,
    validator: Validator,
    icon: InputIcon?,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val onValueChange: ValueChangeHandler? = null,
    val maxLines: Int = 1,
    val singleLine: Boolean = true,
) : BaseConfig(keyboardOptions, VisualTransformation.None, validator, 0, true, icon, 0)

/** A field that no check holds back: its edits go to [onValueChange], its end shows [icon]. */
class InputConfig(
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: ValueChangeHandler? = null,
    icon: InputIcon? = null,
) : FieldConfig(keyboardOptions, NoneValidator, icon, keyboardActions, onValueChange)

/** A field whose text must not be empty, as ConfigPresets' presets are. */
class InputFieldConfig : FieldConfig {
    /** Words capitalised, and [imeAction] (ImeAction's value) on the keyboard. */
    constructor(imeAction: Int) : super(keyboardOptions(false, 2, 0, imeAction, 22), TextValidator(true, 1), null)

    /** The default keyboard; [flag] is the one its caller passes, read by none. */
    constructor(preset: Int, flag: Boolean) : super(KeyboardOptions.Default, TextValidator(true, 1), null)

    /** A free text of up to [maxLines] lines. */
    constructor(keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, maxLines: Int, singleLine: Boolean) :
        super(keyboardOptions, NoneValidator, null, keyboardActions, null, maxLines, singleLine)
}

/** The options of a choice, labelled [options], and the index chosen. */
class SelectionHolder(val options: List<String>, initial: Int? = null) {
    val selected: MutableState<Int?> = mutableStateOf(initial)
}

/** Opens the device's picker of an image. */
class ImagePicker(val pick: () -> Unit)
