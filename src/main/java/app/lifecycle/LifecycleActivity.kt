package app.lifecycle

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.S_2
import androidx.lifecycle.U_2
import i2.k_2
import O7.m0_2

abstract class LifecycleActivity : Activity(), LifecycleOwner, k_2 {
    @JvmField
    val lifecycleRegistry = LifecycleRegistry(this)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return if (m0_2.j(decorView, event)) true else m0_2.k(this, decorView, this, event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decorView = window.decorView
        return if (m0_2.j(decorView, event)) true else super.dispatchKeyShortcutEvent(event)
    }

    /**
     * Forwards straight to the default Activity dispatch, skipping the m0_2 checks that
     * dispatchKeyEvent runs first, so calling this from those checks cannot loop back into them.
     */
    final override fun f(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val marker = U_2.x
        S_2.b(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The registry is moved to CREATED before the platform saves state, so observers see the
        // lowered state first.
        lifecycleRegistry.h(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outState)
    }
}
