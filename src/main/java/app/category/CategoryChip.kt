/*
 * Draws a category's icon from its drawable resource, tinted with the theme's always-light colour,
 * on a circle filled with the category's own colour.
 */
package app.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.appColors
import cz.ixderen.arthur.data.model.local.CategoryData

/** The category's icon, light on a round chip of its colour. */
@Composable
fun CategoryChip(modifier: Modifier = Modifier, data: CategoryData) {
    // Modifier order sets the size: the background comes before the padding, so the circle covers
    // both. A 20 dp icon plus 6 dp padding on each side gives a circle 32 dp across.
    Icon(
        painterResource(data.iconRes), null,
        modifier.background(Color(data.color), CircleShape).padding(6.dp).size(20.dp),
        tint = appColors.alwaysLight
    )
}
