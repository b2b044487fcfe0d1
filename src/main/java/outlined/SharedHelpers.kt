// Maps the made-up holder of the home map page's (com.bumptech.glide.c.f's) remembered coroutine scope onto the runtime's.
package outlined

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import runtime.ScopeHolder
import kotlin.coroutines.CoroutineContext

object SharedHelpers {
    /** The composition's coroutine scope in [context], remembered in a holder. */
    fun createScopeHolder(context: CoroutineContext, composer: Composer): Any =
        ScopeHolder(CoroutineScope(E0.q_2.y(composer).coroutineContext + context)).also { composer.updateRememberedValue(it) }
}
