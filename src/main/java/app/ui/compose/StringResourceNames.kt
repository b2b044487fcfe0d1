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
}
