package ui.photoedit

import androidx.compose.runtime.mutableStateOf

/** The camera permission's request: whether it is asked now, and whether it was answered. */
class VisibilityState {
    val requestedState = mutableStateOf(false)
    val handledState = mutableStateOf(false)
    /** As the photo picker's dialog: true while picked photos are being copied. */
    val busyState = mutableStateOf(false)
}
