/*
 * Saves the default HomeFilters through saveFilters as a two-state suspend lambda launched by
 * setDefaultFilters. Each launch runs a fresh instance from create. Label 0 starts the save and
 * label 1 handles the resumption after a suspension. Either way the coroutine then ends with Unit,
 * with no step after the save.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.home

import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendBlock
import cz.ixderen.arthur.data.model.local.HomeFilters
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope as TaskScope

class ResetFiltersCoroutine(val viewModel: HomeViewModel, completion: Continuation<*>?) :
    SuspendBlock(2, completion as Continuation<Any?>?),
    (Any?, Any?) -> Any? {
    var label = 0

    override fun invoke(
        scopeArg: Any?,
        completionArg: Any?,
    ): Any? {
        val scope = scopeArg as TaskScope
        val created = create(scope, completionArg as Continuation<*>)
        val resetfilterscoroutine = created as ResetFiltersCoroutine
        val o = Unit
        return resetfilterscoroutine.invokeSuspend(Result.success(o))
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val resetfilterscoroutine = ResetFiltersCoroutine(viewModel, completion)
        return resetfilterscoroutine as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val i = label
        when (i) {
            0 -> {
                result.getOrThrow()
                val homefilters = HomeFilters()
                // The label is set before calling saveFilters, so when saveFilters suspends and
                // later resumes this continuation, invokeSuspend enters branch 1 rather than
                // saving again.
                label = 1
                val saved = viewModel.saveFilters(homefilters, this)
                if (saved === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return unit
    }
}
