package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/* The compiled build's made-up name of the runtime's composable lambdas (lambdas.ComposableLambdas). */
object ComposableLambdas {
    /** The runtime's remembered composable lambda of [block], restartable on its own. */
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
    fun remember(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}

/* The same, under the other made-up name (lambdas.ComposableBlocks). */
object ComposableBlocks {
    fun remember(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}

/** The photo picker's sheet content (com.bumptech.glide.c.d): the same remembered composable lambda. */
fun ComposableLambdas.create(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

/** The content a screen is handed (UiHelper.ItemsScreen's): the runtime's composable lambda. */
typealias ComposableContent = ComposableLambda
