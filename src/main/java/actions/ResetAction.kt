package actions

import app.navigation.AppViewModel

/**
 * The developer options' reset (kind 2, the only one created): asks the location tracker for a
 * fresh fix at once (AppViewModel.forceLocationRefresh).
 */
class ResetAction(private val viewModel: AppViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.forceLocationRefresh()
}
