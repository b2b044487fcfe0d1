package app.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import cz.ixderen.arthur.R

/** The search screen's rows under the names their callers use. */
object SearchScreens {
    /** A result row: [title], under it [subtitle] and [subtitleIcon] when given. */
    @Composable
    fun drawInfoCard(
        modifier: Modifier?,
        title: String?,
        subtitle: String?,
        subtitleIcon: String?,
        onClick: () -> Unit,
        imageUrl: String?,
        placeholderIcon: @Composable () -> Unit,
    ) = SearchItem(null, title, subtitle, subtitleIcon, onClick, imageUrl, placeholderIcon, modifier ?: Modifier)

    @Composable
    fun drawCategoryIcon(categoryId: Int?) = app.search.drawCategoryIcon(categoryId)
}

/** The sections' see-all control and the user placeholder of their cards. */
object SearchComposables {
    val userIcon: @Composable () -> Unit get() = ComposableConstants.profilePlaceholder

    /** The "see all" text button at a section header's end. */
    @Composable
    fun drawEmptyState(onClick: () -> Unit) {
        TextButton(onClick = onClick) { Text(stringResource(R.string.search_see_all), color = AppTheme.colors.primary) }
    }
}

/** The composable lambdas of the search sections, built once. */
object ComposableConstants {
    @Suppress("UNCHECKED_CAST")
    val profilePlaceholder: @Composable () -> Unit =
        composableLambdaInstance(-1330470213, false, ContentLambda2(2)) as @Composable () -> Unit
}

object MediaHelper {
    /** The line under a section of results. */
    @Composable
    fun sectionDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier, color = AppTheme.colors.backgroundDivider)
}

/** The grey person shown where a user has no photo. */
@Composable
fun drawPlaceholderIcon() {
    Icon(Icons.Filled.Person, null, Modifier.size(24.dp), tint = AppTheme.colors.textSecondary)
}
