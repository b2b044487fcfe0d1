package G9

import androidx.compose.runtime.Composer
import D6.AppUtils

/**
 * Written from its caller (D6.AppUtils.CategoryTabs), because the compiled build's restart lambda
 * G9.g_2 is not in the tree: it composes the tabs again with their categories, selection and click.
 */
class g_2(
    @Suppress("unused") private val modifier: androidx.compose.ui.Modifier,
    private val categories: List<*>,
    private val selectedIndex: Int,
    private val onCategory: hb.e_2,
    private val changed: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? {
        AppUtils.CategoryTabs(categories, selectedIndex, onCategory, composer, E0.q_2.W(changed or 1))
        return Unit
    }
}
