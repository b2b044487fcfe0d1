package app.home

import androidx.navigation.NavHostController
import coroutines.SuspendBlock
import cz.ixderen.arthur.data.model.local.HomeFilters
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import navigation.popBackStackSafely
import results.ResultChecks
import tasks.TaskScope

/**
 * Saves the given filters, then pops the back stack. This holds whether the save finished at once
 * or after a resume.
 */
class SaveFiltersCoroutine(val viewModel: HomeViewModel, val filters: HomeFilters, val navController: NavHostController, completion: Continuation<*>?) :
    SuspendBlock(2, completion),
    (Any?, Any?) -> Any? {
    var label = 0

    override fun invoke(
        scopeArg: Any?,
        completionArg: Any?,
    ): Any? {
        val scope = scopeArg as TaskScope
        val created = create(completionArg as Continuation<*>, scope)
        val savefilterscoroutine = created as SaveFiltersCoroutine
        val o = Unit
        return savefilterscoroutine.invokeSuspend(o)
    }

    override fun create(
        completion: Continuation<*>,
        value: Any?,
    ): Continuation<*> {
        val savefilterscoroutine =
            SaveFiltersCoroutine(
                viewModel,
                filters,
                navController,
                completion,
            )
        return savefilterscoroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val i = label
        when (i) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Label is set to 1 before saveFilters, so a resumed call skips the save and goes
                // straight to navigation.
                label = 1
                val saved = viewModel.saveFilters(filters, this)
                if (saved === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached only after a successful save. throwOnFailure raises first on a failed result, so
        // the back stack is then left untouched.
        navController.popBackStackSafely()
        val o = Unit
        return o
    }
}
