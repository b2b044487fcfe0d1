package app.ui.compose

import coroutines.Scopes
import coroutines.TaskScope
import foundation.MutateDragCoroutine
import foundation.MutatePriority

class UserInputCollector(
	val state: CollectFlowSuspend,
	val viewModel: suspend (Any?) -> Unit,
) : suspend (TaskScope) -> Unit {
	/**
	 * isDragging is true while the drag mutation runs under UserInput priority on the state's
	 * mutex.
	 */
	override suspend fun invoke(scope: TaskScope) {
		val state = state
		state.isDragging.value = true
		Scopes.runScoped(
			MutateDragCoroutine(
				MutatePriority.UserInput,
				state.mutex,
				viewModel,
				state.dragScope,
				null,
			)
		)
		state.isDragging.value = false
	}
}
