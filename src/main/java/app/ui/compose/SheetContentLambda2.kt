// A second copy of material3 1.3.1's MenuKt$DropdownMenuContent$3, the restart lambda of its internal DropdownMenuContent (javap); left out of the build (see README).
package app.ui.compose

import C0.D1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda that forwards its captures to D1_2.a. Branch 0 may skip; any other branch
 * always calls, with bit 0 of changedFlags set and passed through E0.q_2.W.
 */
class SheetContentLambda2(
    val state: f0.M_2,
    val scaffoldState: MutableState<*>,
    val modifier: Modifier,
    val content: ComposableLambda,
    val changedFlags: Int,
    val branch: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int?, Unit> {

    override fun invoke(p1: Composer?, p2: Int?) {
        val composer = p1
        val changed = p2
        when (branch) {
            0 -> {
                if ((changed!! and 0xB) != 2 || !composer!!.skipping) {
                    val i = changedFlags
                    // Moves bits 16 to 18 of changedFlags down to 10 to 12, keeps bits 7 to 9 and
                    // adds 0x30. For example, 0x10280 becomes 0x400 or 0x30 or 0x280, which is
                    // 0x6B0.
                    D1_2.a(
                        state, scaffoldState, modifier, content, composer,
                        (i shr 6 and 0x1C00) or 0x30 or (i and 0x380)
                    )
                } else {
                    // Reached only with a non-null composer, because the condition has already
                    // evaluated composer!!.skipping.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                D1_2.a(
                    state, scaffoldState, modifier, content, composer,
                    E0.q_2.W(changedFlags or 1)
                )
            }
        }
    }
}
