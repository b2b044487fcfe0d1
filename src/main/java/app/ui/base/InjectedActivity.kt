/*
 * Base activity that joins a form view model and data binding to Hilt's per-activity component.
 * The constructor picks a layout and a context-available injector by ACT_SESSION_KIND, and the
 * injector runs once a context exists. The lazily built component manager backs
 * generatedComponent, the view model factory and the saved-state holder, which onCreate fetches
 * and onDestroy clears.
 */
package app.ui.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.form.BaseBindingActivity
import app.form.FormViewModel
import app.inject.ContextAvailableInjector
import cz.ixderen.argame.ui.content.developer.DeveloperOptionsActivity
import cz.ixderen.argame.ui.content.launcher.ArGameLauncherActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

// Kind 1 backs ArGameLauncherActivity, any other kind DeveloperOptionsActivity.
abstract class InjectedActivity<VM : FormViewModel, B : ViewDataBinding>(
    bindingInflater: KClass<VM>,
    val ACT_SESSION_KIND: Int
) : BaseBindingActivity<VM>(if (ACT_SESSION_KIND == 1) 2131558429 else 2131558434, bindingInflater),
    GeneratedComponentManager<Any> {

    var session: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null

    val lock = Any()

    var injected: Boolean = false

    init {
        when (ACT_SESSION_KIND) {
            // The cast requires a kind-1 subclass to be ArGameLauncherActivity and any other kind
            // to be a DeveloperOptionsActivity, or construction throws ClassCastException.
            1 -> addOnContextAvailableListener(ContextAvailableInjector(this as ArGameLauncherActivity, 9))
            else -> addOnContextAvailableListener(ContextAvailableInjector(this as DeveloperOptionsActivity, 7))
        }
    }

    private fun createComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a Hilt application the holder is never fetched, so session stays null and
        // onDestroy clears nothing.
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            session = holder
            // An invalid holder is given the activity's default view-model creation extras.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        session?.apply {
            clear()
        }
    }

    fun componentManager(): ActivityComponentManager {
        return createComponentManager()
    }

    @Suppress("UNCHECKED_CAST")
    fun binding(): B = binding as B

    val viewModel: VM get() = state

    fun viewModel(): VM = state
}
