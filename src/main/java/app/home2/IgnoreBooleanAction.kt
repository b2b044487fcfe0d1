/*
 * Boolean callback that does nothing, shared through one INSTANCE.
 */
package app.home2

internal class IgnoreBooleanAction : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // ignore
    }

    companion object {
        val INSTANCE = IgnoreBooleanAction()
    }
}
