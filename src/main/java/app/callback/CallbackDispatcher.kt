// Not built (see README): kinds 1 and else are second copies of core 1.13.1's FontRequestWorker$2 and $4.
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
            1 -> {
                val result = value as d2.d_2? ?: d2.d_2(-3)
                (delegate as B4.c).D(result)
            }
            else -> {
                // Hands the result to every listener still waiting on this key.
                val result = value as d2.d_2?
                val key = delegate as String
                // The bucket is read and removed under one lock, so each waiting listener is
                // called once. The calls then run outside the lock.
                val listeners: List<h2.a_2>? = synchronized(d2.e_2.c) {
                    val bucket = d2.e_2.d
                    val found = bucket[key] as ArrayList<h2.a_2>?
                    if (found != null) bucket.remove(key)
                    found
                }
                if (listeners != null) {
                    for (listener in listeners) {
                        listener.b(result)
                    }
                }
            }
        }
    }

}
