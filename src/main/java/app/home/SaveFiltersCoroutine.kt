/*
 * Saves a given HomeFilters through the view model and then leaves the screen by popping the
 * navigation back stack. ScreenCallbacks kind 0 builds it and launches it in a scope. invoke runs
 * a fresh copy from create, whose label records whether the save has been started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.home

import androidx.navigation.NavHostController
import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendBlock
import cz.ixderen.arthur.data.model.local.HomeFilters
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.navigation.popBackStackSafely
import kotlinx.coroutines.CoroutineScope as TaskScope

class SaveFiltersCoroutine(val viewModel: HomeViewModel, val filters: HomeFilters, val navController: NavHostController, completion: Continuation<*>?) :
    SuspendBlock(2, completion as Continuation<Any?>?),
    (Any?, Any?) -> Any? {
    var label = 0

    override fun invoke(
        scopeArg: Any?,
        completionArg: Any?,
    ): Any? {
        val scope = scopeArg as TaskScope
        val created = create(scope, completionArg as Continuation<*>)
        val savefilterscoroutine = created as SaveFiltersCoroutine
        val o = Unit
        return savefilterscoroutine.invokeSuspend(Result.success(o))
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val savefilterscoroutine =
            SaveFiltersCoroutine(
                viewModel,
                filters,
                navController,
                completion,
            )
        return savefilterscoroutine as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val i = label
        when (i) {
            0 -> {
                result.getOrThrow()
                // Setting the label first means a resumption after saveFilters suspends goes
                // straight to branch 1 instead of saving twice.
                label = 1
                val saved = viewModel.saveFilters(filters, this)
                if (saved === suspended) {
                    return suspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached both when the save finished without suspending and after a successful
        // resumption. If the save fails, saveFilters or getOrThrow throws first and the screen
        // stays open.
        navController.popBackStackSafely()
        val o = Unit
        return o
    }
}
