package C0

// A tap's action, as the sign-in screen and the place detail take it.
typealias Z0_2 = () -> Unit

/**
 * A dropdown's item click (app.search.ScreenLambda2's item list, the compiled build's merged click
 * lambda of kind 23): hands the item to [onSelect] and closes the menu that [expanded] opens.
 */
@Suppress("UNCHECKED_CAST")
fun Z0_2(onSelect: Function1<*, *>, item: Any?, expanded: androidx.compose.runtime.MutableState<*>, kind: Int): Z0_2 = {
    (onSelect as (Any?) -> Any?)(item)
    (expanded as androidx.compose.runtime.MutableState<Boolean>).value = false
}
