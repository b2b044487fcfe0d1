package app.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.components.GeneratedComponentHolder
import app.form.BaseBindingActivity
import app.hilt.ActivityComponentManager
import app.inject.ContextAvailableInjector
import app.navigation.ActivityHolder
import cz.ixderen.argame.ui.content.developer.DeveloperOptionsActivity
import cz.ixderen.argame.ui.content.launcher.ArGameLauncherActivity
import kotlin.jvm.internal.e_2

// Kind 1 backs ArGameLauncherActivity, any other kind DeveloperOptionsActivity.
abstract class InjectedActivity(
    bindingInflater: e_2,
    val ACT_SESSION_KIND: Int
) : BaseBindingActivity(if (ACT_SESSION_KIND == 1) 2131558429 else 2131558434, bindingInflater),
    GeneratedComponentHolder {

    var session: ActivityHolder? = null

    /**
     * Volatile so a thread that skips the lock in the first null check still sees a fully
     * published manager.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    val lock = Any()

    var injected: Boolean = false

    init {
        when (ACT_SESSION_KIND) {
            // The cast throws ClassCastException unless a kind-1 subclass really is
            // ArGameLauncherActivity, and likewise for other kinds.
            1 -> addOnContextAvailableListener(ContextAvailableInjector(this as ArGameLauncherActivity, 9))
            else -> addOnContextAvailableListener(ContextAvailableInjector(this as DeveloperOptionsActivity, 7))
        }
    }

    /**
     * Double-checked locking: at most one ActivityComponentManager is created, even if threads
     * race on the first call.
     */
    private fun createComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // The locked block above has just assigned it if it was null.
        return componentManager!!
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return com.bumptech.glide.c.u(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a GeneratedComponentHolder application, session stays null and onDestroy does
        // nothing.
        if (application is GeneratedComponentHolder) {
            val holder = componentManager().getOrCreateComponent()
            session = holder
            if (holder.needsInjection()) {
                holder.injected = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Drops the stored creation extras so the holder no longer references this activity's
        // extras.
        session?.apply {
            injected = null
        }
    }

    fun componentManager(): ActivityComponentManager {
        return createComponentManager()
    }
}
