// Maps the compiled build's made-up names of package app.lazydsl onto foundation's LazyListScope
// DSL, whose item content hand-driven code passes as composable lambdas.
package app.lazydsl

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

object LazyListDsl {
    /** LazyListScope.items(count, key) of a composable lambda of (item scope, index); defaults leave the content type out. */
    fun items(scope: LazyListScope, count: Int, key: ((Int) -> Any)?, content: ComposableLambda, defaults: Int) =
        scope.items(count, key) { index -> content.invoke(this, index, currentComposer, 0) }

    /** LazyListScope.item of a composable lambda of the item scope. */
    fun item(scope: LazyListScope, content: ComposableLambda) = scope.item { content.invoke(this, currentComposer, 0) }
}
