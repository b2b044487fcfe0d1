/*
 * Acts on the item at index through the view model: mode 1 opens it, and every other mode selects
 * it and then scrolls to it.
 */
package app.chart

class IndexedAction(val viewModel: TrackViewModel, val index: Int, val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                this.viewModel.selectItem(this.index)
                this.viewModel.scrollToItem(this.index)
            }
            1 -> this.viewModel.openItem(this.index)
            else -> {
                this.viewModel.selectItem(this.index)
                this.viewModel.scrollToItem(this.index)
            }
        }
    }
}
