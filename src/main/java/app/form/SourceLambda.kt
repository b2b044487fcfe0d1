/*
 * A no-argument function returning the fragment's view model store, default factory or creation
 * extras by index; any index other than 0 or 1 gives extras.
 */
package app.form

import ui.description.DescriptionPageFragment
import kotlin.jvm.internal.Lambda

class SourceLambda(
    private val source: DescriptionPageFragment,
    private val index: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> source.viewModelStore
            1 -> source.defaultViewModelProviderFactory
            else -> source.defaultViewModelCreationExtras
        }
    }
}
