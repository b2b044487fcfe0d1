/*
 * Holds the arguments of one AppUtils.HostedScreen call and, when Compose invokes it as a restart
 * function, repeats that call with the same navigation controller, system bars, view model and
 * query.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import app.common.util.AppUtils
import app.hosted.HostedViewModel
import app.state.SystemBarsController

/** Reruns AppUtils.HostedScreen (kind 3) when its restart scope is invalidated. */
class HostedScreenRestart(
    private val navController: NavHostController,
    private val systemBars: SystemBarsController,
    private val viewModel: HostedViewModel,
    private val query: String?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * changedArg is ignored, and the stored changed flags are sent on with bit 0 set through
     * updateChangedFlags; for example, a stored 4 becomes 5 before that call.
     */
    override fun invoke(composer: Composer, changedArg: Int) =
        AppUtils.HostedScreen(navController, systemBars, viewModel, query, composer, updateChangedFlags(changed or 1))
}
