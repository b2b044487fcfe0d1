package app.ui.base2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import ui.sheet.BottomSheetContainer
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.form.BaseBindingActivity
import cz.ixderen.argame.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * Base of the screens that host bottom sheets over a map: [kind] 1 is the game map
 * (GameMapActivity), any other kind the game-ended screen (GameEndedActivity). It picks the
 * layout by kind and hands out the view model and the binding under their own types. Like the
 * other game screens it is its own Hilt component holder, so Hilt builds its view model. It binds
 * the layout's bottom sheets to their behaviour.
 */
abstract class SheetActivity<VM : ViewModel, B : ViewDataBinding>(
    viewModelClass: KClass<VM>,
    val kind: Int
) : BaseBindingActivity<VM>(if (kind == 1) R.layout.activity_game_map else R.layout.activity_game_ended, viewModelClass),
    GeneratedComponentManager<Any> {

    private var holder: SavedStateHandleHolder? = null

    private val componentManager by lazy { ActivityComponentManager(this) }

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each sheet of the layout takes its bottom-sheet behaviour from this screen (BottomSheetContainer.bind).
        bindSheets(binding.root)
        if (application is GeneratedComponentManager<*>) {
            holder = componentManager.savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    private fun bindSheets(view: View) {
        if (view is BottomSheetContainer) view.bind(this)
        if (view is ViewGroup) for (i in 0 until view.childCount) bindSheets(view.getChildAt(i))
    }

    override fun onDestroy() {
        super.onDestroy()
        holder?.clear()
    }

    val viewModel: VM
        get() = state

    fun viewModel(): VM = state

    /**
     * The layout's binding; valid between onCreate and onDestroy, as the base's binding is.
     */
    @Suppress("UNCHECKED_CAST")
    fun binding(): B = binding as B
}
