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

/** The new group session form's create callback (GroupGamesViewModel's MultiContentLambda kind 4): a session's name and its groups. */
typealias r0_2 = (Any?, Any?) -> Unit

/** Sends the name and the groups (the callback's invoke). */
fun r0_2.h(name: Any?, groups: Any?) = invoke(name, groups)

/** Kind 8 (the new group session form's create button): the name field [state], the chosen groups and the create callback. */
fun Z0_2(state: J9.h_2, selection: O0.t_2<*>, callback: r0_2?, kind: Int): Z0_2 =
    app.ui.compose.MultiActionLambda(state, selection, callback, kind)
