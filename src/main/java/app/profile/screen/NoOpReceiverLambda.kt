/*
 * A keyboard action that ignores its scope and does nothing, shared as a single instance.
 */
package app.profile.screen

import androidx.compose.foundation.text.KeyboardActionScope

object NoOpReceiverLambda : (KeyboardActionScope) -> Unit {
    override fun invoke(receiver: KeyboardActionScope): Unit = Unit
}
