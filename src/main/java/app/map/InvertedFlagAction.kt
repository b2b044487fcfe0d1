/*
 * Action that reports index with the negation of flag to callback, e.g. flag true sends false.
 */
package app.map

class InvertedFlagAction(
    private val callback: (Int, Boolean) -> Unit,
    private val index: Int,
    private val flag: Boolean,
) : () -> Unit {

    override fun invoke() {
        callback(index, !flag)
    }
}
