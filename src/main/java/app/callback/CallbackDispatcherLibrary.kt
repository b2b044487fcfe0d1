// Kinds 1 and else of CallbackDispatcher, kept out of the build (see README): second copies of
// androidx.core.provider's FontRequestWorker$2 and $4 (javap of core 1.13.1), on its package-private
// TypefaceResult, CallbackWithHandler, LOCK and PENDING_REPLIES.
package app.callback

internal fun CallbackDispatcher.onLibraryResult(value: Any?) {
        when (kind) {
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
