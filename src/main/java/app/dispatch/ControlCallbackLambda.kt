@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.dispatch

import android.app.Activity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.selectorPos
import androidx.compose.ui.unit.DpOffset
import androidx.core.view.WindowInsetsControllerCompat

/** Parameterless callbacks, selected by [kind]. */
class ControlCallbackLambda(
    @JvmField val target: Any,
    @JvmField val value: Boolean,
    @JvmField val kind: Int
) : Function0<Any> {

    /**
     * Takes the value first. toggleSwitch uses this order for kind 0.
     */
    constructor(value: Boolean, target: Any, kind: Int) : this(target, value, kind)

    /**
     * Kinds 0 and 1 return a value. The other kinds act for their side effect only.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> return isRaised()
            1 -> return selectorOffset()
            2 -> return applyLightStatusBars()
            3 -> return updateLauncher()
            4 -> return updateFocus()
            else -> return toggleValue()
        }
    }

    private fun isRaised(): Boolean {
        // A page value of exactly 0.5 does not raise the thumb. For example, 0.6 does.
        return value || (target as PullRefreshState).position > 0.5f
    }

    // Position of the selector handle on the dial for the current angle: on the inner circle for
    // the hours of a 24-hour dial, else on the outer one.
    private fun selectorOffset(): DpOffset {
        val state = target as AnalogTimePickerState
        return state.selectorPos
    }

    private fun applyLightStatusBars() {
        val view = target as View
        val window = (view.context as Activity).window
        // The compat controller picks its implementation by API level.
        val controller = WindowInsetsControllerCompat(window, view)
        controller.isAppearanceLightStatusBars = value
    }

    private fun updateLauncher() {
        val launcher: OnBackPressedCallback = target as OnBackPressedCallback
        // Enabled is set before the enabled-changed callback runs, so the callback sees the new
        // value; with no callback registered, only the flag changes.
        launcher.isEnabled = value
    }

    private fun updateFocus() {
        val view: View = target as View
        // A true value clears focus and a false value requests it.
        if (value) view.clearFocus() else view.requestFocus()
    }

    private fun toggleValue() {
        // The callback always receives the inverse of value.
        val toggled: Boolean = !value
        (target as (Boolean) -> Unit).invoke(toggled)
    }
}
