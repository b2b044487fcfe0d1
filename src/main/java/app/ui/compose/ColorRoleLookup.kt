/*
 * Holds a static composition local that defaults to a fresh Typography, plus an extension that
 * maps a 1-based code to one of Typography's fifteen text styles.
 */
package app.ui.compose

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

object ColorRoleLookup {
    val defaultColors =
        staticCompositionLocalOf(
            { Typography() },
        )

    fun Typography.selectColor(value: Int): TextStyle {
        // Zero throws NullPointerException, and any code outside 1 to 15 reaches the else branch
        // and throws.
        if (value == 0) throw NullPointerException("value")
        // Shifting to 0-based means code 1 gives bodyLarge and code 13 gives titleLarge.
        return when (value - 1) {
            0 -> this.bodyLarge
            1 -> this.bodyMedium
            2 -> this.bodySmall
            3 -> this.displayLarge
            4 -> this.displayMedium
            5 -> this.displaySmall
            6 -> this.headlineLarge
            7 -> this.headlineMedium
            8 -> this.headlineSmall
            9 -> this.labelLarge
            10 -> this.labelMedium
            11 -> this.labelSmall
            12 -> this.titleLarge
            13 -> this.titleMedium
            14 -> this.titleSmall
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
