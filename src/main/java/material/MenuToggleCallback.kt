// Written from its caller (com.bumptech.glide.c.f, the home map page): the compiled build's body is not in the tree.
package material

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Flips the menu's shown state. Nothing tells the role of the scope, the view model or the kind: they are left unused. */
@Suppress("UNUSED_PARAMETER")
class MenuToggleCallback(scope: CoroutineScope, viewModel: Any?, private val visible: State<Any?>, kind: Int) : () -> Unit {
    override fun invoke() {
        (visible as MutableState<Any?>).value = !(visible.value as Boolean)
    }
}
