package widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import barsscreen.BarsScreenViewModel
import helpers.ComposeHelpers
import systemui.SystemBarController

/**
 * Written from its callers (helpers.ComposeHelpers.itemList and systemBarsScreen), because the
 * compiled build's restart lambda is not in the tree: its kind 22 composes the item list again with
 * its items, padding and nav controller, its kind 12 the system bars' screen with its view model,
 * position and controller.
 */
class RestartAction private constructor(
    private val changed: Int,
    private val kind: Int,
    private val items: List<*>?,
    private val contentPadding: PaddingValues?,
    private val navController: NavController,
    private val viewModel: BarsScreenViewModel?,
    private val position: Int,
    private val systemBars: SystemBarController?,
) : (Composer, Int) -> Unit {
    constructor(changed: Int, kind: Int, items: List<*>, contentPadding: PaddingValues, navController: NavController, @Suppress("UNUSED_PARAMETER") flag: Boolean) :
        this(changed, kind, items, contentPadding, navController, null, 0, null)

    constructor(navController: NavController, viewModel: BarsScreenViewModel, position: Int, systemBars: SystemBarController, changed: Int, kind: Int) :
        this(changed, kind, null, null, navController, viewModel, position, systemBars)

    override fun invoke(composer: Composer, ignored: Int) {
        if (kind == 12) {
            ComposeHelpers.systemBarsScreen(navController, viewModel!!, position, systemBars!!, composer, E0.q_2.W(changed or 1))
        } else {
            ComposeHelpers.itemList(items!!, contentPadding!!, navController, composer, E0.q_2.W(changed or 1))
        }
    }
}
