/*
 * Callback on an event view model: caseIndex 0 selects then loads the object for flags, and any
 * other value reloads it.
 */
package app.detail

class ItemAction(
    val viewModel: EventActionViewModel,
    val flags: Int,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                viewModel.selectObject(flags)
                viewModel.loadObject(flags)
            }
            else -> {
                viewModel.reloadObject(flags)
            }
        }
    }
}
