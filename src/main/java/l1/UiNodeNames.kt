@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package l1

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

/*
 * Maps the compiled build's shrunk name of ui's ComposeUiNode companion (l1.i_2) onto it: the node
 * constructor and setters that Layout's inlined body uses, which ui publishes (@PublishedApi) for it.
 */
@OptIn(ExperimentalComposeUiApi::class)
object i_2 {
    internal val b = ComposeUiNode.Constructor
    internal val f = ComposeUiNode.SetMeasurePolicy
    internal val e = ComposeUiNode.SetResolvedCompositionLocals
    internal val i = ComposeUiNode.SetCompositeKeyHash
    internal val d = ComposeUiNode.SetDensity
    internal val g = ComposeUiNode.SetLayoutDirection
    internal val h = ComposeUiNode.SetViewConfiguration
}

/** The node constructor's type. */
internal typealias n = () -> ComposeUiNode

/** The type of the node's setters, under which the hand-driven code keeps each of them. */
internal typealias h_2 = ComposeUiNode.(Nothing) -> Unit
