@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.home.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import app.feed.PageCacheBase
import androidx.paging.PagingSource

/**
 * Sets the flag, drops the current page source's cached pages and invalidates it, and clears the flag after one second.
 */
class DelayedFlagResetJob(
	@field:JvmField val resetPasswordState: PagedViewModel,
	@field:JvmField val refreshingState: MutableState<Boolean>,
	completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {

	/**
	 * Tracks the resume point: 0 is the first run and 1 is after the delay. Any other value makes
	 * invokeSuspend throw.
	 */
	@JvmField
	var label: Int = 0

	override fun invoke(p1: Any?, p2: Any?): Any? {
		val scope = p1 as CoroutineScope
		return (create(scope, p2 as Continuation<*>) as DelayedFlagResetJob).invokeSuspend(Result.success(Unit))
	}

	/**
	 * Each invocation gets a fresh instance, so label starts at 0.
	 */
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		return DelayedFlagResetJob(resetPasswordState, refreshingState, completion) as Continuation<Unit>
	}

	override fun invokeSuspend(p: Result<Any?>): Any? {
		val suspended = COROUTINE_SUSPENDED
		val state = label
		val refreshing = refreshingState
		if (state != 0) {
			if (state != 1) {
				throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
			}
			p.getOrThrow()
		} else {
			p.getOrThrow()
			refreshing.value = true
			val viewModel = resetPasswordState
			val job: PageCacheBase? = viewModel.pendingJob
			// With no pending job, the drop and invalidate steps are skipped. The flag is still
			// set and then cleared.
			if (job != null) {
				job.setPage(null)
			}
			val source: PagingSource<*, *>? = viewModel.pendingJob
			if (source != null) {
				source.invalidate()
			}
			label = 1
			// If the delay returns without suspending, the flag is cleared in the same call.
			if ((suspend { delay(1000L) } as (Continuation<Any?>) -> Any?)(this) === suspended) {
				return suspended
			}
		}
		refreshing.value = false
		return Unit
	}
}
