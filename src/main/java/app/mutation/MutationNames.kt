@file:Suppress("UNCHECKED_CAST")

package app.mutation

import androidx.compose.foundation.MutatorMutex
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/* Maps the compiled build's made-up names of foundation's MutatorMutex API onto it. */
typealias MutationPriority = androidx.compose.foundation.MutatePriority

/**
 * mutex.mutate(priority, block) as its compiled suspend block of the scope: [block] is a suspend
 * lambda of no arguments (a function of its continuation).
 */
@Suppress("FunctionName")
fun MutateLambda(priority: MutationPriority, mutex: MutatorMutex, block: Function1<Any?, Any?>, completion: Continuation<Any?>?): suspend CoroutineScope.() -> Any? =
    { mutex.mutate(priority, block as suspend () -> Any?) }
