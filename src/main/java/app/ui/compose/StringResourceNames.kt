// Maps the compiled build's made-up holder of ui's string resources (app.ui.compose.StringResources)
// onto ui's stringResource, read on the Composer that hand-driven code holds.
package app.ui.compose

import androidx.compose.runtime.Composer

object StringResources {
    /** stringResource(id). */
    fun stringResource(id: Int, composer: Composer): String =
        app.compose.valueOf(composer) { androidx.compose.ui.res.stringResource(id) }

    /** stringResource(id, formatArgs). */
    fun formattedStringResource(id: Int, formatArgs: Array<Any>, composer: Composer): String =
        app.compose.valueOf(composer) { androidx.compose.ui.res.stringResource(id, *formatArgs) }

    /** The chips of [labels] chosen in [state] (app.chips.ChipGroup), in the compiled form that ComposeLambda's case 13 restarts. */
    fun chips(state: app.chips.ChipGroupState, labels: List<String>, composer: Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { app.chips.ChipGroup(state, labels) }

    /**
     * A text's button on [onClick], in the compiled form that app.search.SaveableLambda's case 2 restarts.
     * Written from its callers, as the compiled build's body is not in the tree: no string is passed or
     * named, so the button shows none.
     */
    fun showText(onClick: Function0<*>, composer: Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { androidx.compose.material3.TextButton(onClick = { onClick() }) {} }

    /** A label's button on [onClick] (SaveableLambda's case 3), written as [showText]. */
    fun showLabel(onClick: Function0<*>, composer: Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { androidx.compose.material3.TextButton(onClick = { onClick() }) {} }
}
