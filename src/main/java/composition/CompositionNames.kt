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

/** A state that the hand-driven callbacks (app.home.StateSetter) write and read through its accessors. */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

fun MutableValue.setValue(value: Any?) {
    this.value = value
}

fun MutableValue.getValue(): Any? = value

/** The Composer, as the home filters' restart lambda (app.home.RouteLambda) names it. */
typealias ComposerState = Composer

object ComposeSupport {
    fun updateFlags(flags: Int) = E0.q_2.W(flags)
}

fun androidx.compose.runtime.Composer.currentLocals() = currentCompositionLocalMap

/** The SkippableUpdater that a node's modifier materializer receives. */
internal typealias SkipUpdater = app.compose.SkippableUpdater
