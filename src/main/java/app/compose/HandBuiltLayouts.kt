@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

/*
 * What the hand-built layout nodes of the compiled build's screens (a box, column or row emitted
 * node by node on the Composer) need from Compose's layout, which keeps it internal: the measure
 * policies of Box, Column and Row, their scopes' child modifiers, and the modifier's
 * materializer. Each does what the public Box, Column and Row do with it. The node's setters are
 * ComposeUiNode's, which ui publishes (@PublishedApi) for exactly this inlined code; the compiled
 * build's screens call them, as Layout's inlined body does.
 */

/** A child's place in a box: its own alignment, or the box's size. */
private class BoxChild(val alignment: Alignment?, val matchParentSize: Boolean) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?) = this@BoxChild
}

/** A row child's share of the width left over. */
private class RowWeight(val weight: Float, val fill: Boolean) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?) = this@RowWeight
}

/** The scope of a hand-built box's content, as BoxScope's instance gives it. */
object HandBuiltBoxScope : BoxScope {
    override fun Modifier.align(alignment: Alignment): Modifier = then(BoxChild(alignment, false))
    override fun Modifier.matchParentSize(): Modifier = then(BoxChild(null, true))
}

/** The scope of a hand-built row's content, as RowScope's instance gives it (weights). */
object HandBuiltRowScope : RowScope {
    override fun Modifier.weight(weight: Float, fill: Boolean): Modifier = then(RowWeight(weight, fill))
    override fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
    override fun Modifier.alignBy(alignmentLine: androidx.compose.ui.layout.HorizontalAlignmentLine): Modifier = this
    override fun Modifier.alignByBaseline(): Modifier = this
    override fun Modifier.alignBy(alignmentLineBlock: (androidx.compose.ui.layout.Measured) -> Int): Modifier = this
}

/** Box's measure policy: children stacked at [alignment]; those matching the parent's size take the box's size. */
fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = MeasurePolicy { measurables, constraints ->
    val childConstraints = if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
    val placeables = arrayOfNulls<Placeable>(measurables.size)
    var width = constraints.minWidth
    var height = constraints.minHeight
    measurables.forEachIndexed { i, child ->
        if ((child.parentData as? BoxChild)?.matchParentSize != true) {
            placeables[i] = child.measure(childConstraints).also { width = max(width, it.width); height = max(height, it.height) }
        }
    }
    measurables.forEachIndexed { i, child ->
        if (placeables[i] == null) placeables[i] = child.measure(Constraints.fixed(width, height))
    }
    layout(width, height) {
        placeables.forEachIndexed { i, placeable ->
            val align = (measurables[i].parentData as? BoxChild)?.alignment ?: alignment
            placeable!!.place(align.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection))
        }
    }
}

/** Column's measure policy: children one under another by [arrangement], each placed across by [alignment]. */
fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = MeasurePolicy { measurables, constraints ->
    var remaining = constraints.maxHeight
    val placeables = measurables.map { child ->
        child.measure(Constraints(0, constraints.maxWidth, 0, remaining)).also {
            if (remaining != Constraints.Infinity) remaining = max(0, remaining - it.height)
        }
    }
    val width = max(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
    val height = max(constraints.minHeight, placeables.sumOf { it.height }).coerceAtMost(constraints.maxHeight)
    val positions = IntArray(placeables.size)
    with(arrangement) { arrange(height, IntArray(placeables.size) { placeables[it].height }, positions) }
    layout(width, height) {
        placeables.forEachIndexed { i, placeable -> placeable.place(alignment.align(placeable.width, width, layoutDirection), positions[i]) }
    }
}

/** Row's measure policy: children side by side by [arrangement], weighted ones sharing the width left over. */
fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = MeasurePolicy { measurables, constraints ->
    val placeables = arrayOfNulls<Placeable>(measurables.size)
    var used = 0
    measurables.forEachIndexed { i, child ->
        if (child.parentData !is RowWeight) {
            val maxWidth = if (constraints.hasBoundedWidth) max(0, constraints.maxWidth - used) else Constraints.Infinity
            placeables[i] = child.measure(Constraints(0, maxWidth, 0, constraints.maxHeight)).also { used += it.width }
        }
    }
    val totalWeight = measurables.sumOf { ((it.parentData as? RowWeight)?.weight ?: 0f).toDouble() }.toFloat()
    val left = if (constraints.hasBoundedWidth) max(0, constraints.maxWidth - used) else 0
    measurables.forEachIndexed { i, child ->
        val weight = child.parentData as? RowWeight ?: return@forEachIndexed
        val share = if (totalWeight > 0f) (left * weight.weight / totalWeight).toInt() else 0
        placeables[i] = child.measure(Constraints(if (weight.fill) share else 0, share, 0, constraints.maxHeight))
    }
    val width = max(constraints.minWidth, placeables.sumOf { it!!.width }).coerceAtMost(constraints.maxWidth)
    val height = max(constraints.minHeight, placeables.maxOfOrNull { it!!.height } ?: 0)
    val positions = IntArray(placeables.size)
    with(arrangement) { arrange(width, IntArray(placeables.size) { placeables[it]!!.width }, layoutDirection, positions) }
    layout(width, height) {
        placeables.forEachIndexed { i, placeable -> placeable!!.place(positions[i], alignment.align(placeable.height, height)) }
    }
}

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
