/*
 * Wraps a MultiStepLambda as a no-argument function that calls it with index for 0 to 3, otherwise
 * with 4.
 */
package app.feed

import app.ui.compose.MultiStepLambda

class IndexInvoker(
    private val callback: MultiStepLambda,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> callback(0)
            1 -> callback(1)
            2 -> callback(2)
            3 -> callback(3)
            else -> callback(4)
        }
    }
}
