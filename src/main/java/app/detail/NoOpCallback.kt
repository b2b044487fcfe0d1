/*
 * Shared callback for Int and Boolean events that ignores both arguments.
 */
package app.detail

object NoOpCallback : (Int, Boolean) -> Unit {
    override fun invoke(flags: Int, enabled: Boolean) {}
}
