package app.theme

import collections.ListUtils
import common.appendFour
import compose.ComposeUtils
import focus.FocusStateHelper
import geometry.Offsets
import graphics.Brush
import graphics.ColorFactory
import graphics.ColorValue
import graphics.LinearGradient
import strings.BuilderUtils

// Each set bit in defaults picks the built-in color for the matching parameter.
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
     * Bit n of defaults belongs to the nth property in declaration order, counting fixed ones, so
     * bits such as 0x4, 0x40 and 0x100 (fixed properties) are never read. Example: defaults = 0x9
     * sets bits 0 and 3, so primary and background take built-ins and every other parameter is
     * kept; defaults = 0 keeps all parameters.
     */
    val primary: Long = if ((defaults and 0x1) != 0) ColorFactory.fromLong(0xFFE60153L) else primary
    val primaryContainer: Long = if ((defaults and 0x2) != 0) ColorFactory.fromLong(0xFFFDE6EEL) else primaryContainer
    /**
     * Not configurable: there is no parameter or bit for this, nor for backgroundFacebook,
     * foregroundAvatar, textSecondary, elevationDot, overlay, success, iconInputClear,
     * alwaysLight, alwaysGrayDark or gameDetailAddress.
     */
    val secondary: Long = ColorFactory.fromLong(0xFF01478CL)
    val background: Long = if ((defaults and 0x8) != 0) ColorFactory.fromLong(0xFFFFFFFFL) else background
    val backgroundError: Long = if ((defaults and 0x10) != 0) ColorFactory.fromLong(0xFFFFF3F3L) else backgroundError
    val backgroundDivider: Long = if ((defaults and 0x20) != 0) ColorFactory.fromLong(0xFFECECEDL) else backgroundDivider
    val backgroundFacebook: Long = ColorFactory.fromLong(0xFF3C5999L)
    val backgroundGray: Long = if ((defaults and 0x80) != 0) ColorFactory.fromLong(0xFFF3F3F4L) else backgroundGray
    val foregroundAvatar: Long = ColorFactory.fromInt(0x26000000)
    val textDark: Long = if ((defaults and 0x200) != 0) ColorFactory.fromLong(0xFF0C1221L) else textDark
    val textLight: Long = if ((defaults and 0x400) != 0) ColorFactory.fromLong(0xFFFFFFFFL) else textLight
    val textSecondary: Long = ColorFactory.fromLong(0xFF848890L)
    val textGrayDark: Long = if ((defaults and 0x1000) != 0) ColorFactory.fromLong(0xFF858890L) else textGrayDark
    val textError: Long = if ((defaults and 0x2000) != 0) ColorFactory.fromLong(0xFF680000L) else textError
    val elevationDot: Long = ColorFactory.fromLong(0xFFD5D6D9L)
    val border: Long = if ((defaults and 0x8000) != 0) ColorFactory.fromLong(0xFFDBDCDEL) else border
    val overlay: Long = ColorFactory.fromLong(0x99000000L)
    val success: Long = ColorFactory.fromLong(0xFF82B418L)
    val iconInputClear: Long = ColorFactory.fromLong(0xFF80828AL)
    val alwaysLight: Long = ColorFactory.fromLong(0xFFFFFFFFL)
    val alwaysGrayDark: Long = ColorFactory.fromLong(0xFF858890L)
    /**
     * The endpoints are literals equal to secondary and the built-in primary, not references to
     * those properties, so a primary passed in the constructor leaves the gradient unchanged.
     */
    val gradient: Brush = LinearGradient(
        ListUtils.listOf(
            arrayOf(
                ColorValue(ColorFactory.fromLong(0xFF01478CL)),
                ColorValue(ColorFactory.fromLong(0xFFE60153L)),
            )
        ),
        Offsets.gradientStart,
        Offsets.gradientEnd,
    )
    /**
     * The mask follows declaration position (gradient is 21, this is 22); a property inserted
     * above would break that pattern unless the later masks are renumbered.
     */
    val textDistanceToGame: Long = if ((defaults and 0x400000) != 0) ColorFactory.fromLong(0xFF848890L) else textDistanceToGame
    val gameDetailAddress: Long = ColorFactory.fromLong(0xFF848891L)

    /**
     * Equality covers every stored color, fixed ones included, plus gradient; a constructor
     * argument replaced by a default bit plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorScheme) {
            return false
        }
        if (!ColorValue.valuesEqual(primary, other.primary)) {
            return false
        }
        if (!ColorValue.valuesEqual(primaryContainer, other.primaryContainer)) {
            return false
        }
        if (!ColorValue.valuesEqual(secondary, other.secondary)) {
            return false
        }
        if (!ColorValue.valuesEqual(background, other.background)) {
            return false
        }
        if (!ColorValue.valuesEqual(backgroundError, other.backgroundError)) {
            return false
        }
        if (!ColorValue.valuesEqual(backgroundDivider, other.backgroundDivider)) {
            return false
        }
        if (!ColorValue.valuesEqual(backgroundFacebook, other.backgroundFacebook)) {
            return false
        }
        if (!ColorValue.valuesEqual(backgroundGray, other.backgroundGray)) {
            return false
        }
        if (!ColorValue.valuesEqual(foregroundAvatar, other.foregroundAvatar)) {
            return false
        }
        if (!ColorValue.valuesEqual(textDark, other.textDark)) {
            return false
        }
        if (!ColorValue.valuesEqual(textLight, other.textLight)) {
            return false
        }
        if (!ColorValue.valuesEqual(textSecondary, other.textSecondary)) {
            return false
        }
        if (!ColorValue.valuesEqual(textGrayDark, other.textGrayDark)) {
            return false
        }
        if (!ColorValue.valuesEqual(textError, other.textError)) {
            return false
        }
        if (!ColorValue.valuesEqual(elevationDot, other.elevationDot)) {
            return false
        }
        if (!ColorValue.valuesEqual(border, other.border)) {
            return false
        }
        if (!ColorValue.valuesEqual(overlay, other.overlay)) {
            return false
        }
        if (!ColorValue.valuesEqual(success, other.success)) {
            return false
        }
        if (!ColorValue.valuesEqual(iconInputClear, other.iconInputClear)) {
            return false
        }
        if (!ColorValue.valuesEqual(alwaysLight, other.alwaysLight)) {
            return false
        }
        if (!ColorValue.valuesEqual(alwaysGrayDark, other.alwaysGrayDark)) {
            return false
        }
        // gradient is an object, so it goes through equals rather than valuesEqual.
        if (gradient != other.gradient) {
            return false
        }
        if (!ColorValue.valuesEqual(textDistanceToGame, other.textDistanceToGame)) {
            return false
        }
        if (!ColorValue.valuesEqual(gameDetailAddress, other.gameDetailAddress)) {
            return false
        }
        return true
    }

    /**
     * Must fold in the same fields as equals so equal schemes hash alike; a field added to one
     * needs adding to the other.
     */
    override fun hashCode(): Int {
        // primary is hashed and scaled by 31 first; each later color is mixed into the running
        // result in the same order as equals.
        var result = ComposeUtils.mixHash(ColorValue.hash(primary) * 31, 31, primaryContainer)
        result = ComposeUtils.mixHash(result, 31, secondary)
        result = ComposeUtils.mixHash(result, 31, background)
        result = ComposeUtils.mixHash(result, 31, backgroundError)
        result = ComposeUtils.mixHash(result, 31, backgroundDivider)
        result = ComposeUtils.mixHash(result, 31, backgroundFacebook)
        result = ComposeUtils.mixHash(result, 31, backgroundGray)
        result = ComposeUtils.mixHash(result, 31, foregroundAvatar)
        result = ComposeUtils.mixHash(result, 31, textDark)
        result = ComposeUtils.mixHash(result, 31, textLight)
        result = ComposeUtils.mixHash(result, 31, textSecondary)
        result = ComposeUtils.mixHash(result, 31, textGrayDark)
        result = ComposeUtils.mixHash(result, 31, textError)
        result = ComposeUtils.mixHash(result, 31, elevationDot)
        result = ComposeUtils.mixHash(result, 31, border)
        result = ComposeUtils.mixHash(result, 31, overlay)
        result = ComposeUtils.mixHash(result, 31, success)
        result = ComposeUtils.mixHash(result, 31, iconInputClear)
        result = ComposeUtils.mixHash(result, 31, alwaysLight)
        result = ComposeUtils.mixHash(result, 31, alwaysGrayDark)
        // gradient has no ColorValue hash, so its hashCode is added to the running result and
        // scaled by 31 before textDistanceToGame is mixed in.
        result = ComposeUtils.mixHash((gradient.hashCode() + result) * 31, 31, textDistanceToGame)
        // gameDetailAddress is added last with no further scaling.
        return ColorValue.hash(gameDetailAddress) + result
    }

    /**
     * All colors are described first; each appendFour call writes one value followed by the label
     * of the next field, so every chunk ends with "name=" and its value arrives in the following
     * call.
     */
    override fun toString(): String {
        val primaryText = ColorValue.describe(primary)
        val primaryContainerText = ColorValue.describe(primaryContainer)
        val secondaryText = ColorValue.describe(secondary)
        val backgroundText = ColorValue.describe(background)
        val backgroundErrorText = ColorValue.describe(backgroundError)
        val backgroundDividerText = ColorValue.describe(backgroundDivider)
        val backgroundFacebookText = ColorValue.describe(backgroundFacebook)
        val backgroundGrayText = ColorValue.describe(backgroundGray)
        val foregroundAvatarText = ColorValue.describe(foregroundAvatar)
        val textDarkText = ColorValue.describe(textDark)
        val textLightText = ColorValue.describe(textLight)
        val textSecondaryText = ColorValue.describe(textSecondary)
        val textGrayDarkText = ColorValue.describe(textGrayDark)
        val textErrorText = ColorValue.describe(textError)
        val elevationDotText = ColorValue.describe(elevationDot)
        val borderText = ColorValue.describe(border)
        val overlayText = ColorValue.describe(overlay)
        val successText = ColorValue.describe(success)
        val iconInputClearText = ColorValue.describe(iconInputClear)
        val alwaysLightText = ColorValue.describe(alwaysLight)
        val alwaysGrayDarkText = ColorValue.describe(alwaysGrayDark)
        val textDistanceToGameText = ColorValue.describe(textDistanceToGame)
        val gameDetailAddressText = ColorValue.describe(gameDetailAddress)
        val builder = FocusStateHelper.startBuilder(
            "Scheme(primary=", primaryText, ", primaryContainer=", primaryContainerText, ", secondary="
        )
        appendFour(builder, secondaryText, ", background=", backgroundText, ", backgroundError=")
        appendFour(builder, backgroundErrorText, ", backgroundDivider=", backgroundDividerText, ", backgroundFacebook=")
        appendFour(builder, backgroundFacebookText, ", backgroundGray=", backgroundGrayText, ", foregroundAvatar=")
        appendFour(builder, foregroundAvatarText, ", textDark=", textDarkText, ", textLight=")
        appendFour(builder, textLightText, ", textSecondary=", textSecondaryText, ", textGrayDark=")
        appendFour(builder, textGrayDarkText, ", textError=", textErrorText, ", elevationDot=")
        appendFour(builder, elevationDotText, ", border=", borderText, ", overlay=")
        appendFour(builder, overlayText, ", success=", successText, ", iconInputClear=")
        appendFour(builder, iconInputClearText, ", alwaysLight=", alwaysLightText, ", alwaysGrayDark=")
        // The chain ends with the gameDetailAddress label; that value and the closing ")" are
        // passed to appendAndBuild separately.
        return BuilderUtils.appendAndBuild(
            gameDetailAddressText,
            ")",
            builder.append(alwaysGrayDarkText).append(", gradient=").append(gradient)
                .append(", textDistanceToGame=").append(textDistanceToGameText)
                .append(", gameDetailAddress="),
        )
    }
}
