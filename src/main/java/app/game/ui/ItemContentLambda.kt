/*
 * Supplies fallback content for a lazy list item: a text row for an empty details, users, results
 * or surveys list, or a small spinner while loading. invoke ignores its scope argument and
 * dispatches on variant alone. The four empty-state variants are shared as companion instances;
 * any other variant value gives the loading indicator.
 */
package app.game.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.Typography
import cz.ixderen.arthur.R

/**
 * Placeholder content for lazy list items, or a loading indicator, chosen by [variant].
 */
class ItemContentLambda(private val variant: Int) {

    @Composable
    operator fun invoke(scope: Any) {
        // Variant 4, or any value outside 0 to 3, shows the spinner; the companion holds no
        // constant for it.
        when (variant) {
            0 -> NoDetailsItem()
            1 -> NoUsersItem()
            2 -> NoResultsItem()
            3 -> NoSurveysItem()
            else -> LoadingIndicator()
        }
    }

    @Composable
    private fun NoDetailsItem() {
        // The details and results rows share style, color and padding and differ only in their
        // text.
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.noDetails),
                style = Typography.BODY_MEDIUM,
                color = AppTheme.current.onSurface,
                modifier = Modifier.padding(AppSpacing.DEFAULT, 14.dp)
            )
            HorizontalDivider()
        }
    }

    @Composable
    private fun NoUsersItem() {
        // Unlike the other rows, this one adds 24 dp of vertical padding around both the text and
        // the divider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 24.dp)
        ) {
            // Uses the secondary text color and label style, matching the surveys row rather than
            // the details and results rows.
            Text(
                text = stringResource(R.string.group_no_users),
                style = Typography.LABEL_MEDIUM,
                color = AppTheme.current.textSecondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppSpacing.DEFAULT, 14.dp)
            )
            HorizontalDivider()
        }
    }

    @Composable
    private fun NoResultsItem() {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.noResults),
                style = Typography.BODY_MEDIUM,
                color = AppTheme.current.onSurface,
                modifier = Modifier.padding(AppSpacing.DEFAULT, 14.dp)
            )
            HorizontalDivider()
        }
    }

    @Composable
    private fun NoSurveysItem() {
        // The surveys row has no divider and no Column; its 24 dp vertical padding sits on the
        // text itself.
        Text(
            text = stringResource(R.string.group_no_surveys),
            style = Typography.LABEL_MEDIUM,
            color = AppTheme.current.textSecondary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppSpacing.DEFAULT, 24.dp)
        )
    }

    @Composable
    private fun LoadingIndicator() {
        // The Box has no size modifier, so it wraps the 24 dp spinner and the Center alignment has
        // no visible effect unless the box is given more room.
        Box {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center)
            )
        }
    }

    /**
     * Stateless shared instances, so list code can reuse them instead of building a new one per
     * item.
     */
    companion object {
        val NO_DETAILS = ItemContentLambda(0)
        val NO_USERS = ItemContentLambda(1)
        val NO_RESULTS = ItemContentLambda(2)
        val NO_SURVEYS = ItemContentLambda(3)
    }
}
