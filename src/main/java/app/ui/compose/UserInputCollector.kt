@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import coroutines.TaskScope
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
		// SliderState.drag runs exactly this: isDragging, then the block on the state's drag scope
		// under its mutex.
		state.drag(MutatePriority.UserInput) { viewModel(this) }
	}
}
