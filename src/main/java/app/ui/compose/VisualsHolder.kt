/*
 * Pairs snackbar visuals with the continuation waiting for their SnackbarResult. Equality and
 * hashing use both fields, so two holders match only when their visuals and continuations are both
 * equal.
 */
package app.ui.compose

import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import kotlinx.coroutines.CancellableContinuation

class VisualsHolder(val visuals: SnackbarVisuals, val theme: CancellableContinuation<SnackbarResult>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisualsHolder) return false
        if (visuals != other.visuals) return false
        if (theme != other.theme) return false
        return true
    }

    override fun hashCode(): Int {
        var result = visuals.hashCode()
        result = 31 * result + theme.hashCode()
        return result
    }
}
