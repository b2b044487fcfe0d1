package C0

/**
 * Written from its caller (D6.AppUtils.CategoryTabs), because the compiled build's merged lambda
 * C0.v5_2 is not in the tree: its kind 8 is a tab's click, which hands [onCategory] the tab's
 * category and index.
 */
class v5_2(private val onCategory: hb.e_2, private val category: Any?, private val index: Int, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        onCategory.h(category, index)
    }
}
