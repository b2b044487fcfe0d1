/*
 * Value holder for an input's icon: a supplier of the icon, an optional click handler and
 * description, and optional composable content, with equality and hashing over all four.
 */
package app.cache2

import androidx.compose.runtime.Composable

class InputIcon(
    val icon: () -> Any?,
    val onClick: (() -> Unit)?,
    val contentDescription: String?,
    val iconContent: (@Composable () -> Unit)?,
) {
    /**
     * Three-argument form for callers without composable content; iconContent is set to null.
     */
    constructor(icon: () -> Any?, onClick: (() -> Unit)?, contentDescription: String?) : this(
        icon = icon,
        onClick = onClick,
        contentDescription = contentDescription,
        iconContent = null,

    )

    /**
     * Function-typed fields use their own equals, which for separately created lambdas is
     * identity, so equal-looking icons built twice compare unequal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is app.cache2.InputIcon) {
            return false
        }

        val otherIcon: app.cache2.InputIcon = other
        if (!(this.icon == otherIcon.icon)) {
            return false
        }
        if (!(this.onClick == otherIcon.onClick)) {
            return false
        }
        if (!(this.contentDescription == otherIcon.contentDescription)) {
            return false
        }
        if (!(this.iconContent == otherIcon.iconContent)) {
            return false
        }
        return true
    }

    /**
     * Each nullable field contributes 0 when null, keeping hashCode consistent with equals.
     */
    public override fun hashCode(): Int {
        var result: Int = this.icon.hashCode()
        result = result * 31 + (this.onClick?.hashCode() ?: 0)
        result = result * 31 + (this.contentDescription?.hashCode() ?: 0)
        result = result * 31 + (this.iconContent?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "InputIcon(icon=" + this.icon + ", onClick=" + this.onClick + ", contentDescription=" + this.contentDescription + ", iconContent=" + this.iconContent + ")"
    }
}
