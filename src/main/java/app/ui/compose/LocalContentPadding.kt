package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.compositionLocalOf

/**
 * The padding that the screen's scaffold gives its content (its bars' heights); lists add it below
 * their last item. None where no scaffold provides it.
 */
val LocalContentPadding = compositionLocalOf { PaddingValues() }
