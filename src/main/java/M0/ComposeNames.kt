package M0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Maps the compiled build's shrunk names of package M0 (the runtime's composable lambdas) onto
// the runtime's public API.

typealias a_2 = ComposableLambda

/** A composable lambda of [block] that is not remembered (ComposableLambdaImpl(key, tracked, block)). */
fun a_2(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** Calls a composable lambda of two arguments. */
fun ComposableLambda.g(p1: Any?, p2: Any?, composer: Composer, changed: Int): Any? = invoke(p1, p2, composer, changed)

/** Calls a composable lambda of one argument. */
fun ComposableLambda.b(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)

object f_2 {
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
