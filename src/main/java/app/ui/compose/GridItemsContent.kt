/*
 * Composes the grid cell at an index. Its value is sheetContent.a.first plus the index, and it is
 * flagged as selected or current by comparing it with selectedValue and currentValue. The click
 * action is an ActionLambda of kind 0 that hands the value to onSelect; it is cached in the
 * composer and rebuilt only when onSelect or the value changes.
 */
package app.ui.compose

import C0.C1_2
import C0.Q0_2
import C0.U3_2
import C0.V3_2
import C0.a1_2
import C0.b0_2
import C0.j0_2
import C0.z0

// Left out of the build: a second copy of material3's DatePickerKt$YearPicker$1$2$1$1 (javap of material3 1.3.1), see README.
class GridItemsContent(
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
) : (p0.l_2, Int, E0.p_2, Int) -> Unit {
    override operator fun invoke(lazyItems: p0.l_2, index: Int, composer: E0.p_2, flags: Int) {
        var dirty = flags
        if ((flags and 112) == 0) {
            // When the index bits (mask 112) arrive unset, they become 32 or 16 depending on
            // composer.e(index).
            dirty = if (composer.e(index)) 32 or flags else flags or 16
        }
        if ((dirty and 721) == 144 && composer.E()) {
            composer.Q()
        } else {
            // For example, a start of 1900 and index 5 give the value 1905.
            val value = sheetContent.a.first + index
            val label = a1_2.p(value)
            val modifier = r1.m_2.a(
                androidx.compose.foundation.layout.c.j(Q0.j_2.a, D0.e_2.i, D0.e_2.h),
                false,
                Q0_2(gridState, index, scopeHolder, firstLabel, secondLabel),
            )
            val isSelected = value == selectedValue
            val isCurrent = value == currentValue
            composer.W(511388516)
            val changedSelect = composer.g(onSelect)
            val invalid = changedSelect or composer.g(value)
            var cached = composer.M()
            if (invalid || cached === E0.l_2.a) {
                cached = ActionLambda(onSelect, value, 0)
                composer.h0(cached)
            }
            composer.s(false)
            val onClick = (cached as () -> Any?)
            val description = String.format(C1_2.x(V3_2.v, composer), label)
            val itemContent = M0.f_2.b(composer, 2095319565, b0_2(label, 1, 0.toByte()))
            // The shift and mask move changedX bits 7 to 9 into bits 16 to 18, and 1572864 sets
            // bits 19 and 20.
            val changedFlags = (changedX shl 9 and 458752) or 1572864
            a1_2.m(modifier, isSelected, isCurrent, onClick, description, data, itemContent, composer, changedFlags)
        }
    }
}
