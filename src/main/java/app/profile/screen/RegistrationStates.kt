package app.profile.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.cache2.ConfirmValidator
import app.cache2.Invalid
import app.cache2.PasswordState
import app.cache2.PasswordValidator
import app.cache2.TextValidator
import app.cache2.ValidatorGroup
import app.cache2.Validator
import androidx.lifecycle.viewModelScope
import app.login.SignInViewModel
import app.login.saveChoices
import app.repository.RegistrationFormData
import kotlinx.coroutines.launch

// The e-mail registration's three pages (registration/email/page1-3): each field is app.cache2's
// PasswordState, checked by app.cache2's validators as it is edited, and checked once at the start,
// so that a page with an empty field is not complete.

private fun field(context: Context, validator: Validator) = PasswordState(mutableStateOf(""), false).also {
    it.error_field = validator.validate(context, "")
}

/** Page 1 (AccountScreen): the e-mail, which the backend must not know yet ([checked]), and the password twice. */
class RegistrationPage1State(val viewModel: SignInViewModel, private val context: Context) {
    private val emailValidator = TextValidator(true, 0)
    val flow = field(context, emailValidator)
    val password = PasswordState(mutableStateOf(""), false)
    val confirmPassword = PasswordState(mutableStateOf(""), false)
    private val passwordValidator = PasswordValidator(password, true) { confirmPassword }
    val form = ValidatorGroup(listOf(flow, password, confirmPassword))

    /** True once the backend's e-mail check has answered that no account uses the e-mail. */
    val checked: MutableState<Boolean> = mutableStateOf(false)

    init {
        password.error_field = passwordValidator.validate(context, "")
        confirmPassword.error_field = ConfirmValidator { password }.validate(context, "")
    }

    /** A new e-mail: checked again, its answer still to come. */
    fun refresh(data: String) {
        checked.value = false
        flow.error_field = emailValidator.validate(context, data)
    }

    /** The backend's answer to the e-mail check (its value the e-mail checked); its error is the field's, while the field holds that e-mail. */
    fun onData(data: Data, context: Context) {
        if (data.isLoading() || data.value != flow.text.value) return
        checked.value = data.isSuccess() && flow.text.value.isNotBlank()
        data.error?.let { if (flow.text.value.isNotBlank()) flow.error_field = Invalid(it.message) }
    }

    fun onPasswordChanged(value: String) {
        password.error_field = passwordValidator.validate(context, value)
    }

    fun onConfirmPasswordChanged(value: String) {
        confirmPassword.error_field = ConfirmValidator { password }.validate(context, value)
    }
}

/** Page 2: the first and last name, neither empty (their fields check them as they are edited). */
class RegistrationPage2State(context: Context) {
    private val validator = TextValidator(true, 1)
    val firstname = field(context, validator)
    val lastname = field(context, validator)
    val form = ValidatorGroup(listOf(firstname, lastname))
}

/**
 * Page 3: the gender chosen ([selection], none at first) and the picked avatar's file. The last step
 * sends them at once, so a choice goes into the draft the screen reads ([formState]) as it is made,
 * and into the stored draft.
 */
class RegistrationPage3State(val viewModel: SignInViewModel, private val formState: MutableState<RegistrationFormData>) {
    val selection: MutableState<Int?> = mutableStateOf(null)
    val avatarPath: MutableState<String?> = mutableStateOf(null)

    fun choose(gender: Int?, avatar: String?) {
        selection.value = gender
        avatarPath.value = avatar
        formState.value = formState.value.copy(gender = gender ?: 2, avatarPath = avatar)
        viewModel.viewModelScope.launch { viewModel.registrationStorage.saveChoices(gender ?: 2, avatar) }
    }
}
