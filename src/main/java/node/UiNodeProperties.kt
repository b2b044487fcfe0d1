@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package node

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

/*
 * The compiled build's made-up name of ui's ComposeUiNode companion (node.UiNodeProperties): the
 * node constructor and setters that Layout's inlined body uses, which ui publishes (@PublishedApi) for it.
 */
@OptIn(ExperimentalComposeUiApi::class)
object UiNodeProperties {
    internal val nodeFactory = ComposeUiNode.Constructor
    internal val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    internal val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    internal val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    internal val setDensity = ComposeUiNode.SetDensity
    internal val setLayoutDirection = ComposeUiNode.SetLayoutDirection
    internal val setViewConfiguration = ComposeUiNode.SetViewConfiguration
    internal val measurePolicy get() = setMeasurePolicy
    internal val localMap get() = setLocals
    internal val keyHash get() = setKeyHash
}

/** UiNodeProperties, under another made-up holder name of the same companion. */
typealias NodeSetters = UiNodeProperties

/** UiNodeProperties' node constructor and setters, under the names a hand-built row uses. */
object NodeOps {
    internal val factory get() = UiNodeProperties.nodeFactory
    internal val setMeasurePolicy get() = UiNodeProperties.setMeasurePolicy
    internal val setLocalMap get() = UiNodeProperties.setLocals
    internal val setKeyHash get() = UiNodeProperties.setKeyHash
}
