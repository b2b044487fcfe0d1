// Maps the compiled build's made-up names of app.components onto what they stand for: ActionItemRef
// is the bound reference to a view model's one-string action (the login's checkEmail).
package app.components

typealias ActionItemRef = (String) -> Unit

/** The made-up holder of two composables that app.map.DispatchLambda restarts (variants 7 and 12). */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
object CommonComponents {
    /** A clickable text (UiHelpers.showClickableText). */
    @androidx.compose.runtime.Composable
    fun TextAction(modifier: androidx.compose.ui.Modifier, onClick: () -> Unit, text: String) =
        app.ui.screens.UiHelpers.showClickableText(text, onClick, modifier)

    /** A lazy layout's item kept composed while pinned (foundation's LazyLayoutPinnableItem). */
    @androidx.compose.runtime.Composable
    fun IndexedItem(key: Any?, index: Int, pinnedItems: q0.C_2, content: M0.a_2) =
        androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem(key, index, pinnedItems) { content(androidx.compose.runtime.currentComposer, 0) }
}
