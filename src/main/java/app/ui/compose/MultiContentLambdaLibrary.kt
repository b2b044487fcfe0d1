package app.ui.compose

import lazygrid.GridInterval
import lazygrid.GridItemProvider
import lazygrid.GridScope
import lazylist.ListInterval
import lazylist.ListItemProvider
import lazystaggered.StaggeredInterval
import lazystaggered.StaggeredItemProvider
import lazystaggered.StaggeredScope

/**
 * The variants of MultiContentLambda left out of the build (see README), second copies of library
 * lambdas: 6, 7 and the last are foundation's LazyListItemProviderImpl$Item$1,
 * LazyGridItemProviderImpl$Item$1 and LazyStaggeredGridItemProviderImpl$Item$1 (javap of 1.7.6),
 * the item content of its internal lazy item providers (their intervals and scopes); 0 is
 * material3's DatePickerKt$DatePicker$2, DatePicker's default title (ContentDefaults.draw is
 * DatePickerDefaults.DatePickerTitle, Paddings.contentPadding its private DatePickerTitlePadding). Variants 1, 2, 3, 4 and 5 are built in MultiContentLambda.
 */
class MultiContentLambdaLibrary(
    @JvmField val payload: Any?,
    @JvmField val flags: Int,
    @JvmField val variant: Int
) : (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Same skip rule as the other composable variants: the masked changed bits must
                // equal 2 and the composer must allow skipping.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val defaults = ContentDefaults
                    val modifier = androidx.compose.foundation.layout.a_2.i(EmptyModifier, Paddings.contentPadding)
                    // Keeps bits 1 to 3 of flags and adds 0x1b0. For example, flags 7 gives 0x1b6.
                    val contentFlags = flags and 0xe or 0x1b0
                    defaults.draw(payload as ContentState, modifier, composer, contentFlags)
                }
            }
            // Item at index "flags" of a lazy list
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val provider = payload as ListItemProvider
                    val intervals = provider.content.intervals
                    val index = flags
                    // The absolute index is made relative to the start of its interval. For an
                    // interval starting at 10, index 13 gives local index 3.
                    val interval = intervals.get(index)
                    val localIndex = index - interval.startIndex
                    val item = (interval.value as ListInterval).item
                    item.invoke(provider.scope, localIndex, composer, 0)
                }
            }
            // Item at index "flags" of a lazy grid
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val intervals = (payload as GridItemProvider).content.intervals
                    val index = flags
                    val interval = intervals.get(index)
                    // The grid item gets 6 as its changed bits, while the list and staggered items
                    // get 0.
                    val localIndex = index - interval.startIndex
                    (interval.value as GridInterval).item.invoke(GridScope, localIndex, composer, 6)
                }
            }
            // Item at index "flags" of a staggered lazy layout
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val intervals = (payload as StaggeredItemProvider).content.intervals
                    val index = flags
                    val interval = intervals.get(index)
                    val localIndex = index - interval.startIndex
                    val staggeredInterval = interval.value as StaggeredInterval
                    val scope = StaggeredScope
                    staggeredInterval.item.invoke(scope, localIndex, composer, 0)
                }
            }
        }
    }
}
