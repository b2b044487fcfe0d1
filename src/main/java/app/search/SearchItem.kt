package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppSpacing
import app.theme.appColors
import app.theme.Typography
import coil.compose.AsyncImage
import cz.ixderen.arthur.data.model.local.CategoryData

/**
 * One row of search results: the item's image, or its category icon when it has none, its name,
 * and under it each of subtitle, distance and deals that is given. A click calls onClicked.
 */
@Composable
fun SearchItem(
    distance: String?,
    name: String?,
    subtitle: String?,
    deals: String?,
    onClicked: () -> Unit,
    imageUrl: String?,
    categoryIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier
            .fillMaxWidth()
            .clickable(onClick = onClicked)
            .padding(horizontal = AppSpacing.horizontal, vertical = AppSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(48.dp).clip(RoundedCornerShape(AppSpacing.small)).background(appColors.surface),
            contentAlignment = Alignment.Center,
        ) {
            if (imageUrl != null) {
                AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            } else {
                categoryIcon()
            }
        }
        Spacer(Modifier.width(AppSpacing.medium))
        Column(Modifier.weight(1f)) {
            Text(name.orEmpty(), color = appColors.text, style = Typography.body, maxLines = 1, overflow = TextOverflow.Ellipsis)
            for (line in listOfNotNull(subtitle, distance, deals)) {
                Text(line, color = appColors.textSecondary, style = Typography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** The icon of the category with this id, in its colour; an unknown or null id gets OTHER's. */
@Composable
fun drawCategoryIcon(categoryId: Int?) {
    val category = CategoryData.entries.firstOrNull { it.id == categoryId } ?: CategoryData.OTHER
    Icon(painterResource(category.iconRes), null, Modifier.size(24.dp), tint = Color(category.color))
}

/** [drawCategoryIcon] on the Composer that a composable lambda (SemanticsTextLambda kind 0) holds. */
fun drawCategoryIcon(categoryId: Int, changed: Int, composer: androidx.compose.runtime.Composer) =
    app.compose.runComposable(composer, changed) { drawCategoryIcon(categoryId) }
