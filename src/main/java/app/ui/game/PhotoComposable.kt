/*
 * Composable lambda with a BoxScope receiver, so it can only be placed inside a Box, where
 * matchParentSize makes it match the parent's size.
 */
package app.ui.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

// Placeholder filling the photo frame: a tinted icon centred on the theme background.
val PhotoComposable: @Composable BoxScope.() -> Unit = {
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(AppTheme.current.background)
    ) {
        // Both colours are read from AppTheme.current during composition, so the background and
        // the icon tint follow the active theme. The 56 dp icon has a null content description, so
        // it is treated as decorative.
        Image(
            painter = painterResource(id = 2131231043),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .size(56.dp),
            colorFilter = ColorFilter.tint(AppTheme.current.textDark)
        )
    }
}
