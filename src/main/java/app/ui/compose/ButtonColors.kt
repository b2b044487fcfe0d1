package app.ui.compose

/**
 * Holds every color as a Long. Any added field must be added to both equals and hashCode.
 */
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
    val textSelectionColors: x0.M_2,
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
     * is passed on together with f0.c.u(150, 0, null, 6).
     */
    fun animatedColor(enabled: Boolean, pressed: Boolean, interactionSource: m0.l_2, composer: E0.p_2, i: Int): E0.Z0_2<*> {
        composer.W(-1921164569)
        // Moves interactionSource's bits from the third slot down to the first. Example: i = 0x180
        // gives 6.
        val focused = z5.b.l(interactionSource, composer, (i shr 6) and 0xe)
        // When the interaction state is true, disabledContentColor is used. No other branch uses
        // it.
        val color = app.ui.callbacks2.J_2.a(
            if (!enabled) animatedDisabledColor else if (pressed) animatedPressedColor else if (focused.value as Boolean) disabledContentColor else animatedIdleColor,
            f0.c.u(150, 0, null, 6), composer, 48, 12
        )
        composer.s(false)
        return color
    }

    /**
     * Picks contentEnabledColor when enabled and contentColor otherwise. Pressed and interaction
     * state play no part.
     */
    fun animatedContentColor(enabled: Boolean, composer: E0.p_2): E0.Z_2<*> {
        composer.W(-1885422187)
        val color = if (enabled) contentEnabledColor else contentColor
        val state = E0.q_2.Q(W0.s_2(color), composer)
        composer.s(false)
        return state
    }

    /**
     * Same priority as animatedColor, but over tertiary, disabled, primary and secondary colors,
     * with no transition spec.
     */
    fun animatedBackgroundColor(enabled: Boolean, pressed: Boolean, interactionSource: m0.l_2, composer: E0.p_2, i: Int): E0.Z_2<*> {
        composer.W(68412911)
        val focused = z5.b.l(interactionSource, composer, (i shr 6) and 0xe)
        val color = if (!enabled) tertiaryColor else if (pressed) disabledColor else if (focused.value as Boolean) primaryColor else secondaryColor
        val state = E0.q_2.Q(W0.s_2(color), composer)
        composer.s(false)
        return state
    }

    /**
     * Colors are compared through W0.s_2.c, while textSelectionColors uses its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ButtonColors) {
            return false
        }
        if (!W0.s_2.c(primaryColor, other.primaryColor)) return false
        if (!W0.s_2.c(secondaryColor, other.secondaryColor)) return false
        if (!W0.s_2.c(tertiaryColor, other.tertiaryColor)) return false
        if (!W0.s_2.c(disabledColor, other.disabledColor)) return false
        if (!W0.s_2.c(disabledContentColor, other.disabledContentColor)) return false
        if (!W0.s_2.c(animatedIdleColor, other.animatedIdleColor)) return false
        if (!W0.s_2.c(animatedDisabledColor, other.animatedDisabledColor)) return false
        if (!W0.s_2.c(animatedPressedColor, other.animatedPressedColor)) return false
        if (!W0.s_2.c(contentColor, other.contentColor)) return false
        if (!W0.s_2.c(contentEnabledColor, other.contentEnabledColor)) return false
        if (textSelectionColors != other.textSelectionColors) return false
        if (!W0.s_2.c(color12, other.color12)) return false
        if (!W0.s_2.c(color13, other.color13)) return false
        if (!W0.s_2.c(color14, other.color14)) return false
        if (!W0.s_2.c(color15, other.color15)) return false
        if (!W0.s_2.c(color16, other.color16)) return false
        if (!W0.s_2.c(color17, other.color17)) return false
        if (!W0.s_2.c(color18, other.color18)) return false
        if (!W0.s_2.c(color19, other.color19)) return false
        if (!W0.s_2.c(color20, other.color20)) return false
        if (!W0.s_2.c(color21, other.color21)) return false
        if (!W0.s_2.c(color22, other.color22)) return false
        if (!W0.s_2.c(color23, other.color23)) return false
        if (!W0.s_2.c(color24, other.color24)) return false
        if (!W0.s_2.c(color25, other.color25)) return false
        if (!W0.s_2.c(color26, other.color26)) return false
        if (!W0.s_2.c(color27, other.color27)) return false
        if (!W0.s_2.c(color28, other.color28)) return false
        if (!W0.s_2.c(color29, other.color29)) return false
        if (!W0.s_2.c(color30, other.color30)) return false
        if (!W0.s_2.c(color31, other.color31)) return false
        if (!W0.s_2.c(color32, other.color32)) return false
        if (!W0.s_2.c(color33, other.color33)) return false
        if (!W0.s_2.c(color34, other.color34)) return false
        if (!W0.s_2.c(color35, other.color35)) return false
        if (!W0.s_2.c(color36, other.color36)) return false
        if (!W0.s_2.c(color37, other.color37)) return false
        if (!W0.s_2.c(color38, other.color38)) return false
        if (!W0.s_2.c(color39, other.color39)) return false
        if (!W0.s_2.c(color40, other.color40)) return false
        if (!W0.s_2.c(color41, other.color41)) return false
        if (!W0.s_2.c(color42, other.color42)) return false
        if (!W0.s_2.c(color43, other.color43)) return false
        return true
    }

    /**
     * Fields are folded in declaration order with multiplier 31. Reordering them changes every
     * hash.
     */
    override fun hashCode(): Int {
        var result = W0.s_2.i(primaryColor) * 31
        result = j0.r_2.s(result, 31, secondaryColor)
        result = j0.r_2.s(result, 31, tertiaryColor)
        result = j0.r_2.s(result, 31, disabledColor)
        result = j0.r_2.s(result, 31, disabledContentColor)
        result = j0.r_2.s(result, 31, animatedIdleColor)
        result = j0.r_2.s(result, 31, animatedDisabledColor)
        result = j0.r_2.s(result, 31, animatedPressedColor)
        result = j0.r_2.s(result, 31, contentColor)
        result = j0.r_2.s(result, 31, contentEnabledColor)
        // textSelectionColors is folded in with its own hashCode, not through j0.r_2.s.
        result = (textSelectionColors.hashCode() + result) * 31
        result = j0.r_2.s(result, 31, color12)
        result = j0.r_2.s(result, 31, color13)
        result = j0.r_2.s(result, 31, color14)
        result = j0.r_2.s(result, 31, color15)
        result = j0.r_2.s(result, 31, color16)
        result = j0.r_2.s(result, 31, color17)
        result = j0.r_2.s(result, 31, color18)
        result = j0.r_2.s(result, 31, color19)
        result = j0.r_2.s(result, 31, color20)
        result = j0.r_2.s(result, 31, color21)
        result = j0.r_2.s(result, 31, color22)
        result = j0.r_2.s(result, 31, color23)
        result = j0.r_2.s(result, 31, color24)
        result = j0.r_2.s(result, 31, color25)
        result = j0.r_2.s(result, 31, color26)
        result = j0.r_2.s(result, 31, color27)
        result = j0.r_2.s(result, 31, color28)
        result = j0.r_2.s(result, 31, color29)
        result = j0.r_2.s(result, 31, color30)
        result = j0.r_2.s(result, 31, color31)
        result = j0.r_2.s(result, 31, color32)
        result = j0.r_2.s(result, 31, color33)
        result = j0.r_2.s(result, 31, color34)
        result = j0.r_2.s(result, 31, color35)
        result = j0.r_2.s(result, 31, color36)
        result = j0.r_2.s(result, 31, color37)
        result = j0.r_2.s(result, 31, color38)
        result = j0.r_2.s(result, 31, color39)
        result = j0.r_2.s(result, 31, color40)
        result = j0.r_2.s(result, 31, color41)
        result = j0.r_2.s(result, 31, color42)
        // The last color is added without a trailing multiply by 31.
        return W0.s_2.i(color43) + result
    }
}
