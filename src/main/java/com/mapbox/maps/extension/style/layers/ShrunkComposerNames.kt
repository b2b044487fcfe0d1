package com.mapbox.maps.extension.style.layers

import androidx.compose.runtime.Composer
import app.compose.SkippableUpdater
import app.compose.endGroups
import app.compose.setCompositeKeyHash

/*
 * Maps the compiled build's class a_2 of this package, which its shrinker filled with Compose
 * runtime helpers of hand-built layout nodes, onto the same steps: the node's key hash, its
 * modifier and content, and the ends of its groups and node.
 */
object a_2 {
    /** Opens the groups [key1] and [key2] of an inlined remember and reads the remembered value. */
    fun j(key1: Int, key2: Int, composer: Composer): Any? {
        composer.startReplaceableGroup(key1)
        composer.startReplaceableGroup(key2)
        return composer.rememberedValue()
    }

    /** Ends the open group (a node when [isNode]), opens the group [key] of the next inlined remember and reads its remembered value. */
    fun k(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }

    fun t(hash: Int, composer: Composer, value: Int, setter: Any?) = setCompositeKeyHash(composer, value)

    internal fun u(changed: Int, content: (SkippableUpdater, Composer, Int) -> Unit, updater: SkippableUpdater, composer: Composer, key: Int) {
        content(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    fun v(composer: Composer, vararg isNode: Boolean) = endGroups(composer, *isNode)
}
