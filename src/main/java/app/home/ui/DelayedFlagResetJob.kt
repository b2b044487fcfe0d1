package app.home.ui

import app.compose.MutableState
import app.coroutine.CoroutineSingletons
import app.coroutine.base.SuspendLambda
import app.coroutine.continuation.Continuation
import app.coroutine.scope.CoroutineDelays
import app.coroutine.scope.CoroutineScope
import app.feed.PageCacheBase
import app.functions.Function2
import app.lang.Unit
import app.paging.PagingSource
import app.ui.screens.ProfileScreenData

/**
 * Sets the flag, cancels and invalidates the current page source, and clears the flag after one second.
 */
class DelayedFlagResetJob(
	@field:JvmField val resetPasswordState: PagedViewModel,
	@field:JvmField val refreshingState: MutableState,
	completion: Continuation
) : SuspendLambda(2, completion), Function2 {

	/**
	 * Tracks the resume point: 0 is the first run and 1 is after the delay. Any other value makes
	 * invokeSuspend throw.
	 */
	@JvmField
	var label: Int = 0

	override fun invoke(p1: Any?, p2: Any?): Any? {
		val scope = p1 as CoroutineScope
		return (create(p2 as Continuation, scope) as DelayedFlagResetJob).invokeSuspend(Unit.INSTANCE)
	}

	/**
	 * Each invocation gets a fresh instance, so label starts at 0.
	 */
	override fun create(completion: Continuation, value: Any?): Continuation {
		return DelayedFlagResetJob(resetPasswordState, refreshingState, completion)
	}

	override fun invokeSuspend(p: Any?): Any? {
		val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
		val state = label
		val refreshing = refreshingState
		if (state != 0) {
			if (state != 1) {
				throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
			}
			ProfileScreenData.throwOnFailure(p)
		} else {
			ProfileScreenData.throwOnFailure(p)
			refreshing.setValue(true)
			val viewModel = resetPasswordState
			val job: PageCacheBase? = viewModel.pendingJob
			// With no pending job, the cancel and invalidate steps are skipped. The flag is still
			// set and then cleared.
			if (job != null) {
				job.cancel(null)
			}
			val source: PagingSource? = viewModel.pendingJob
			if (source != null) {
				source.invalidate()
			}
			label = 1
			// If the delay returns without suspending, the flag is cleared in the same call.
			if (CoroutineDelays.delay(1000L, this) === suspended) {
				return suspended
			}
		}
		refreshing.setValue(false)
		return Unit.INSTANCE
	}
}
