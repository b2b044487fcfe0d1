package app.cache2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Holds the text, the validation result and the touched flag of an input. */
class PasswordState(@JvmField val text: MutableState<String>,
                    touched: Boolean
) {
    /**
     * A new input reports valid until a validator writes an error.
     */
    val error: MutableState<StatusResult> =
        mutableStateOf(ScrollEventType.VALID)
    val touched: MutableState<Boolean> = mutableStateOf(touched)
    fun setTouched(newValue: Boolean) : Unit  = run {
        this.touched.value = newValue
    }
    /**
     * Reads and writes the same state as error.
     */
    var error_field : StatusResult
        @JvmName("getStatus") get() = this.error.value
        set(newValue) = run {this.error.value = newValue}
    fun setError(newValue: StatusResult) : Unit = run {
        this.error.value = newValue
    }

    /** The compiled build's name for a check's result that shows no error (see [getError]). */
    object Error {
        object Empty
    }

}

/** The check's result under the compiled build's name: [PasswordState.Error.Empty] unless the text is invalid. */
fun PasswordState.getError(): Any = error.value.takeIf { it is Invalid } ?: PasswordState.Error.Empty

/** Lets the field show its check's result, under the compiled build's name. */
fun PasswordState.setErrorVisible(visible: Boolean) = setTouched(visible)
