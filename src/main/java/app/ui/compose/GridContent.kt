// A second copy of material3 1.3.1's DatePickerKt$YearPicker$1$2$1, its private YearPicker's grid content (javap); left out of the build (see README).
package app.ui.compose

import C0.U3_2
import C0.j0_2
import C0.z0

/**
 * Fills a lazy grid scope with one item per element of sheetContent.a, and each item is drawn by a
 * GridItemsContent built from these same fields.
 */
class GridContent(
    val sheetContent: U3_2,
    val selectedValue: Int,
    val currentValue: Int,
    val onSelect: z0,
    val changedX: Int,
    val data: j0_2,
    val gridState: p0.z_2,
    val scopeHolder: xb.e_2,
    val firstLabel: String,
    val secondLabel: String,
) : (p0.i_2) -> Unit {
    override operator fun invoke(scope: p0.i_2) {
        // An empty a adds no items.
        val size = sheetContent.a.count()
        val items = GridItemsContent(
            sheetContent,
            selectedValue,
            currentValue,
            onSelect,
            changedX,
            data,
            gridState,
            scopeHolder,
            firstLabel,
            secondLabel,
        )
        val itemLambda = M0.a_2(items, true, 1369226173)
        val intervalSpan = p0.n.y
        val intervalKey = p0.h_2.x
        // The interval pairs the fixed key and span values from p0 with the item lambda, so every
        // item shares them.
        val interval = p0.g_2(intervalKey, intervalSpan, itemLambda)
        scope.d.a(size, interval)
    }
}
