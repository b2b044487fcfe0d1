@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** Layout modifiers that the compiled build's screens take outside their scopes, and the restart's changed flags. */
object ComposerUtils {
    /** RowScope.weight of [modifier]. */
    fun weight(modifier: Modifier, weight: Float) = with(RowScopeInstance) { modifier.weight(weight) }

    /** updateChangedFlags: the changed flags a restarted call passes on. */
    fun changedFlags(flags: Int) = E0.q_2.W(flags)

    /** updateChangedFlags, under the name the restart lambdas call. */
    fun updateChangedFlags(flags: Int): Int = changedFlags(flags)

    /** Updater.set: sets the node's value once it changes. */
    fun <T, V> update(composer: androidx.compose.runtime.Composer, setter: T.(V) -> Unit, value: V) = E0.q_2.U(composer, setter, value)
}
