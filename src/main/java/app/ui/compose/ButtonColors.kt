/*
 * Holds a button's colors as packed Long values plus one TextSelectionColors, and turns some of
 * them into Compose State for the button's current condition. animatedColor and
 * animatedBackgroundColor both read focus from the given InteractionSource and choose by the same
 * precedence of disabled, pressed, focused and idle, but from different fields. animatedColor
 * animates toward its pick, while animatedBackgroundColor and animatedContentColor hand their pick
 * back at once through rememberUpdatedState. Each of the three wraps its work in a replaceable
 * group on the passed Composer, so they are meant to be called during composition. equals and
 * hashCode both cover all 43 constructor values.
 */
package app.ui.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.compose.runComposable

class ButtonColors(
    val primaryColor: Long,
    val secondaryColor: Long,
    val tertiaryColor: Long,
    val disabledColor: Long,
    val disabledContentColor: Long,
    val animatedIdleColor: Long,
    val animatedDisabledColor: Long,
    val animatedPressedColor: Long,
    val contentColor: Long,
    val contentEnabledColor: Long,
    val textSelectionColors: TextSelectionColors,
    val color12: Long,
    val color13: Long,
    val color14: Long,
    val color15: Long,
    val color16: Long,
    val color17: Long,
    val color18: Long,
    val color19: Long,
    val color20: Long,
    val color21: Long,
    val color22: Long,
    val color23: Long,
    val color24: Long,
    val color25: Long,
    val color26: Long,
    val color27: Long,
    val color28: Long,
    val color29: Long,
    val color30: Long,
    val color31: Long,
    val color32: Long,
    val color33: Long,
    val color34: Long,
    val color35: Long,
    val color36: Long,
    val color37: Long,
    val color38: Long,
    val color39: Long,
    val color40: Long,
    val color41: Long,
    val color42: Long,
    val color43: Long
) {
    /**
     * Priority is disabled, then pressed, then the interaction state, then idle. The chosen value
     * is animated with a 150 ms tween.
     */
    fun animatedColor(enabled: Boolean, pressed: Boolean, interactionSource: InteractionSource, composer: Composer, i: Int): State<*> {
        // The group opened here is closed just before the return, and the other two color methods
        // follow the same pattern; an early exit added between the two calls would leave the
        // composer's groups unbalanced.
        composer.startReplaceableGroup(-1921164569)
        var focused: State<Boolean>? = null
        // (i shr 6) and 0xe moves bits 7 to 9 of the caller's flags down to bits 1 to 3 for this
        // call, so i = 0x180 passes 6. focused stays null unless this lambda has run, and the !!
        // read in the next block then throws NullPointerException.
        runComposable(composer, (i shr 6) and 0xe) { focused = interactionSource.collectIsFocusedAsState() }
        var color: State<Color>? = null
        // toULong keeps the bit pattern, so each field must hold a Color's packed value (such as
        // Color.Red.value.toLong()) rather than a 32-bit ARGB number. With enabled true, pressed
        // false and focus held, the pick is disabledContentColor; animatedIdleColor applies only
        // when focus is off.
        runComposable(composer, 48) { color = animateColorAsState(Color((
            if (!enabled) animatedDisabledColor else if (pressed) animatedPressedColor else if (focused!!.value) disabledContentColor else animatedIdleColor).toULong()),
            tween(150))
        }
        composer.endReplaceableGroup()
        // The State is built as State<Color> but returned as State<*>, so callers cast it back;
        // the !! throws if the block never assigned color.
        return color!!
    }

    /**
     * Only enabled decides: contentEnabledColor when true, contentColor when false.
     * rememberUpdatedState keeps one State across recompositions and writes the new color into it,
     * so the value switches with no transition.
     */
    fun animatedContentColor(enabled: Boolean, composer: Composer): State<*> {
        composer.startReplaceableGroup(-1885422187)
        val color = if (enabled) contentEnabledColor else contentColor
        var state: State<Color>? = null
        runComposable(composer, 0) { state = rememberUpdatedState(Color(color.toULong())) }
        composer.endReplaceableGroup()
        return state!!
    }

    fun animatedBackgroundColor(enabled: Boolean, pressed: Boolean, interactionSource: InteractionSource, composer: Composer, i: Int): State<*> {
        composer.startReplaceableGroup(68412911)
        var focused: State<Boolean>? = null
        runComposable(composer, (i shr 6) and 0xe) { focused = interactionSource.collectIsFocusedAsState() }
        // Same precedence as animatedColor over other fields: disabled gives tertiaryColor,
        // pressed gives disabledColor, focus gives primaryColor, otherwise secondaryColor. An
        // enabled, unpressed, unfocused button gets secondaryColor at once, with no tween.
        val color = if (!enabled) tertiaryColor else if (pressed) disabledColor else if (focused!!.value) primaryColor else secondaryColor
        var state: State<Color>? = null
        runComposable(composer, 0) { state = rememberUpdatedState(Color(color.toULong())) }
        composer.endReplaceableGroup()
        return state!!
    }

    /**
     * Colors are compared by their packed values, while textSelectionColors uses its own equals.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check returns before 43 comparisons; null or any other type fails the is
        // check next.
        if (this === other) {
            return true
        }
        if (other !is ButtonColors) {
            return false
        }
        // Fields are compared in constructor order and the first mismatch returns false. A new
        // constructor field belongs both here and in hashCode, since one present only in hashCode
        // would let equal objects hash differently.
        if (primaryColor != other.primaryColor) return false
        if (secondaryColor != other.secondaryColor) return false
        if (tertiaryColor != other.tertiaryColor) return false
        if (disabledColor != other.disabledColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        if (animatedIdleColor != other.animatedIdleColor) return false
        if (animatedDisabledColor != other.animatedDisabledColor) return false
        if (animatedPressedColor != other.animatedPressedColor) return false
        if (contentColor != other.contentColor) return false
        if (contentEnabledColor != other.contentEnabledColor) return false
        if (textSelectionColors != other.textSelectionColors) return false
        if (color12 != other.color12) return false
        if (color13 != other.color13) return false
        if (color14 != other.color14) return false
        if (color15 != other.color15) return false
        if (color16 != other.color16) return false
        if (color17 != other.color17) return false
        if (color18 != other.color18) return false
        if (color19 != other.color19) return false
        if (color20 != other.color20) return false
        if (color21 != other.color21) return false
        if (color22 != other.color22) return false
        if (color23 != other.color23) return false
        if (color24 != other.color24) return false
        if (color25 != other.color25) return false
        if (color26 != other.color26) return false
        if (color27 != other.color27) return false
        if (color28 != other.color28) return false
        if (color29 != other.color29) return false
        if (color30 != other.color30) return false
        if (color31 != other.color31) return false
        if (color32 != other.color32) return false
        if (color33 != other.color33) return false
        if (color34 != other.color34) return false
        if (color35 != other.color35) return false
        if (color36 != other.color36) return false
        if (color37 != other.color37) return false
        if (color38 != other.color38) return false
        if (color39 != other.color39) return false
        if (color40 != other.color40) return false
        if (color41 != other.color41) return false
        if (color42 != other.color42) return false
        if (color43 != other.color43) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step adds the next field's hash and multiplies by 31, the last field is added
        // without multiplying, and Int overflow simply wraps. Long.hashCode xors the high and low
        // halves, so 0x0000000100000001 hashes to 0.
        var result = primaryColor.hashCode() * 31
        result = (secondaryColor.hashCode() + result) * 31
        result = (tertiaryColor.hashCode() + result) * 31
        result = (disabledColor.hashCode() + result) * 31
        result = (disabledContentColor.hashCode() + result) * 31
        result = (animatedIdleColor.hashCode() + result) * 31
        result = (animatedDisabledColor.hashCode() + result) * 31
        result = (animatedPressedColor.hashCode() + result) * 31
        result = (contentColor.hashCode() + result) * 31
        result = (contentEnabledColor.hashCode() + result) * 31
        // textSelectionColors is folded in with its own hashCode.
        result = (textSelectionColors.hashCode() + result) * 31
        result = (color12.hashCode() + result) * 31
        result = (color13.hashCode() + result) * 31
        result = (color14.hashCode() + result) * 31
        result = (color15.hashCode() + result) * 31
        result = (color16.hashCode() + result) * 31
        result = (color17.hashCode() + result) * 31
        result = (color18.hashCode() + result) * 31
        result = (color19.hashCode() + result) * 31
        result = (color20.hashCode() + result) * 31
        result = (color21.hashCode() + result) * 31
        result = (color22.hashCode() + result) * 31
        result = (color23.hashCode() + result) * 31
        result = (color24.hashCode() + result) * 31
        result = (color25.hashCode() + result) * 31
        result = (color26.hashCode() + result) * 31
        result = (color27.hashCode() + result) * 31
        result = (color28.hashCode() + result) * 31
        result = (color29.hashCode() + result) * 31
        result = (color30.hashCode() + result) * 31
        result = (color31.hashCode() + result) * 31
        result = (color32.hashCode() + result) * 31
        result = (color33.hashCode() + result) * 31
        result = (color34.hashCode() + result) * 31
        result = (color35.hashCode() + result) * 31
        result = (color36.hashCode() + result) * 31
        result = (color37.hashCode() + result) * 31
        result = (color38.hashCode() + result) * 31
        result = (color39.hashCode() + result) * 31
        result = (color40.hashCode() + result) * 31
        result = (color41.hashCode() + result) * 31
        result = (color42.hashCode() + result) * 31
        return color43.hashCode() + result
    }
}
