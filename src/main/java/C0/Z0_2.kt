package C0

// A tap's action, as the sign-in screen and the place detail take it.
typealias Z0_2 = () -> Unit

/**
 * The compiled build's merged click lambda C0.Z0_2 is app.ui.compose.MultiActionLambda: kind 23 (a
 * dropdown's item click, app.search.ScreenLambda2's item list) hands the item to [onSelect] and
 * closes the menu that [expanded] opens.
 */
fun Z0_2(onSelect: Function1<*, *>, item: Any?, expanded: androidx.compose.runtime.MutableState<*>, kind: Int): Z0_2 =
    app.ui.compose.MultiActionLambda(onSelect, item, expanded, kind)
