package app.map2

import app.compose.Composer
import app.compose.ComposerUtils
import app.map.helpers.LayoutUtils
import app.map.helpers.TextBindingAdapters
import app.navigation2.NavController
import app.state.SystemBarsController
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 renders panelContent and any other mode renders panelLayout. Both receive the same
 * navigation, state, index and view model.
 */
class PanelActionLambda(
    val navController: NavController,
    val state: SystemBarsController,
    val index: Int,
    val viewModel: MapViewModel,
    mask: Int,
    val mode: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (this.mode) {
            0 -> {
                // Both branches pass flags derived from the fixed value 4105, not from the changed
                // argument.
                val flags = ComposerUtils.updateChangedFlags(4105)
                val viewModel = this.viewModel
                TextBindingAdapters.panelContent(
                    this.navController,
                    this.state,
                    this.index,
                    viewModel,
                    composer,
                    flags
                )
            }
            else -> {
                val flags = ComposerUtils.updateChangedFlags(4105)
                val viewModel = this.viewModel
                LayoutUtils.panelLayout(
                    this.navController,
                    this.state,
                    this.index,
                    viewModel,
                    composer,
                    flags
                )
            }
        }
    }
}
