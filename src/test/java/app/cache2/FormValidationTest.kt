/*
 * Checks the form validators against Robolectric's application context, so expected messages come
 * from the app's string resources rather than literals. Cases feed text to a validator, directly
 * or through the field jobs, and compare the message of an Invalid result, with null standing for
 * any other result. Password cases share mutable field state, so each test sets a field's text
 * before the check that reads it. Group and job cases read the error a field stores.
 */
package app.cache2

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import cz.ixderen.arthur.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The verdicts and error texts that the registration, profile and place forms rest on. */
@RunWith(RobolectricTestRunner::class)
class FormValidationTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * An Invalid verdict gives its message; any other verdict gives null, which is what the null
     * assertions below expect.
     */
    private fun Validator.check(value: String): String? =
        (validate(context, value) as? Invalid)?.message

    private fun text(id: Int) = context.getString(id)

    private fun field(value: String) = PasswordState(mutableStateOf(value), false)

    // The presets take ImeAction's raw values, as their callers pass them.
    private val next = 6
    private val done = 7

    @Test
    fun emailValidatorNamesTheFirstFault() {
        // With type 0 the email checks run in order and only the first failure is reported: blank,
        // then no at sign, then a malformed address.
        val required = TextValidator(true, 0)
        assertEquals(text(R.string.email_empty), required.check(" "))
        assertEquals(text(R.string.email_missing_at), required.check("jan.example.cz"))
        assertEquals(text(R.string.email_invalid), required.check("jan@"))
        assertEquals(null, required.check("jan.novak@example.cz"))
        // An optional email may stay blank, but what is typed is still checked.
        assertEquals(null, TextValidator(false, 0).check(""))
        assertEquals(text(R.string.email_missing_at), TextValidator(false, 0).check("jan"))
    }

    @Test
    fun plainTextAndMultilineNeedNonBlankTextOnlyWhenRequired() {
        // Any type other than email requires text, whatever its required flag says.
        assertEquals(text(R.string.field_required), TextValidator(false, 1).check(" \n "))
        assertEquals(null, TextValidator(true, 1).check("Brno"))
        assertEquals(text(R.string.field_required), MultilineValidator(true).check("  "))
        assertEquals(null, MultilineValidator(false).check("  "))
        assertEquals(null, NoneValidator.check(""))
        val multiline = MultilineValidator(false)
        // isValidFormat is its own check: rows of text separated by single newlines pass, while a
        // leading newline, an empty row or a space before a break each fail.
        assertTrue(multiline.isValidFormat("one\ntwo"))
        assertFalse(multiline.isValidFormat("\nlead") || multiline.isValidFormat("a\n\nb") || multiline.isValidFormat("a \nb"))
    }

    @Test
    fun confirmationMustMatchThePasswordAsItIsNow() {
        val password = field("Secret1")
        // The lambda is read at every check, so the validator never keeps the password it saw when
        // built; the comparison is case sensitive.
        val confirm = ConfirmValidator({ password })
        assertEquals(text(R.string.confirm_password_empty), confirm.check(""))
        assertEquals(text(R.string.passwords_do_not_match), confirm.check("secret1"))
        assertEquals(null, confirm.check("Secret1"))
        password.text.value = "Other2"
        assertEquals(text(R.string.passwords_do_not_match), confirm.check("Secret1"))
    }

    @Test
    fun passwordNeedsDigitAndUppercaseAndRechecksItsConfirmation() {
        val password = field("")
        val confirmation = field("abc1")
        val validator = PasswordValidator(password, true, { confirmation })
        // The field's text matches the value about to be checked, so the field and the argument
        // agree whichever one the confirmation is compared with.
        password.text.value = "abc1"
        // The confirmation's error is refreshed even when the password itself fails.
        assertEquals(text(R.string.password_needs_digit_and_uppercase), validator.check("abc1"))
        // abc1 has a digit but no capital, yet the confirmation abc1 still equals it and gets a
        // ScrollEventType verdict rather than Invalid.
        assertTrue(confirmation.error_field is ScrollEventType)
        password.text.value = "Abc1"
        assertEquals(null, validator.check("Abc1"))
        // The unchanged confirmation abc1 no longer equals Abc1, so its field now holds the
        // mismatch.
        assertEquals(text(R.string.passwords_do_not_match), (confirmation.error_field as Invalid).message)
        assertEquals(text(R.string.password_needs_digit_and_uppercase), PasswordValidator(password, true, null).check("ABCD"))
        assertEquals(null, PasswordValidator(password, false, null).check("abc"))
    }

    @Test
    fun formIsValidOnlyWhenEveryFieldIsAndSubmitTouchesAll() {
        val name = field("Brno")
        val email = field("x")
        val form = ValidatorGroup(listOf(name, email))
        // No error is stored yet, so the group counts x as valid: allValid reads stored errors and
        // validates nothing.
        assertTrue(form.allValid())
        email.setError(TextValidator(true, 0).validate(context, email.text.value))
        assertFalse(form.allValid())
        // enableAll marks every field touched but leaves stored errors in place, so the form stays
        // invalid.
        form.enableAll()
        assertTrue(name.touched.value && email.touched.value)
        assertFalse(form.allValid())
    }

    @Test
    fun fieldJobsValidateTheCurrentTextAndHandItOn() = runBlocking {
        val state = field("")
        val description = DescriptionHandler()
        val config = ConfigPresets(next)
        state.text.value = " "
        // The job is launched as a suspend block and joined, so the assertion sees the error it
        // wrote from the field's current text; a single space fails the ConfigPresets(next)
        // validator as blank.
        launch(block = LoadPageContinuation(state, config, context, null) as suspend CoroutineScope.() -> Unit).join()
        assertEquals(text(R.string.field_required), (state.error_field as Invalid).message)
        state.text.value = "Ok"
        launch(block = LoadPageContinuation(state, config, context, null) as suspend CoroutineScope.() -> Unit).join()
        assertSame(ScrollEventType.VALID, state.error_field)
        // An optional description accepts blank text.
        state.text.value = ""
        launch(block = LoadPageContinuation(state, description, context, null) as suspend CoroutineScope.() -> Unit).join()
        assertSame(ScrollEventType.VALID, state.error_field)

        val seen = mutableListOf<String>()
        // The job hands the text state's current value to the callback once, so the list holds the
        // empty text set above.
        launch(block = CallbackContinuation({ value: String -> seen += value }, state.text, null) as suspend CoroutineScope.() -> Unit).join()
        assertEquals(listOf(""), seen)
    }

    @Test
    fun presetsPairTheKeyboardWithTheirValidator() {
        // One preset carries keyboard options, visual transformation and validator; this one pairs
        // the email keyboard with the email checks.
        val email = ConfigPresets(done, null, null, 8)
        assertEquals(KeyboardType.Email, email.params.keyboardType)
        assertEquals(ImeAction.Done, email.params.imeAction)
        assertSame(VisualTransformation.None, email.format)
        assertEquals(text(R.string.email_missing_at), (email.decoder.validate(context, "jan") as Invalid).message)

        val name = ConfigPresets(next)
        assertEquals(KeyboardCapitalization.Words, name.params.capitalization)
        assertEquals(ImeAction.Next, name.params.imeAction)
        assertEquals(1, name.retries)
        assertSame(NoneValidator, ConfigPresets(next, 1).decoder)

        // With false the phone preset validates nothing, while 0 with the same flag still yields a
        // TextValidator.
        val phone = ConfigPresets(8, false)
        assertEquals(KeyboardType.Phone, phone.params.keyboardType)
        assertSame(NoneValidator, phone.decoder)
        assertTrue(ConfigPresets(0, false).decoder is TextValidator)

        val description = DescriptionHandler()
        assertEquals(KeyboardCapitalization.Sentences, description.params.capitalization)
        assertEquals(4, description.retries)
        assertFalse(description.useCache)
    }
}
