package app.place

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Supplies a new text state holding an empty string
object EmptyTextSupplier : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> {
        // Each call returns a new state, so callers never share text.
        return mutableStateOf("")
    }
}
