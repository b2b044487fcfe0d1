/*
 * Shared no-op callback: invoking it does nothing.
 */
package app.ui.game

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
