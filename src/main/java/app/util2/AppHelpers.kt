package app.util2

import androidx.compose.foundation.layout.imePadding
import androidx.compose.ui.Modifier

/** Shared layout helpers of the app's screens. */
object AppHelpers {
    /** A list under a text field: it keeps clear of the keyboard while the field is typed in. */
    @JvmStatic
    fun lazyListModifier(modifier: Modifier): Modifier = modifier.imePadding()
}
