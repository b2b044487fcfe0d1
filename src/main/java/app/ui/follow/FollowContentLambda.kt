package app.ui.follow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.place.ui.CollectLocationCoroutine
import app.ui2.CachedViewModel
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Kind 5 of the two-argument lambda (its other kinds stand in FollowContentLambdaLibrary.kt, left
 * out of the build): a detail's visit toggle, called with the object's id and the new visited flag.
 * first holds a reference to the sign-in sheet's state, second the screen's coroutine scope, third
 * the signed-in state, fourth the view model and fifth the visit request's state.
 */
class FollowContentLambda(
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val third: Any?,
	@JvmField val fourth: Any?,
	@JvmField val fifth: Any?,
	@JvmField val kind: Int
) : (Int, Boolean) -> Unit {

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Int, p2: Boolean) {
		when (kind) {
			5 -> {
				val index = (p1 as Number).toInt()
				val checked = p2 as Boolean
				// If the state in `third` is false, only the referenced state is set to true and
				// no update is launched. Otherwise a `ToggleUpdate` for this index and value is
				// launched in the scope from `second`.
				if (!((third as State<*>).value as Boolean)) {
					((first as Ref.ObjectRef<*>).element as MutableState<Boolean>).value = true
				} else {
					val store = fourth as CachedViewModel
					val pendingState = fifth as MutableState<Data<*>>
					val update = CollectLocationCoroutine(store, index, checked, pendingState)
					(second as CoroutineScope).launch { update(this) }
				}
			}
			else -> throw IllegalArgumentException("No lambda of kind $kind")
		}
	}
}
