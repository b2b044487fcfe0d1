/*
 * Renders one row of a lazy list from a shared list, choosing its layout by the type code given at
 * construction. Type 0 casts the indexed entry to a backend status item and shows its name and
 * value side by side. Any other type casts it to a game group and shows only its name in a
 * clickable row. Each row is followed by a divider.
 */
package app.debug

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chart.NoOpAction
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.Typography
import cz.ixderen.arthur.data.model.response.BackendStatusResponse
import cz.ixderen.arthur.data.model.response.GameGroupsListResponse

class ItemContent(
    private val type: Int,
    private val list: List<Any>
) {

    /**
     * Called for each visible index. The index must be within list bounds, and the entry must
     * match the class this type expects, or the cast throws.
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        if (type == 0) {
            // The row is 64dp tall. The name takes 65% and the value 35% of the width, so a 300dp
            // content width splits into 195dp and 105dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(64.dp)
                    .padding(AppSpacing.itemPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val item = list[index] as BackendStatusResponse.Item
                val name = item.name
                // Long names wrap to at most two lines, then end in an ellipsis.
                Text(
                    text = name,
                    modifier = Modifier.weight(0.65f),
                    color = AppTheme.current.textPrimary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Typography.OVERLINE
                )
                Text(
                    text = item.value,
                    modifier = Modifier.weight(0.35f),
                    color = AppTheme.current.textPrimary,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Typography.LABEL_MEDIUM
                )
            }
            // A divider follows every status row, the last one included.
            HorizontalDivider(color = AppTheme.current.backgroundDivider)
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // Every non-zero type lands here, so the list must hold groups.
                val group = list[index] as GameGroupsListResponse.Group
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = NoOpAction)
                        .padding(AppSpacing.itemPadding),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = group.name,
                        modifier = Modifier.weight(1.0f),
                        style = Typography.OVERLINE
                    )
                }
                HorizontalDivider(color = AppTheme.current.backgroundDivider)
            }
        }
    }
}
