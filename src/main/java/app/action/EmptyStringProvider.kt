package app.action

import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial state holding an empty string.
 */
object EmptyStringProvider : () -> Any? {
    override fun invoke(): Any? {
        // The state starts as an empty string, not null.
        return mutableStateOf("")
    }
}
