/*
 * Holds every argument for one ContentBody call and replays that call when invoked with a
 * Composer, so the same captured values can be composed again later. The changed argument given to
 * invoke is not read; the flags come from the captured changedFlags and defaultFlags.
 */
package app.ui.compose

import app.functional.Modifier
import composable.ComposableLambda
import foundation.FieldPadding
import runtime.ComposeUtils
import app.compose.Composer

// Left out of the build: a second copy of material3's OutlinedTextFieldKt$OutlinedTextFieldLayout$2 (javap of material3 1.3.1), see README.
class ContentLambda2(
    @JvmField val modifier: Modifier,
    @JvmField val content: (Composer, Int) -> Unit,
    @JvmField val selectionState: ComposableLambda,
    @JvmField val focusState: ComposableLambda,
    @JvmField val hoverState: ComposableLambda,
    @JvmField val dragState: ComposableLambda,
    @JvmField val decorationState: ComposableLambda,
    @JvmField val indicatorState: ComposableLambda,
    @JvmField val enabled: Boolean,
    @JvmField val weight: Float,
    @JvmField val onValueChange: (Boolean) -> Unit,
    @JvmField val trailingState: ComposableLambda,
    @JvmField val leadingState: ComposableLambda,
    @JvmField val layoutOptions: FieldPadding,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // changedFlags gets its lowest bit set before it goes through
        // ComposeUtils.updateChangedFlags, while defaultFlags goes through as captured; for
        // example changedFlags 6 becomes 7 first. The argument order must match ContentBody's
        // parameters, with composer placed after layoutOptions.
        ContentBody(
            modifier,
            content,
            selectionState,
            focusState,
            hoverState,
            dragState,
            decorationState,
            indicatorState,
            enabled,
            weight,
            onValueChange,
            trailingState,
            leadingState,
            layoutOptions,
            composer,
            ComposeUtils.updateChangedFlags(changedFlags or 1),
            ComposeUtils.updateChangedFlags(defaultFlags)
        )
    }
}
