/*
 * Calls owner.partiallyExpand and suspends until it returns; the scope is unused.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope

class SuspendWaitLambda(
    val owner: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        owner.partiallyExpand()
    }
}
