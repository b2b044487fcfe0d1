/*
 * Each invoke returns the current wall-clock time in milliseconds, boxed as Any?.
 */
package app.image

object CurrentTimeMillisRef : Function0<Any?> {
    override fun invoke(): Any? = System.currentTimeMillis()
}
