// Maps the compiled build's made-up names of the Compose runtime (its Composer, state holders,
// the remembered-value sentinel, collectAsState, mutableStateOf and the restart scope) onto the
// runtime's public API.
package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.flow.StateFlow

typealias GroupComposer = Composer
typealias ValueState<T> = State<T>
typealias MutableValueState<T> = MutableState<T>

/** endReplaceableGroup(), which the compiled build spells as endGroup(false). */
fun Composer.endGroup(unused: Boolean) = endReplaceableGroup()

/** The block a restart scope recomposes with (updateScope); only ever set. */
var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("updateBlock is only set")
    set(block) = updateScope(block)

object ComposerDefaults {
    /** The value rememberedValue() gives before anything was remembered. */
    val EMPTY: Any? = Composer.Empty
}

object RuntimeConstant {
    val structuralPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object RuntimeFunctions {
    /** collectAsState() of [flow] on [composer]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> =
        ((@Composable { flow.collectAsState() }) as (Composer, Int) -> State<T>)(composer, 0)

    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}
