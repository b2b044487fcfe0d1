package app.ui.base2

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.form.BaseBindingActivity
import cz.ixderen.argame.R
import kotlin.reflect.KClass

/**
 * Base of the screens that host bottom sheets over a map: [kind] 1 is the game map
 * (GameMapActivity), any other kind the game-ended screen (GameEndedActivity). It picks the
 * layout by kind and hands out the view model and the binding under their own types.
 */
abstract class SheetActivity<VM : ViewModel, B : ViewDataBinding>(
    viewModelClass: KClass<VM>,
    val kind: Int
) : BaseBindingActivity<VM>(if (kind == 1) R.layout.activity_game_map else R.layout.activity_game_ended, viewModelClass) {

    val viewModel: VM
        get() = state

    fun viewModel(): VM = state

    /**
     * The layout's binding; valid between onCreate and onDestroy, as the base's binding is.
     */
    @Suppress("UNCHECKED_CAST")
    fun binding(): B = binding as B
}
