// Not built (see README): a second copy of material3's ScaffoldKt$ScaffoldLayout$1$1 and ScaffoldLayout$2.
package app.ui.compose

import app.composables.ComposableContent
import app.layout.LayoutScope
import app.placement.ContentAlignment
import app.compose.Composer
import app.compose.ComposerUtils
import app.units.PackedConstraints
import kotlin.jvm.internal.Lambda

/**
 * Several two-argument lambdas merged into one class; [kind] selects the body.
 */
class ContentLambda3 : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Each value chooses one body of invoke: 0 renders ContentScaffold after a skip check, 1
     * measures and places through SubcomposePlacement, and any other value renders again without
     * that check.
     */
    @JvmField
    val kind: Int

    @JvmField
    val flags: Int
    @JvmField
    val modifier: ContentAlignment
    @JvmField
    val content1: ComposableContent
    @JvmField
    val content2: ComposableContent
    @JvmField
    val content3: ComposableContent
    @JvmField
    val content4: ComposableContent
    @JvmField
    val content5: ComposableContent
    @JvmField
    val changed: Int

    /**
     * The last argument, not the first, becomes kind, and the first becomes flags; c5 is the
     * alignment and c6 becomes content5, so callers must keep this order.
     */
    constructor(
        i: Int,
        c1: ComposableContent,
        c2: ComposableContent,
        c3: ComposableContent,
        c4: ComposableContent,
        c5: ContentAlignment,
        c6: ComposableContent,
        changed: Int,
        changed1: Int,
    ) : super(2) {
        this.kind = changed1
        this.flags = i
        this.content1 = c1
        this.content2 = c2
        this.content3 = c3
        this.content4 = c4
        this.modifier = c5
        this.content5 = c6
        this.changed = changed
    }

    /**
     * Fixes kind at 1, the layout body; arguments arrive in another order than above: flags
     * fourth, alignment fifth, content4 sixth, changed seventh and content5 last.
     */
    constructor(
        composableContent: ComposableContent,
        composableContent2: ComposableContent,
        composableContent3: ComposableContent,
        flags: Int,
        obj: ContentAlignment,
        composableContent4: ComposableContent,
        changed: Int,
        composableContent5: ComposableContent,
    ) : super(2) {
        this.kind = 1
        this.content1 = composableContent
        this.content2 = composableContent2
        this.content3 = composableContent3
        this.flags = flags
        this.modifier = obj
        this.content4 = composableContent4
        this.changed = changed
        this.content5 = composableContent5
    }

    override fun invoke(receiver: Any?, value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = receiver as Composer
                // The body runs unless the bits picked by mask 11 equal 2 while the composer is
                // skipping; value 2 with a skipping composer skips, value 3 always renders.
                if (((value as Number).toInt() and 11) != 2 || !composer.isSkipping()) {
                    // Example of the remapping below: changed = 65536 (bit 16) gives (65536 shr
                    // 15) and 14 = 2, and every other term masks to 0, so render receives 2.
                    val changed = this.changed
                    // Moves the caller's change bits to the positions the callee expects.
                    ContentScaffold.render(
                        this.flags,
                        this.content1,
                        this.content2,
                        this.content3,
                        this.content4,
                        this.modifier,
                        this.content5,
                        composer,
                        ((changed shr 15) and 14)
                                or (changed and 112)
                                or ((changed shr 21) and 896)
                                or (changed and 7168)
                                or (57344 and changed)
                                or ((changed shr 9) and 458752)
                                or ((changed shl 12) and 3670016)
                    )
                } else {
                    // Skipping keeps the output of the last composition of this group in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val layoutScope = receiver as LayoutScope
                val constraints = (value as PackedConstraints).packed
                val width = PackedConstraints.maxWidth(constraints)
                val height = PackedConstraints.maxHeight(constraints)
                // Both the copy built with zero arguments and the full maxima are handed to
                // SubcomposePlacement.
                val looseConstraints = PackedConstraints.copy(constraints, 0, 0, 0, 0, 10)
                val placement = SubcomposePlacement(
                    layoutScope,
                    this.content1,
                    this.content2,
                    this.content3,
                    this.flags,
                    width,
                    this.modifier,
                    looseConstraints,
                    this.content4,
                    this.changed,
                    this.content5,
                    height
                )
                // The layout always takes the full incoming maximum width and height, reports no
                // alignment lines, and leaves placement to SubcomposePlacement.
                return layoutScope.layout(width, height, emptyMap<Any?, Any?>(), placement)
            }

            else -> {
                val composer = receiver as Composer

                // This body ignores value and has no skip check, so it always renders; changed or
                // 1 sets the lowest bit before ComposerUtils adjusts the flags.
                ContentScaffold.render(
                    this.flags,
                    this.content1,
                    this.content2,
                    this.content3,
                    this.content4,
                    this.modifier,
                    this.content5,
                    composer,
                    ComposerUtils.updateChangedFlags(this.changed or 1)
                )
                return Unit
            }
        }
    }
}
