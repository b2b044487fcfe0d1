/*
 * Composable lambda whose body is picked by branch. Branch 0 emits a layout node whose modifier is
 * the captured modifier sized with d_2.a plus a semantics block remembered per description, then
 * runs content inside it. Branch 1 emits a node whose modifier is built from the captured modifier
 * with a padding, and runs content with a column scope. Any other branch calls e1.c.i with the
 * same modifier and content, whatever the changed value.
 */
package app.ui.compose

import C0.C1_2
import C0.V3_2
import C0.d_2
import C0.e_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import kotlin.jvm.internal.Lambda

/**
 * changedFlags is the caller's changed bitmask; both composing branches shift content's bits out
 * of it.
 */
class ContentSlotLambda(
    val modifier: Modifier,
    val content: ComposableLambda,
    val changedFlags: Int,
    val branch: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer?, p2: Int?) {
        val composer = p1
        val changed = p2
        when (branch) {
            0 -> {
                // Skips only when the masked bits equal 2 and the composer is skipping: changed 2
                // gives 2 and may skip, changed 3 gives 3 and always runs. A null p2 throws here.
                if ((changed!! and 0xB) != 2 || !composer!!.skipping) {
                    val description = C1_2.x(V3_2.i, composer)
                    val minSize = d_2.a
                    val sizedModifier = androidx.compose.foundation.layout.c.o(modifier, minSize, 10)
                    // The semantics block is rebuilt only when description differs from the last
                    // composition or nothing is stored yet; otherwise the stored block is reused.
                    composer!!.startReplaceableGroup(1157296644)
                    val descriptionChanged = composer.changed(description)
                    var semanticsBlock = composer.rememberedValue()
                    if (descriptionChanged || semanticsBlock === Composer.Empty) {
                        semanticsBlock = e_2(description, 0)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    composer.endReplaceableGroup()
                    val boxModifier = sizedModifier.then(
                        Modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                    )
                    // Box layout node around the content
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = n0.n.c(Q0.a_2.w, true, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(LocalDensity)
                    val layoutDirection = composer.consume(LocalLayoutDirection)
                    val viewConfiguration = composer.consume(LocalViewConfiguration)
                    val factory = ComposeUiNode.Constructor
                    val materialized = j1.X_2.i(boxModifier)
                    // On first composition a new node is created from the factory; on later ones
                    // the existing node is reused, and the calls that follow update its measure
                    // policy, density and layout direction.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    E0.q_2.U(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    E0.q_2.U(composer, ComposeUiNode.SetDensity, density)
                    E0.q_2.U(composer, ComposeUiNode.SetLayoutDirection, layoutDirection)
                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0, materialized,
                        A0.b.m(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer),
                        composer, 2058660585
                    )
                    // Shifting by 9 and masking with 0xE moves bits 10 to 12 down to bits 1 to 3:
                    // changedFlags 0x400 gives 2.
                    content.invoke(composer, changedFlags shr 9 and 0xE)
                    // Start and end group calls must stay balanced; adding or removing one on
                    // either side corrupts the composition's group structure.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed!! and 0xB) != 2 || !composer!!.skipping) {
                    val padding = C0.D1_2.b
                    val columnModifier = x5.j_2.G(
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, padding, 1)
                        ),
                        x5.j_2.B(composer)
                    )
                    // Keeps bits 10 to 12, which the content call below moves down to bits 4 to 6.
                    val contentFlags = changedFlags and 0x1C00
                    // Column layout node around the content
                    composer!!.startReplaceableGroup(-483455358)
                    val measurePolicy = n0.s_2.a(n0.h_2.c, Q0.a_2.i0, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(LocalDensity)
                    val layoutDirection = composer.consume(LocalLayoutDirection)
                    val viewConfiguration = composer.consume(LocalViewConfiguration)
                    val factory = ComposeUiNode.Constructor
                    val materialized = j1.X_2.i(columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    E0.q_2.U(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    E0.q_2.U(composer, ComposeUiNode.SetDensity, density)
                    E0.q_2.U(composer, ComposeUiNode.SetLayoutDirection, layoutDirection)
                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0, materialized,
                        A0.b.m(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer),
                        composer, 2058660585
                    )
                    val columnScope = n0.t_2.a
                    // Example: changedFlags 0x800 keeps 0x800, shifts to 0x20, and with 6 or'd in,
                    // content receives 0x26.
                    content.invoke(columnScope, composer, (contentFlags shr 6 and 0x70) or 6)
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Runs with no skip check, and bit 0 of changedFlags is set before the value goes
                // through E0.q_2.W.
                val i = E0.q_2.W(changedFlags or 1)
                e1.c.i(modifier, content, composer, i)
            }
        }
    }
}
