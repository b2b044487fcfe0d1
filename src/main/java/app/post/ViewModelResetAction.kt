/*
 * Clears the view model's cached creation result, then asks DataEffects to navigate up.
 */
package app.post

import androidx.navigation.NavController
import ui.photoedit.DataEffects

class ViewModelResetAction(
    private val viewModel: PostDetailViewModel,
    private val navigator: NavController,
    private val actionKind: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.clearCreationCache()
        DataEffects.navigateUpIfNotShown(navigator)
    }
}
