package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.Indication

/* Maps the compiled build's shrunk name of foundation's modifiers (class a_2 of this package) onto them. */
object a_2 {
    fun b(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)

    /** clickable(interactionSource, indication, enabled, role, onClick). */
    fun d(
        modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, role: androidx.compose.ui.semantics.Role?, onClick: () -> Unit,
    ) = modifier.clickable(interactionSource, indication, enabled, role = role, onClick = onClick)

    /** clickable; the set bits of [defaults] keep the default of enabled (1), label (2) and role (4). */
    fun f(modifier: Modifier, enabled: Boolean, onClick: () -> Any?, defaults: Int) =
        modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled, onClick = { onClick() })
}
