/*
 * Draws two parts of a time picker's clock face as a composable lambda that takes a Composer and
 * changed flags. invoke switches on kind and casts target and modifier to what that kind expects,
 * so a mismatched pair throws ClassCastException. Kind 1 draws one indicator per value in target.
 * It then draws the inner circle in a circular layout. Kind 2 passes its captures on to
 * TimePickers.clockFace. Any other kind draws nothing.
 */
package app.dispatch

import app.common.util.AppUtils
import app.compose.ComposeRuntime
import app.compose.Composer
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.graphics.ColorValue
import app.lambdas.ComposableLambdas
import app.navigation2.NavController
import app.search.SearchFooter
import app.shapes.Shapes
import app.timepicker.InnerCircleContent
import app.timepicker.LayoutId
import app.timepicker.OffsetAnimator
import app.timepicker.Selection
import app.timepicker.TimePickers
import app.timepicker.TrackColors
import app.tokens.TimePickerTokens
import app.ui2.CachedViewModel

/**
 * ToggleControlsLambda's kinds 1 and 2, left out of the build (see README): material3's time
 * picker's private clock face (its indicators, inner circle and circular layout on the picker's
 * internal state and tokens).
 */
class ToggleControlsLambda(
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val modifier: Any,
    @JvmField val selected: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                // The body runs unless the changed bits masked with 0xB equal 2 while the composer
                // is skipping; in that case skipToGroupEnd keeps the earlier output.
                if ((changed and 0x0000000b) != 2 || !composer.skipping) {
                    composer.startReplaceableGroup(-504302403)
                    val values = target as List<*>
                    val animator = modifier as OffsetAnimator
                    for (i in 0 until values.size) {
                        val value = (values[i] as Number).toInt()
                        // When the animator is enabled and selection 1 is not active, each value
                        // is reduced modulo 12: 13 becomes 1 and 24 becomes 0. Otherwise values
                        // pass through unchanged.
                        val resolvedValue =
                            if (animator.enabled && !Selection.matches(animator.selection(), 1)) value % 12 else value
                        // Only the bits of changedFlags under mask 0x38e are handed to each
                        // indicator, and every indicator gets the same selected flag.
                        TimePickers.indicator(animator, resolvedValue, selected, composer, changedFlags and 0x38e)
                    }
                    // This closes the replaceable group opened before the loop, so the indicators
                    // form one group whatever the size of values.
                    composer.end(false)
                    // The inner circle is only shown while the first selection is active.
                    if (Selection.matches(animator.selection(), 0) && animator.enabled) {
                        // The inner circle's modifier is tagged with LayoutId.InnerCircle and
                        // sized from TimePickerTokens.dialSize. It is then given the primary
                        // colour on a circle shape.
                        val size = androidx.compose.foundation.layout.c.m(
                            androidx.compose.ui.layout.a_2.c(ModifierCompanion.INSTANCE, LayoutId.InnerCircle),
                            TimePickerTokens.dialSize
                        )
                        val shape = Shapes.circle
                        TimePickers.circularLayout(
                            androidx.compose.foundation.a_2.b(size, ColorValue.primary, shape),
                            TimePickers.innerRadius,
                            ComposableLambdas.create(
                                composer, -448649404,
                                InnerCircleContent(animator, selected, changedFlags, 0)
                            ), composer, 432
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Kind 2 sets the lowest bit of the captured flags before passing them to clockFace.
            2 -> TimePickers.clockFace(
                target as OffsetAnimator,
                modifier as TrackColors,
                selected,
                composer,
                ComposeRuntime.updateChangedFlags(changedFlags or 1)
            )
            // The else kind is built in ToggleControlsLambda.kt.
            else -> Unit
        }
    }
}
