/*
 * Base activity for the two AR pin screens. It picks the upload or find layout from `type` and
 * registers an injector that runs once a context is available. It creates one
 * ActivityComponentManager on first use and routes both `generatedComponent` and the default
 * ViewModel factory through it. `onCreate` takes the manager's SavedStateHandleHolder, and
 * `onDestroy` clears it, so the holder lives exactly as long as the activity.
 */
package app.bootstrap

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.arview.ArGameViewModel
import app.arview.ArSensorActivity
import app.inject.ContextAvailableInjector
import cz.ixderen.argame.R
import cz.ixderen.argame.ui.content.ar.find.FindPinActivity
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/**
 * Only `type == 1` selects `activity_upload_pin`; every other value gets `activity_find_pin`,
 * matching the branch chosen in `init`.
 */
abstract class BasePinActivity(
    inflater: KClass<out ArGameViewModel>,
    @JvmField val type: Int
) : ArSensorActivity(if (type == 1) R.layout.activity_upload_pin else R.layout.activity_find_pin, inflater),
    GeneratedComponentManager<Any> {
    /**
     * Stays null unless `onCreate` ran with an application that is a GeneratedComponentManager,
     * which is why `onDestroy` checks it first.
     */
    @JvmField
    var stateHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so a thread that skips the lock in `getComponentManager` still sees a fully built
     * manager.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentManagerLock = Object()

    @JvmField
    var injected = false

    // Type 1 is the upload screen, any other value the find screen
    init {
        when (type) {
            1 -> {
                // The cast requires any subclass built with type 1 to be an UploadPinActivity;
                // otherwise construction fails with ClassCastException.
                addOnContextAvailableListener(ContextAvailableInjector(this as UploadPinActivity, 2))
            }
            else -> {
                // Likewise every subclass with another type must be a FindPinActivity.
                addOnContextAvailableListener(ContextAvailableInjector(this as FindPinActivity, 1))
            }
        }
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the manager exists, and
     * the inner check stops two racing threads from each creating one.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    protected fun createComponentManager(): ActivityComponentManager {
        return ActivityComponentManager(this)
    }

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Wraps the superclass factory with Hilt's activity factory instead of replacing it, so it can
     * still fall back on the default one.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application
        // The state holder is only wired up when the application is a GeneratedComponentManager.
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            stateHolder = holder
            // Extras are only supplied while the holder reports itself invalid, so an already
            // valid holder keeps its existing state.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Final so no subclass can skip clearing the state holder.
     */
    final override fun onDestroy() {
        super.onDestroy()
        if (stateHolder != null) {
            stateHolder!!.clear()
        }
    }
}
