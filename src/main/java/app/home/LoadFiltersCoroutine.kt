package app.home

import coroutines.SuspendBlock
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import results.ResultChecks
import tasks.TaskScope
import app.navigation.MultiplexCollector

/**
 * State-machine coroutine. Label 0 starts collecting the cache repository into the collector, and
 * label 1 is the resume after that collection suspended.
 */
class LoadFiltersCoroutine(val viewModel: HomeViewModel, completion: Continuation<*>?) :
    SuspendBlock(2, completion),
    (Any?, Any?) -> Any? {
    var label = 0

    /**
     * Each invoke builds a fresh instance through create, so label is never shared between
     * launches.
     */
    override fun invoke(
        scopeArg: Any?,
        completionArg: Any?,
    ): Any? {
        val scope = scopeArg as TaskScope
        val created = create(completionArg as Continuation<*>, scope)
        val loadfilterscoroutine = created as LoadFiltersCoroutine
        val o = Unit
        return loadfilterscoroutine.invokeSuspend(o)
    }

    override fun create(
        completion: Continuation<*>,
        value: Any?,
    ): Continuation<*> {
        val loadfilterscoroutine = LoadFiltersCoroutine(viewModel, completion)
        return loadfilterscoroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val i = label
        when (i) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Label must be 1 before collect runs, so a resume lands in branch 1 instead of
                // starting a second collection.
                label = 1
                val cacheRepo =
                    viewModel.repoContainer
                        .settingsStorage
                        .cacheRepo
                val multiplexcollector =
                    MultiplexCollector(
                        viewModel,
                        8,
                    )
                val cachedata2 = cacheRepo.collect(multiplexcollector, this)
                // A result that is not COROUTINE_SUSPENDED is mapped to Unit, and only the
                // suspended marker returns early.
                if ((if (cachedata2 !== suspended) unit else cachedata2) === suspended) {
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
