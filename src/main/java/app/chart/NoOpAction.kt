/*
 * An action that does nothing when invoked, for callers that need a callback.
 */
package app.chart

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
