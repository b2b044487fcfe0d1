package content

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The compiled build's made-up name of the runtime's composable lambda instance, as Java
 * constructs it: (block, tracked, key). A class, since Java can't name a typealias; it is the
 * runtime's own composableLambdaInstance.
 */
class ComposableContent(block: Any, tracked: Boolean, key: Int) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
