package app.profile.screen

import app.ui2.FocusScope

/**
 * A shared handler that ignores its receiver; invoking it has no effect.
 */
object NoOpReceiverLambda : (FocusScope) -> Unit {
    override fun invoke(receiver: FocusScope): Unit = Unit
}
