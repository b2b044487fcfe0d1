package n0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Written from its caller (D6.AppUtils.EmptyState), because the compiled build's merged lambda n0.D_2
 * is not in the tree: its kind 13 is the factory of the empty state's column's composed modifier
 * (jb.b.j). Nothing tells what it adds to the column (its two numbers are all it is given), so it
 * leaves the modifier as it is.
 */
class D_2(@Suppress("unused") private val first: Int, @Suppress("unused") private val kind: Int) :
    (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier
}
