// Second copies of foundation 1.7.6's rememberLazyListItemProviderLambda and rememberLazyGridItemProviderLambda lambdas (intervalContentState$1, $1$1; javap).
package app.home

import callbacks.CallbackWrapper
import composition.MutableValue
import kotlin.jvm.internal.Lambda
import lazyitems.ItemCallback
import lazylist.ItemsInfo

/**
 * The kinds of StateSetter left out of the build (see README): kinds 10 and 12 build foundation's
 * internal lazy list and grid interval contents (LazyListIntervalContent, LazyGridIntervalContent)
 * and kind 13 reads its internal item provider.
 */
class StateSetterLibrary(val state: MutableValue, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            10 -> {
                // Kinds 10, 12 and 13 require state to hold a function. Any other stored value
                // throws ClassCastException here.
                val callback = state.getValue() as (Any?) -> Any?
                return ItemCallback(callback)
            }
            12 -> {
                val callback = state.getValue() as (Any?) -> Any?
                return CallbackWrapper(callback)
            }
            13 -> {
                val provider = state.getValue() as () -> Any?
                return provider.invoke() as ItemsInfo
            }
            else -> return Unit
        }
    }
}
