/*
 * Sorts Compose LayoutNodes by their depth, with the direction set by kind. The file-level
 * suppression lets this code use LayoutNode and its depth, which Compose does not make public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import androidx.compose.ui.node.LayoutNode

// kind 0 orders deepest nodes first, other kinds shallowest first; ties fall back to hash codes
internal class NodeDepthComparator(val kind: Int) : Comparator<LayoutNode> {
    override fun compare(a: LayoutNode, b: LayoutNode): Int {
        when (this.kind) {
            0 -> {
                val depthB = b.depth
                val depthA = a.depth
                // The operands are swapped to reverse the order. With a.depth 2 and b.depth 5, the
                // result is 1, so a sorts after the deeper b.
                val compared = depthB.compareTo(depthA)
                if (compared == 0) {
                    val hashA = a.hashCode()
                    val hashB = b.hashCode()
                    // Two nodes with equal depth and equal hash code compare as 0, so a sorted set
                    // would keep only one of them.
                    return hashA.compareTo(hashB)
                }
                return compared
            }

            else -> {
                val depthA = a.depth
                val depthB = b.depth
                // With a.depth 2 and b.depth 5, the result is -1, so a sorts first.
                val compared = depthA.compareTo(depthB)
                if (compared == 0) {
                    val hashA = a.hashCode()
                    val hashB = b.hashCode()
                    return hashA.compareTo(hashB)
                }
                return compared
            }
        }
    }

    companion object {
        /**
         * This is the shared instance for kind 0. Any other order needs a new instance.
         */
        public val DESCENDING = NodeDepthComparator(0)
    }
}
