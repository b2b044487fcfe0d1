/*
 * A base activity that owns a LifecycleRegistry and sends key events through KeyEventDispatcher.
 * dispatchBeforeHierarchy gets the first chance at every key and shortcut event. Key events it
 * does not take go to the dispatcher, which can call superDispatchKeyEvent for the default
 * Activity handling. onCreate injects ReportFragment, which reports this activity's lifecycle
 * events.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.core.view.KeyEventDispatcher

abstract class LifecycleActivity : Activity(), LifecycleOwner, KeyEventDispatcher.Component {
    @JvmField
    val lifecycleRegistry = LifecycleRegistry(this)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) true else KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        // Shortcut events it does not take go straight to the default Activity handling, not
        // through the dispatcher.
        return if (KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) true else super.dispatchKeyShortcutEvent(event)
    }

    /**
     * Forwards straight to the default Activity dispatch, skipping the KeyEventDispatcher checks that
     * dispatchKeyEvent runs first, so calling this from those checks cannot loop back into them.
     */
    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val marker = ReportFragment.Companion
        marker.injectIfNeededIn(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The registry is set to CREATED before the state is saved, so observers see that drop
        // first.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }
}
