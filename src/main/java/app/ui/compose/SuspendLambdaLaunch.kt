package app.ui.compose

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * launch for a compiled suspend lambda (a SuspendLambda of the scope and a continuation, such as
 * app.follow's UnfollowUserAction), which is the suspend block that launch takes.
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
    launch(block = block as suspend CoroutineScope.() -> Unit)
