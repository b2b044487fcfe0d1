package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/* The compiled build's made-up names of the Compose runtime (package composition), mapped onto it. */

typealias UiComposer = Composer
typealias RuntimeFunctions = runtime.RuntimeFunctions

object Composers {
    val empty = Composer.Empty
}

/** The scope's recomposition block (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = error("write-only")
    set(value) = updateScope(value)
