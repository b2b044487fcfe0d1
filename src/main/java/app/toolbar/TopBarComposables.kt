package app.toolbar

import androidx.compose.runtime.Composable

/** The top bars under the holder name some screens call them by. */
object TopBarComposables {
    /** The back icon ([onClick]) and [title]: [TopBarTitle]. */
    @Composable
    fun NavigationIconBox(onClick: () -> Unit, title: String) = TopBarTitle(navigateBack = onClick, title = title)
}
