package app.devconfig

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.game.GameActivity
import app.game.GameViewModel
import app.inject.ContextAvailableInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass
import cz.ixderen.argame.ui.content.defined.DefinedPanelActivity
import cz.ixderen.argame.ui.content.description.DescriptionActivity
import cz.ixderen.argame.ui.content.description.MainDescriptionActivity

/**
 * Component holder shared by the panel and description activities.
 * [variant] selects the layout and the activity the context listener is bound to.
 */
abstract class ActivityComponentBase<VM : GameViewModel, B : ViewDataBinding>(
    bindingInflater: KClass<VM>,
    @JvmField val variant: Int,
) : GameActivity<VM>(
    when (variant) {
        /**
         * Layout resource picked by variant: 1 and 2 have their own layouts, and any other value
         * uses the default.
         */
        1 -> 2131558433
        2 -> 2131558432
        else -> 2131558431
    },
    bindingInflater,
), GeneratedComponentManager<Any> {

    @JvmField
    var delegate: SavedStateHandleHolder? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val lock = Any()

    @JvmField
    var injected = false

    init {
        when (variant) {
            // Each cast must match variant. A subclass passing a variant that does not fit its
            // type fails with ClassCastException during construction.
            1 -> addOnContextAvailableListener(ContextAvailableInjector(this as DescriptionActivity, 4))
            2 -> addOnContextAvailableListener(ContextAvailableInjector(this as MainDescriptionActivity, 5))
            else -> addOnContextAvailableListener(ContextAvailableInjector(this as DefinedPanelActivity, 3))
        }
    }

    // Double-checked locking. The @Volatile field plus the second null check under lock mean only
    // one ActivityComponentManager is created, even across threads.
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

    final override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            delegate = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        // Clears the extras set in onCreate, so the holder keeps no reference to them after destroy.
        delegate?.let {
            it.clear()
        }
    }

    fun getComponentManager(): ActivityComponentManager = createComponentManager()

    companion object {
        /** The extra that carries the game session id to a panel screen. */
        const val INTENT_SESSION_ID = "session_id"
    }

    @Suppress("UNCHECKED_CAST")
    fun binding(): B = binding as B

    fun viewModel(): VM = state
}
