// Built with kind 0; kinds 1 and else, second copies of core 1.13.1's FontRequestWorker$2 and $4,
// are in CallbackDispatcherLibrary.kt (not built, see README).
package app.callback

/**
 * kind picks the route. 0 forwards to a listener, and 1 hands a result to a B4.c, using d2.d_2(-3)
 * when it is null. Any other value treats delegate as a String key.
 */
class CallbackDispatcher(
    @JvmField var delegate: Any?,
    @JvmField val kind: Int,
) : h2.a_2 {

    constructor() : this(null, 0)

    override fun b(value: Any?) {
        when (kind) {
            0 -> {
                val listener = (delegate as h2.a_2?)
                    ?: throw NullPointerException("Listener is not set.")
                listener.b(value)
            }
        }
    }

}
