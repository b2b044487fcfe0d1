package app.util2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** The click of a view, as the map screens bind it. */
object CommonBindingAdapters {
    fun clickable(modifier: Modifier, clicks: () -> Unit) = modifier.clickable(onClick = clicks)
}

/** Insets of the map screens' bars. */
object AppUtils {
    /** Keeps [modifier]'s content clear of the navigation bar. */
    fun applyCompactPadding(modifier: Modifier) = modifier.navigationBarsPadding()
}
