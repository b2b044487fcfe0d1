/*
 * Builds the app's color set from twelve packed color values and a bit mask, and fills the rest
 * with fixed colors and a two-color gradient. All the work happens in construction. Each property
 * that can be overridden reads its bit in defaults and takes either its built-in color or the
 * matching argument, and nothing changes after that. Role properties such as text, surface and
 * accent are getters that read those stored colors. equals, hashCode and toString all walk the
 * same twenty-four stored properties in declaration order.
 */
package app.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Each Long is a Compose Color's packed value (Color.value). Each set bit in defaults picks the
// built-in color for the matching parameter.
class ColorScheme(
    primary: Long,
    primaryContainer: Long,
    background: Long,
    backgroundError: Long,
    backgroundDivider: Long,
    backgroundGray: Long,
    textDark: Long,
    textLight: Long,
    textGrayDark: Long,
    textError: Long,
    border: Long,
    textDistanceToGame: Long,
    defaults: Int,
) {
    /**
     * A property's mask bit is 1 shl its zero-based place among the stored properties: primary is
     * bit 0, and background, fourth, is 0x8. The bits that belong to fixed properties, such as 0x4
     * for secondary, are never read. Example: defaults = 0x9 gives the built-in primary and
     * background and takes every other overridable color from its argument, while defaults = 0
     * uses all twelve arguments. toULong keeps the Long's bits, so a packed value with its top bit
     * set passes through unchanged.
     */
    val primary: Color = if ((defaults and 0x1) != 0) Color(0xFFE60153) else Color(primary.toULong())
    val primaryContainer: Color = if ((defaults and 0x2) != 0) Color(0xFFFDE6EE) else Color(primaryContainer.toULong())
    val secondary: Color = Color(0xFF01478C)
    /**
     * Color is an inline value class, so Kotlin gives its getters a derived JVM name. JvmName
     * fixes this getter's name to the plain getBackground for Java callers. The same is done for
     * textDark, but the other Color getters keep the derived name.
     */
    @get:JvmName("getBackground")
    val background: Color = if ((defaults and 0x8) != 0) Color(0xFFFFFFFF) else Color(background.toULong())
    val backgroundError: Color = if ((defaults and 0x10) != 0) Color(0xFFFFF3F3) else Color(backgroundError.toULong())
    val backgroundDivider: Color = if ((defaults and 0x20) != 0) Color(0xFFECECED) else Color(backgroundDivider.toULong())
    val backgroundFacebook: Color = Color(0xFF3C5999)
    val backgroundGray: Color = if ((defaults and 0x80) != 0) Color(0xFFF3F3F4) else Color(backgroundGray.toULong())
    val foregroundAvatar: Color = Color(0x26000000)
    @get:JvmName("getTextDark")
    val textDark: Color = if ((defaults and 0x200) != 0) Color(0xFF0C1221) else Color(textDark.toULong())
    val textLight: Color = if ((defaults and 0x400) != 0) Color(0xFFFFFFFF) else Color(textLight.toULong())
    val textSecondary: Color = Color(0xFF848890)
    val textGrayDark: Color = if ((defaults and 0x1000) != 0) Color(0xFF858890) else Color(textGrayDark.toULong())
    val textError: Color = if ((defaults and 0x2000) != 0) Color(0xFF680000) else Color(textError.toULong())
    val elevationDot: Color = Color(0xFFD5D6D9)
    val border: Color = if ((defaults and 0x8000) != 0) Color(0xFFDBDCDE) else Color(border.toULong())
    val overlay: Color = Color(0x99000000)
    val success: Color = Color(0xFF82B418)
    val iconInputClear: Color = Color(0xFF80828A)
    val alwaysLight: Color = Color(0xFFFFFFFF)
    val alwaysGrayDark: Color = Color(0xFF858890)
    /**
     * The two stops are the same literals as the built-in secondary and primary, so passing a
     * custom primary does not change the gradient. Offset.Infinite as the end makes the gradient
     * run from the top-left to the far corner of whatever area it is drawn in.
     */
    val gradient: Brush = Brush.linearGradient(
        listOf(
            Color(0xFF01478C),
            Color(0xFFE60153),
        ),
        Offset.Zero,
        Offset.Infinite,
    )
    val textDistanceToGame: Color = if ((defaults and 0x400000) != 0) Color(0xFF848890) else Color(textDistanceToGame.toULong())
    val gameDetailAddress: Color = Color(0xFF848891)

    // Role names that screens use: each is one of the colors above, so light and dark follow it.
    /** An icon over a map: [textDark]. */
    val iconTint: Color get() = textDark
    // They take no part in equals, hashCode or toString.
    /** Main text: [textDark]. */
    val text: Color get() = textDark
    /**
     * textPrimary, onSurface, onBackground and content also read textDark, so setting that one
     * argument or its bit changes all of them together.
     */
    val textPrimary: Color get() = textDark
    val onSurface: Color get() = textDark
    val onBackground: Color get() = textDark
    val content: Color get() = textDark
    /** Text of less weight: [textGrayDark]. */
    val textTertiary: Color get() = textGrayDark
    /** Buttons and boxes set off from the background: [backgroundGray]. */
    val surface: Color get() = backgroundGray
    /** The brand color, [primary], also for links; [onAccent] is text on it. */
    val accent: Color get() = primary
    /**
     * alwaysLight is a fixed literal, so text on the accent keeps the same color whatever primary
     * is set to.
     */
    val onAccent: Color get() = alwaysLight
    val link: Color get() = primary
    /** The system bars over a screen: its [background]. */
    val systemBarsColor: Color get() = background

    /**
     * Compares the stored properties in declaration order and returns false at the first mismatch.
     * The fixed Color values are identical literals in every instance, so only the twelve
     * overridable colors and gradient can make two schemes differ.
     */
    override fun equals(other: Any?): Boolean {
        // Identity short-circuit: a scheme always equals itself without comparing any field.
        if (this === other) {
            return true
        }
        // ColorScheme is final, so this type check admits only other ColorScheme instances.
        if (other !is ColorScheme) {
            return false
        }
        if (primary != other.primary) {
            return false
        }
        if (primaryContainer != other.primaryContainer) {
            return false
        }
        if (secondary != other.secondary) {
            return false
        }
        if (background != other.background) {
            return false
        }
        if (backgroundError != other.backgroundError) {
            return false
        }
        if (backgroundDivider != other.backgroundDivider) {
            return false
        }
        if (backgroundFacebook != other.backgroundFacebook) {
            return false
        }
        if (backgroundGray != other.backgroundGray) {
            return false
        }
        if (foregroundAvatar != other.foregroundAvatar) {
            return false
        }
        if (textDark != other.textDark) {
            return false
        }
        if (textLight != other.textLight) {
            return false
        }
        if (textSecondary != other.textSecondary) {
            return false
        }
        if (textGrayDark != other.textGrayDark) {
            return false
        }
        if (textError != other.textError) {
            return false
        }
        if (elevationDot != other.elevationDot) {
            return false
        }
        if (border != other.border) {
            return false
        }
        if (overlay != other.overlay) {
            return false
        }
        if (success != other.success) {
            return false
        }
        if (iconInputClear != other.iconInputClear) {
            return false
        }
        if (alwaysLight != other.alwaysLight) {
            return false
        }
        if (alwaysGrayDark != other.alwaysGrayDark) {
            return false
        }
        // gradient is an object, so it goes through equals like the colors.
        if (gradient != other.gradient) {
            return false
        }
        if (textDistanceToGame != other.textDistanceToGame) {
            return false
        }
        if (gameDetailAddress != other.gameDetailAddress) {
            return false
        }
        return true
    }

    /**
     * Each stored property's hash is weighted by a power of 31 that falls by one per field.
     * primary ends up multiplied by 31^23 and gameDetailAddress by 31^0. For example, if every
     * hash were 0 except gameDetailAddress's 5, the result would be 5. Int arithmetic wraps on
     * overflow. Equal schemes compare the same fields, so they produce the same value.
     */
    override fun hashCode(): Int {
        var result = (primary.hashCode() * 31 + primaryContainer.hashCode()) * 31
        result = (result + secondary.hashCode()) * 31
        result = (result + background.hashCode()) * 31
        result = (result + backgroundError.hashCode()) * 31
        result = (result + backgroundDivider.hashCode()) * 31
        result = (result + backgroundFacebook.hashCode()) * 31
        result = (result + backgroundGray.hashCode()) * 31
        result = (result + foregroundAvatar.hashCode()) * 31
        result = (result + textDark.hashCode()) * 31
        result = (result + textLight.hashCode()) * 31
        result = (result + textSecondary.hashCode()) * 31
        result = (result + textGrayDark.hashCode()) * 31
        result = (result + textError.hashCode()) * 31
        result = (result + elevationDot.hashCode()) * 31
        result = (result + border.hashCode()) * 31
        result = (result + overlay.hashCode()) * 31
        result = (result + success.hashCode()) * 31
        result = (result + iconInputClear.hashCode()) * 31
        result = (result + alwaysLight.hashCode()) * 31
        result = (result + alwaysGrayDark.hashCode()) * 31
        // gradient's hashCode is added to the running result and
        // scaled by 31 before textDistanceToGame is mixed in.
        result = ((gradient.hashCode() + result) * 31 + textDistanceToGame.hashCode()) * 31
        // The last field is added without a further multiply by 31, which closes the chain.
        return gameDetailAddress.hashCode() + result
    }

    /**
     * All colors are described first; each chain of four appends writes one value followed by the label
     * of the next field, so every chunk ends with "name=" and its value arrives in the following
     * call.
     */
    override fun toString(): String {
        // Every color's text is taken before the builder starts. The output order is fixed by the
        // append chain below, not by the order of these calls.
        val primaryText = primary.toString()
        val primaryContainerText = primaryContainer.toString()
        val secondaryText = secondary.toString()
        val backgroundText = background.toString()
        val backgroundErrorText = backgroundError.toString()
        val backgroundDividerText = backgroundDivider.toString()
        val backgroundFacebookText = backgroundFacebook.toString()
        val backgroundGrayText = backgroundGray.toString()
        val foregroundAvatarText = foregroundAvatar.toString()
        val textDarkText = textDark.toString()
        val textLightText = textLight.toString()
        val textSecondaryText = textSecondary.toString()
        val textGrayDarkText = textGrayDark.toString()
        val textErrorText = textError.toString()
        val elevationDotText = elevationDot.toString()
        val borderText = border.toString()
        val overlayText = overlay.toString()
        val successText = success.toString()
        val iconInputClearText = iconInputClear.toString()
        val alwaysLightText = alwaysLight.toString()
        val alwaysGrayDarkText = alwaysGrayDark.toString()
        val textDistanceToGameText = textDistanceToGame.toString()
        val gameDetailAddressText = gameDetailAddress.toString()
        // The output starts with "Scheme(" and then lists name=value pairs separated by ", ".
        // gradient is appended as an object, so its own toString supplies its text.
        val builder = StringBuilder("Scheme(primary=").append(primaryText).append(", primaryContainer=")
            .append(primaryContainerText).append(", secondary=")
        builder.append(secondaryText).append(", background=").append(backgroundText).append(", backgroundError=")
        builder.append(backgroundErrorText).append(", backgroundDivider=").append(backgroundDividerText).append(", backgroundFacebook=")
        builder.append(backgroundFacebookText).append(", backgroundGray=").append(backgroundGrayText).append(", foregroundAvatar=")
        builder.append(foregroundAvatarText).append(", textDark=").append(textDarkText).append(", textLight=")
        builder.append(textLightText).append(", textSecondary=").append(textSecondaryText).append(", textGrayDark=")
        builder.append(textGrayDarkText).append(", textError=").append(textErrorText).append(", elevationDot=")
        builder.append(elevationDotText).append(", border=").append(borderText).append(", overlay=")
        builder.append(overlayText).append(", success=").append(successText).append(", iconInputClear=")
        builder.append(iconInputClearText).append(", alwaysLight=").append(alwaysLightText).append(", alwaysGrayDark=")
        // The chain ends with the gameDetailAddress label, its value and the closing ")".
        return builder.append(alwaysGrayDarkText).append(", gradient=").append(gradient)
                .append(", textDistanceToGame=").append(textDistanceToGameText)
                .append(", gameDetailAddress=").append(gameDetailAddressText).append(")").toString()
    }
}
