package app.feed

class DismissAction(private val dismissState: E0.Z_2<Boolean>) : () -> Unit {
    override fun invoke() {
        // Only resets the flag; no request is sent from here.
        dismissState.value = false
    }
}
