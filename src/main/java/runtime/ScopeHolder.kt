// Written from its caller (com.bumptech.glide.c.f, the home map page): the compiled build's class is not in the tree.
package runtime

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** A remembered coroutine scope of a composition, cancelled when the composition forgets it. */
class ScopeHolder(val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = scope.cancel()

    override fun onAbandoned() = scope.cancel()
}
