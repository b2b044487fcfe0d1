package app.home.ui

import app.compose.Composer
import app.compose.ComposerUtils
import app.compose.CompositionLocalMap
import app.compose.SkippableUpdater
import app.functional.AlignmentCompanion
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.functions.Function3
import app.lang.Unit
import app.runtime.ComposableLambda
import app.theme.AppSpacing
import app.ui.actions.BoxLayout
import app.ui.compose.ProgressIndicator
import app.ui.measure.LayoutMaterializer
import app.ui.measure.MeasurePolicy
import app.ui.actions.ComposeNodeCompanion
import app.ui.node.NodeConstructor
import app.ui.node.NodeUpdate
import kotlin.jvm.internal.Lambda

/**
 * Progress indicator shown inside an animated visibility block.
 */
class PlaceholderContentLambda(arity: Int) : Lambda<Any?>(arity), Function3 {

    /**
     * p1 and p3 are ignored and the changed flags are never checked, so the body runs in full on
     * every invocation and never skips.
     */
    public override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val composer = p2 as Composer
        val modifier: ModifierCompanion = ModifierCompanion.INSTANCE
        // The box modifier takes the indicator's top and bottom spacing from AppSpacing, so the
        // indicator's vertical room depends on those values.
        val boxModifier: Modifier = androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.c.a, 0.0f, AppSpacing.indicatorTopPadding,
            0.0f, AppSpacing.indicatorBottomPadding, 5
        )
        // Box layout node emitted inline
        composer.startReplaceableGroup(733328855)
        val measurePolicy: MeasurePolicy = BoxLayout.rememberMeasurePolicy(AlignmentCompanion.TopStart, false, composer)
        composer.startReplaceableGroup(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
        val factory: NodeConstructor = ComposeNodeCompanion.Constructor
        val content: ComposableLambda = LayoutMaterializer.materializerOf(boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposerUtils.updateNode(composer, ComposeNodeCompanion.SetMeasurePolicy, measurePolicy)
        ComposerUtils.updateNode(composer, ComposeNodeCompanion.SetCompositionLocalMap, localMap)
        val setKeyHash: NodeUpdate = ComposeNodeCompanion.SetCompositeKeyHash
        // The key hash is written only on first insert or when the remembered value differs from
        // the current hash.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, content, SkippableUpdater(composer), composer, 2058660585)

        // The indicator is aligned to the centre of the box. It is the only child emitted before
        // the closing call.
        ProgressIndicator.show(
            androidx.compose.foundation.layout.b.a.b(androidx.compose.foundation.layout.c.m(modifier, 24), AlignmentCompanion.Center),
            0L,
            0.0f,
            0L,
            0,
            composer,
            0
        )

        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
        return Unit.INSTANCE
    }

    companion object {
        /**
         * A single shared instance is used because the lambda captures no state.
         */
        @JvmField
        val INSTANCE = PlaceholderContentLambda(3)
    }
}
