package app.home

import coroutines.SuspendBlock
import cz.ixderen.arthur.data.model.local.HomeFilters
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import results.ResultChecks
import tasks.TaskScope

/**
 * Writes a default HomeFilters through saveFilters. Unlike SaveFiltersCoroutine, it does not
 * navigate afterwards.
 */
class ResetFiltersCoroutine(val viewModel: HomeViewModel, completion: Continuation<*>?) :
    SuspendBlock(2, completion),
    (Any?, Any?) -> Any? {
    var label = 0

    override fun invoke(
        scopeArg: Any?,
        completionArg: Any?,
    ): Any? {
        val scope = scopeArg as TaskScope
        val created = create(completionArg as Continuation<*>, scope)
        val resetfilterscoroutine = created as ResetFiltersCoroutine
        val o = Unit
        return resetfilterscoroutine.invokeSuspend(o)
    }

    override fun create(
        completion: Continuation<*>,
        value: Any?,
    ): Continuation<*> {
        val resetfilterscoroutine = ResetFiltersCoroutine(viewModel, completion)
        return resetfilterscoroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val i = label
        when (i) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // A new default HomeFilters is built on every run, so no instance is shared with
                // the view model's initial state.
                val homefilters = HomeFilters()
                // Label is set to 1 before the save can suspend, so a resume finishes without
                // saving a second time.
                label = 1
                val saved = viewModel.saveFilters(homefilters, this)
                if (saved === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return unit
    }
}
