package app.pin

/**
 * A one-argument callback that the game screens hand out; [kind] picks what it does with [owner].
 */
class CallbackHandler(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
        }
    }
}
