/*
 * Tests FormViewModel through an empty anonymous subclass built on the Robolectric application.
 * Field errors set by name are mirrored into any flow registered for that field in fieldFlows,
 * joined with newlines into errorText, and they drive hasErrors. submitRequest and handleDataState
 * route each Data state to the success or error callbacks, or to the field named by the state.
 * markPending and clearPending keep isBusy true while any field is pending and echo into
 * pendingPartners flows. Real validators supply the messages, so the email error can be compared
 * with its string resource.
 */
package app.form

import android.app.Application
import app.cache2.Invalid
import app.cache2.PasswordState
import app.cache2.PasswordValidator
import app.cache2.TextValidator
import androidx.compose.runtime.mutableStateOf
import cz.ixderen.argame.data.Data
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A form's field errors, their joined text and its pending server checks. */
@RunWith(RobolectricTestRunner::class)
class FormViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The empty body only makes the class instantiable; each test gets a fresh instance because
     * JUnit recreates the test class.
     */
    private val form = object : FormViewModel(app) {}

    /**
     * A result that is not Invalid throws ClassCastException, so the cast also checks that
     * validation failed.
     */
    private fun messageOf(result: Any) = (result as Invalid).message

    @Test
    fun validatorMessagesBecomeFieldErrorsAndOneJoinedText() = runBlocking {
        val emailFlow = MutableStateFlow<String?>(null)
        // The flow is registered before the error is set, so the field's own flow can be seen
        // receiving the message.
        form.fieldFlows["email"] = emailFlow
        // jan.example.cz has no @, so the text validator yields the email_missing_at message
        // compared below.
        val email = messageOf(TextValidator(true, 0).validate(app, "jan.example.cz"))
        val password = PasswordState(mutableStateOf("abc"), false)
        // The validator must reject "abc"; otherwise messageOf throws.
        val weak = messageOf(PasswordValidator(password, true, null).validate(app, "abc"))
        form.setFieldError("email", email)
        form.setFieldError("password", weak)
        assertEquals(app.getString(cz.ixderen.arthur.R.string.email_missing_at), emailFlow.value)
        // Splitting on newlines and comparing sets accepts the two messages in either order.
        assertEquals(setOf(email, weak), form.errorText.value!!.split("\n").toSet())
        assertTrue(form.hasErrors.value)
        form.clearFieldErrors()
        assertNull(form.errorText.value)
        assertFalse(form.hasErrors.value)
        // A field's own flow is cleared with them.
        assertNull(emailFlow.value)
    }

    @Test
    fun submitRoutesServerErrorsToTheirFieldsAndResultsToTheCallbacks() = runBlocking {
        // A stale name error is set first so the Failure below can be seen replacing it.
        form.setFieldError("name", "stale")
        val succeeded = mutableListOf<Data<String>>()
        val failed = mutableListOf<Data<String>>()
        // Four states in order: Loading and Success go to onSuccess, while Error and Failure go to
        // onError and also land on the field named by each state's first argument.
        form.submitRequest(
            request = { flowOf(Data.Loading("email"), Data.Error<String>("email", "Taken"), Data.Failure<String>("name", null), Data.Success("email", "ok")) },
            onSuccess = { succeeded += it },
            onError = { failed += it },
        )
        // simpleName compares only the state classes, not their payloads.
        assertEquals(listOf("Loading", "Success"), succeeded.map { it::class.simpleName })
        assertEquals(2, failed.size)
        assertEquals("Taken", form.fieldErrors["email"])
        // A failure without a message names its exception, here none.
        assertEquals("null", form.fieldErrors["name"])
        // Both field errors are joined; the stale one is gone because the failure replaced it.
        assertEquals(setOf("Taken", "null"), form.errorText.value!!.split("\n").toSet())
    }

    @Test
    fun busyLastsWhileAnyFieldIsPendingAndDataStatesDriveIt() = runBlocking {
        val emailBusy = MutableStateFlow(false)
        // The partner flow shows whether the email field alone is pending, while isBusy covers
        // every field.
        form.pendingPartners["email"] = emailBusy
        form.markPending("email")
        form.markPending("name")
        assertTrue(emailBusy.value)
        form.clearPending("email")
        assertFalse(emailBusy.value)
        // name is still pending, so isBusy stays true after email clears.
        assertTrue(form.isBusy.value)
        form.clearPending("name")
        assertFalse(form.isBusy.value)

        // Loading makes the form busy; the Success below passes its data, 7, to onSuccess and
        // clears busy.
        form.handleDataState(Data.Loading<String>("email"), onSuccess = {})
        assertTrue(form.isBusy.value)
        var got: Any? = null
        form.handleDataState(Data.Success("email", 7), onSuccess = { got = it })
        assertEquals(7, got)
        assertFalse(form.isBusy.value)
        // Without an onError the error lands on its field.
        form.handleDataState(Data.Error<String>("email", "Taken"), onSuccess = {})
        assertEquals("Taken", form.fieldErrors["email"])
        var handled: Data.Failure<*>? = null
        // With onFailure given, the failure goes to that callback and no error is written for
        // name.
        form.handleDataState(Data.Failure<String>("name", IllegalStateException("down")), onSuccess = {}, onFailure = { handled = it })
        assertEquals("down", handled!!.exception!!.message)
        assertNull(form.fieldErrors["name"])
    }
}
