// Left out of the build: a second copy of material3's private ScaffoldKt$ScaffoldLayout$1$1$1, the Scaffold's placement block (javap of material3 1.3.1; see README).
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset

/**
 * Scaffold layout block: measures the top bar, snackbar, FAB, bottom bar and main content
 * slots, then places them.
 */
class ScaffoldLayoutLambda(
    private val measureScope: SubcomposeMeasureScope,
    private val topBarSlot: @Composable () -> Unit,
    private val snackbarSlot: @Composable () -> Unit,
    private val fabSlot: @Composable () -> Unit,
    private val fabPosition: Int,
    private val layoutWidth: Int,
    private val contentPadding: WindowInsets,
    private val constraints: Constraints,
    private val bottomBarSlot: @Composable () -> Unit,
    private val mainContentSlot: @Composable (PaddingValues) -> Unit,
    private val layoutHeight: Int,
) : Function1<Placeable.PlacementScope, Unit> {

    /**
     * The slots are measured in a fixed order. The FAB comes before the bottom bar because the
     * bottom bar receives `fabPlacement`, and the main content comes last because it needs the bar
     * placeables and heights.
     */
    override fun invoke(layout: Placeable.PlacementScope) {
        with(measureScope) {
            val topAppBarPlaceablesList = subcompose(ScaffoldSlot.TopBar, topBarSlot)
                .map { it.measure(constraints) }
            // The top bar height is the tallest placeable, or 0 when the slot emits nothing.
            val topBarHeight = topAppBarPlaceablesList.maxByOrNull { it.height }?.height ?: 0

            val snackbarPlaceablesList = subcompose(ScaffoldSlot.Snackbar, snackbarSlot).map {
                val leftInset = contentPadding.getLeft(this, layoutDirection)
                val rightInset = contentPadding.getRight(this, layoutDirection)
                val bottomInset = contentPadding.getBottom(this)
                // Snackbar constraints shrink by both horizontal insets and the bottom inset. For
                // example, insets of 10, 10 and 20 lower the max width by 20 and the max height by
                // 20, coerced at 0.
                it.measure(constraints.offset(-leftInset - rightInset, -bottomInset))
            }
            val snackbarHeight = snackbarPlaceablesList.maxByOrNull { it.height }?.height ?: 0
            // Height and width are maxed separately, so they may come from different placeables.
            val snackbarWidth = snackbarPlaceablesList.maxByOrNull { it.width }?.width ?: 0

            // FABs with an empty width or height are left out
            val fabPlaceablesList = subcompose(ScaffoldSlot.Fab, fabSlot).mapNotNull { measurable ->
                val leftInset = contentPadding.getLeft(this, layoutDirection)
                val rightInset = contentPadding.getRight(this, layoutDirection)
                val bottomInset = contentPadding.getBottom(this)
                measurable.measure(constraints.offset(-leftInset - rightInset, -bottomInset))
                    .takeIf { it.height != 0 && it.width != 0 }
            }

            val fabPlacement = if (fabPlaceablesList.isNotEmpty()) {
                // The list is non-empty here, so both `maxByOrNull` calls return a value.
                val fabWidth = fabPlaceablesList.maxByOrNull { it.width }!!.width
                val fabHeight = fabPlaceablesList.maxByOrNull { it.height }!!.height
                // 1: FAB at the end edge, otherwise centered
                val fabX = if (fabPosition == 1) {
                    if (layoutDirection == LayoutDirection.Ltr) {
                        // With `layoutWidth` 400, `fabWidth` 56 and a spacing of 16px, this gives
                        // x = 328. In RTL the x is 16, and when centered it is (400 - 56) / 2 =
                        // 172.
                        layoutWidth - ScaffoldDimens.fabSpacing.roundToPx() - fabWidth
                    } else {
                        ScaffoldDimens.fabSpacing.roundToPx()
                    }
                } else {
                    (layoutWidth - fabWidth) / 2
                }
                FabPlacement(fabX, fabHeight)
            } else {
                null
            }

            val bottomBarPlaceablesList = subcompose(ScaffoldSlot.BottomBar) {
                ScaffoldBottomBar(fabPlacement, bottomBarSlot)
            }.map { it.measure(constraints) }
            // This stays null when the slot emits nothing, which `fabSpace` and the snackbar
            // offset treat differently from 0.
            val bottomBarHeight = bottomBarPlaceablesList.maxByOrNull { it.height }?.height

            // `fabSpace` is the distance from the layout bottom to the FAB top. For example, a
            // bottom bar of 80, a FAB of 56 and spacing of 16 give 152. Without a bottom bar, the
            // bottom inset replaces the bar height.
            val fabSpace = if (fabPlacement != null) {
                if (bottomBarHeight == null) {
                    fabPlacement.height + ScaffoldDimens.fabSpacing.roundToPx() + contentPadding.getBottom(this)
                } else {
                    bottomBarHeight + fabPlacement.height + ScaffoldDimens.fabSpacing.roundToPx()
                }
            } else {
                null
            }

            val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
                // The snackbar sits above the FAB, or above the bottom bar, or above the bottom
                // inset. For example, a snackbar of 48 with `fabSpace` 152 gives an offset of 200,
                // placed at y = `layoutHeight` - 200.
                snackbarHeight + (fabSpace ?: bottomBarHeight ?: contentPadding.getBottom(this))
            } else {
                0
            }

            // The content gets the bar placeables and heights so it can pad itself around the top
            // and bottom bars.
            val bodyContentPlaceables = subcompose(ScaffoldSlot.MainContent) {
                ScaffoldMainContent(
                    contentPadding,
                    measureScope,
                    topAppBarPlaceablesList,
                    topBarHeight,
                    bottomBarPlaceablesList,
                    bottomBarHeight,
                    mainContentSlot
                )
            }.map { it.measure(constraints) }

            with(layout) {
                // Placement order sets draw order: content first, then the top bar, snackbar and
                // bottom bar, with the FAB last and drawn on top.
                bodyContentPlaceables.forEach { it.place(0, 0) }
                topAppBarPlaceablesList.forEach { it.place(0, 0) }
                snackbarPlaceablesList.forEach {
                    // The snackbar is centered on the widest snackbar width and then shifted right
                    // by the left inset.
                    it.place(
                        (layoutWidth - snackbarWidth) / 2 +
                            contentPadding.getLeft(measureScope, measureScope.layoutDirection),
                        layoutHeight - snackbarOffsetFromBottom
                    )
                }
                // The 0 fallback never takes effect, because a null height means the list is empty
                // and `forEach` does nothing.
                bottomBarPlaceablesList.forEach { it.place(0, layoutHeight - (bottomBarHeight ?: 0)) }
                if (fabPlacement != null) {
                    // `fabSpace` is non-null whenever `fabPlacement` is.
                    fabPlaceablesList.forEach { it.place(fabPlacement.left, layoutHeight - fabSpace!!) }
                }
            }
        }
    }
}
