/*
 * Calls iconRes with the opposite of textColor, so each invocation sends the flipped flag.
 */
package app.ui.compose

class ToggleLambda(
    private val iconRes: (Boolean) -> Unit,
    private val textColor: Boolean,
    private val onClickAction: Int
) : Function0<Unit> {

    override fun invoke() {
        val nextValue = !textColor
        this.iconRes(nextValue)
    }
}
