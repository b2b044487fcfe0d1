/*
 * Runs as the view model's startup coroutine: it collects thirdLoader from the settings storage
 * into a MultiplexCollector built around the view model. invoke makes a fresh copy through create
 * and drives its invokeSuspend. The label moves from 0 to 1 before the collect, so a resumption
 * after suspension lands in the finishing branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.home

import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope as TaskScope
import app.navigation.MultiplexCollector

class LoadFiltersCoroutine(val viewModel: HomeViewModel, completion: Continuation<*>?) :
    SuspendBlock(2, completion as Continuation<Any?>?),
    (Any?, Any?) -> Any? {
    /**
     * State-machine position: 0 before the collect starts, 1 once it has been started.
     */
    var label = 0

    override fun invoke(
        scopeArg: Any?,
        completionArg: Any?,
    ): Any? {
        val scope = scopeArg as TaskScope
        val created = create(scope, completionArg as Continuation<*>)
        val loadfilterscoroutine = created as LoadFiltersCoroutine
        val o = Unit
        return loadfilterscoroutine.invokeSuspend(Result.success(o))
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val loadfilterscoroutine = LoadFiltersCoroutine(viewModel, completion)
        return loadfilterscoroutine as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val i = label
        when (i) {
            0 -> {
                result.getOrThrow()
                label = 1
                val cacheRepo =
                    viewModel.repoContainer
                        .settingsStorage
                        .thirdLoader
                val multiplexcollector =
                    MultiplexCollector(
                        viewModel,
                        8,
                    )
                val cachedata2 = (suspend { cacheRepo.collect(multiplexcollector) } as (Continuation<Any?>) -> Any?)(this)
                // The inner if maps any non-suspended result to Unit, so the outer test is true
                // only when collect actually suspended.
                if ((if (cachedata2 !== suspended) unit else cachedata2) === suspended) {
                    return suspended
                }
            }
            1 -> {
                // On resumption, a failed collection is rethrown here instead of completing
                // normally.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return unit
    }
}
