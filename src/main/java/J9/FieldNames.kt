package J9

import app.cache2.BaseConfig
import app.cache2.Validator

// Maps the compiled build's shrunk names of the app's form fields (package J9) onto the classes
// that hold them.

/** A field's configuration: its keyboard options, visual transformation and validator (c). */
typealias k_2 = BaseConfig

/** The field's validator (BaseConfig.decoder). */
val BaseConfig.c: Validator get() = decoder

/** Whether a typed text has the validator's format (Validator.isValidFormat). */
fun Validator.a(value: String): Boolean = isValidFormat(value)

// A form field's state and the group that validates its fields.

/** A form field's state (its text, status and touched flag). */
typealias h_2 = app.cache2.PasswordState

/** The fields of a form, validated together. */
typealias j_2 = app.cache2.ValidatorGroup

// ComposeUiUtils.showGalleryItem's comment field.

/** A flag that the comment field remembers (made true) and hands to its value-change lambda (C0.Z_2's kind 15). */
class p_2(var value: Boolean)

// ---- app.resultutil.AppScreens' missing-profile-data form.

/** A choice's field: [holder]'s options and the one chosen, whose label [a] holds for the form's check. */
class b(val holder: app.ui.input.SelectionHolder, val a: app.cache2.PasswordState)

/** A name's or e-mail's field configuration: [imeAction] on the keyboard; the rest keep their defaults. */
fun l_2(imeAction: Int, visualTransformation: Any? = null, icon: Any? = null, defaults: Int = 0) = app.ui.input.InputFieldConfig(imeAction)

/** A choice's field configuration (the default keyboard). */
fun l_2(preset: Int, flag: Boolean) = app.ui.input.InputFieldConfig(preset, flag)

// The new group session form's name field (ComposeSlotLambda's branch 5, MultiActionLambda's kind 8).

/** The status that a valid text gets (ScrollEventType.VALID's class). */
typealias t_2 = app.cache2.ScrollEventType

/** The field's check result (PasswordState's status). */
fun h_2.a(): app.cache2.StatusResult = error_field

/** The field's text. */
val h_2.a: androidx.compose.runtime.MutableState<String> get() = text

/** Lets the field show its check's result (PasswordState.setTouched). */
fun h_2.b(touched: Boolean) = setTouched(touched)
