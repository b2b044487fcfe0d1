package app.ui.compose

import app.functional.Alignments
import app.functional.EmptyModifier
import composable.ComposableLambda
import composable.ComposableLambdas
import foundation.Arrangements
import foundation.ContentPadding
import foundation.RowPolicies
import foundation.RowScopeImpl
import node.NodeSetters
import outline.NodeUpdates
import placement.LayoutMaterializer
import platform.CompositionLocals
import runtime.ComposeUtils
import app.compose.Composer

/**
 * Variant 0 lays the content out in a row. Any other variant wraps a variant-0 instance in the
 * label text style.
 */
class LayoutContentLambda(
    @JvmField val rowScope: ContentPadding,
    @JvmField val content: ComposableLambda,
    @JvmField val flags: Int,
    @JvmField val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Row holding the content
            0 -> {
                // Skips only when the changed bits, masked with 0xb, equal 2 and the composer
                // allows skipping. In every other case the full body runs.
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c.a(EmptyModifier, ContentSizes.width, ContentSizes.height),
                        rowScope
                    )
                    val arrangement = Arrangements.horizontal
                    val alignment = Alignments.rowAlignment
                    // Only bits 28 to 30 of flags reach the content. For example, 0x10000000 gives
                    // 0x5b0 here, which becomes 0x16 after the shift and mask below. Zero gives 6.
                    val contentFlags = flags shr 18 and 0x1c00 or 0x1b0
                    composer.startReplaceableGroup(693286680)
                    val measurePolicy = RowPolicies.measurePolicy(arrangement, alignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(CompositionLocals.density)
                    val layoutDirection = composer.consume(CompositionLocals.layoutDirection)
                    val viewConfiguration = composer.consume(CompositionLocals.viewConfiguration)
                    val nodeFactory = NodeSetters.nodeFactory
                    val skippableContent = LayoutMaterializer.materialize(modifier)
                    // The node is created on first insertion and reused afterwards. The setter
                    // updates below apply to whichever node was chosen.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    ComposeUtils.update(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                    ComposeUtils.update(composer, NodeSetters.setDensity, density)
                    ComposeUtils.update(composer, NodeSetters.setLayoutDirection, layoutDirection)
                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0,
                        skippableContent,
                        NodeUpdates.setLast(composer, viewConfiguration, NodeSetters.setViewConfiguration, composer),
                        composer,
                        2058660585
                    )
                    // The content runs with RowScopeImpl as its receiver.
                    content.invoke(RowScopeImpl, composer, contentFlags shr 6 and 0x70 or 6)
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
            }
            // Provides the label text style around the row variant
            else -> {
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads the label style and uses it around a new instance of this class with
                    // variant 0, which reuses the same rowScope, content and flags.
                    val style = composer.consume(TextStyleLocals.local).labelStyle
                    TextComposables.provideTextStyle(
                        style,
                        ComposableLambdas.create(composer, -2136309793, LayoutContentLambda(rowScope, content, flags, 0)),
                        composer,
                        48
                    )
                }
            }
        }
    }
}
