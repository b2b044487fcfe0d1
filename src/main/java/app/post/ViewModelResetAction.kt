package app.post

import V3.B_2
import ui.photoedit.DataEffects

class ViewModelResetAction(
    private val viewModel: PostDetailViewModel,
    private val navigator: B_2,
    private val actionKind: Int
) : () -> Unit {
    /**
     * The creation cache is cleared before navigating up.
     */
    override fun invoke() {
        viewModel.clearCreationCache()
        DataEffects.navigateUpIfNotShown(navigator)
    }
}
