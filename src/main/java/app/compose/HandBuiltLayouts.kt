@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/*
 * What the hand-built layout nodes of the compiled build's screens (a box, column or row emitted
 * node by node on the Composer) need from Compose's layout: the modifier's materializer, the
 * compound key hash and the groups' ends, each as Layout does it. The node's setters are
 * ComposeUiNode's, which ui publishes (@PublishedApi) for exactly this inlined code; the compiled
 * build's screens call them, as Layout's inlined body does.
 */

/** The node's modifier, materialized on its composer and set on the node, as Layout does. */
internal fun materializerOf(modifier: Modifier): (SkippableUpdater, Composer, Int) -> Unit = { updater, composer, _ ->
    Updater<ComposeUiNode>(updater.composer).set(composer.materialize(modifier), ComposeUiNode.SetModifier)
}

/** Sets the node's compound key hash once it changes, as Layout does. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun setCompositeKeyHash(composer: Composer, hash: Int) {
    composer.updateRememberedValue(hash)
    composer.apply(hash, ComposeUiNode.SetCompositeKeyHash)
}

/** Ends the groups and nodes in order: a node where true, a group where false. */
fun endGroups(composer: Composer, vararg isNode: Boolean) {
    for (node in isNode) if (node) composer.endNode() else composer.endReplaceableGroup()
}
