@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j0

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/*
 * Maps the compiled build's shrunk class j0.r_2, into which its shrinker merged statics of
 * foundation-layout and the runtime, onto them: a row child's weight, a width fraction and the
 * holder that rememberCoroutineScope remembers, and a string template's concatenation.
 */
object r_2 {
    /** RowScope.weight. */
    fun I(modifier: Modifier, weight: Float) = with(RowScopeInstance) { modifier.weight(weight) }

    fun H(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)

    /** rememberCoroutineScope's holder of [scope], remembered on [composer]. */
    fun u(scope: CoroutineScope, composer: Composer): Any =
        CompositionScopedCoroutineScopeCanceller(scope).also { composer.updateRememberedValue(it) }

    /** The string template "$prefix$value". */
    fun x(value: Int, prefix: String) = prefix + value

    /** LazyListScope.items(count, key, itemContent); defaults bit 2 leaves the content type at its default. */
    fun r(scope: androidx.compose.foundation.lazy.LazyListScope, count: Int, key: ((Int) -> Any)?, itemContent: androidx.compose.runtime.internal.ComposableLambda, defaults: Int) =
        scope.items(count, key, itemContent = app.common.util.composableLambdaOf(itemContent))

    /** LazyListScope.item of [content], a compiled composable lambda on the item's scope. */
    fun q(scope: androidx.compose.foundation.lazy.LazyListScope, content: Any) =
        scope.item(content = app.common.util.composableLambdaOf(content))
}

/** LocalIndication. */
object a0_2 {
    val a = androidx.compose.foundation.LocalIndication
}
