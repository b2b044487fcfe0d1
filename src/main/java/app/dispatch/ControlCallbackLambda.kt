package app.dispatch

import android.app.Activity
import android.os.Build
import android.view.View
import app.geometry.PointValue
import app.insets.InsetsControllerApi23
import app.insets.InsetsControllerApi26
import app.insets.InsetsControllerApi30
import app.insets.InsetsControllerBase
import app.keyboard.ImeController
import app.launcher.LauncherCallback
import app.offsets.Offsets
import app.platform.ComposeHostView
import app.results.ResultLauncher
import app.timepicker.OffsetAnimator
import app.timepicker.Selection
import app.timepicker.TimePickers
import app.tokens.TimePickerTokens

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
        return value || (target as CarouselState).currentPage.floatValue() > 0.5f
    }

    // Position of the selector handle on the dial for the current angle.
    private fun selectorOffset(): PointValue {
        val state = target as OffsetAnimator
        val innerCircle = state.innerCircle.value as Boolean
        val handleSize = TimePickerTokens.handleSize
        val two = 2f
        val handleRadius = handleSize / two
        // The inner radius is used only when value is set, the inner circle is on and selection 0
        // is active. The subtraction and addition of handleRadius cancel out.
        val radius = (if (value && innerCircle && Selection.matches(state.selection(), 0))
            TimePickers.innerRadius else TimePickers.outerRadius) - handleRadius + handleRadius
        val angle = state.angle
        // Math.cos and Math.sin take radians. For example, angle 0 gives x = radius + center and y
        // = center.
        val x = Math.cos((angle.value as Number).toFloat().toDouble()).toFloat() * radius
        // Moves the point from the dial centre to a top-left origin.
        val center = TimePickerTokens.dialSize / two
        val packed = Offsets.pack(
            x + center,
            radius * Math.sin((angle.value as Number).toFloat().toDouble()).toFloat() + center
        )
        return PointValue(packed)
    }

    private fun applyLightStatusBars() {
        val view = target as View
        val window = (view.context as Activity).window
        val keyboard = ImeController(view)
        // Picks a controller by API level: 30 and up, 26 to 29, 23 to 25, or below 23.
        val sdk = Build.VERSION.SDK_INT
        val controller: android.support.v4.media.session.b
        if (sdk >= 30) {
            val api30 = InsetsControllerApi30(window.insetsController, keyboard)
            controller = api30
            // Only the API 30 controller gets the window, and it is set after construction.
            api30.window = window
        } else {
            controller = if (sdk >= 26) InsetsControllerApi26(window, keyboard)
            else if (sdk >= 23) InsetsControllerApi23(window, keyboard)
            else InsetsControllerBase(window, keyboard)
        }
        controller.L(value)
    }

    private fun updateLauncher() {
        val launcher: LauncherCallback = target as ResultLauncher
        // Enabled is set before the callback runs, so the callback sees the new value.
        launcher.enabled = value
        val callback = launcher.onEnabledChanged
        // With no callback registered, only the flag changes.
        if (callback != null) {
            (callback as Function0<*>).invoke()
        }
    }

    private fun updateFocus() {
        val view: View = target as ComposeHostView
        // A true value clears focus and a false value requests it.
        if (value) view.clearFocus() else view.requestFocus()
    }

    private fun toggleValue() {
        // The callback always receives the inverse of value.
        val toggled: Boolean = !value
        (target as ToggleCallback).invoke(toggled)
    }
}
