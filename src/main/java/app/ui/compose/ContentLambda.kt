/*
 * Implements two three-argument Compose callbacks in one class, with mode choosing the branch.
 * Mode 0, set by the content-and-expanded constructor, draws a dropdown button's content, a spacer
 * and a rotating arrow icon inside a row. Any other mode, set by the slider constructor, draws a
 * slider track. The fields value2 and value3 change meaning with mode: they hold either the
 * content callback and the expanded flag, or the slider colors and the enabled flag.
 * paddingValues3 carries the caller's changed flags for both branches.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.R
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderPositions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import app.compose.runComposable
import kotlin.jvm.internal.Lambda

/** Three-argument lambda: dropdown button content or slider track, chosen by [mode]. */
class ContentLambda private constructor(
    val mode: Int,
    val value2: Any?,
    val value3: Boolean,
    val paddingValues3: Int
) : Lambda<Unit>(3), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit> {

    constructor(colors: SliderColors, enabled: Boolean, changed: Int) : this(1, colors, enabled, changed)

    /**
     * Here changed comes before expanded, yet both land in the same fields the slider constructor
     * fills.
     */
    constructor(content: (Composer, Int) -> Unit, changed: Int, expanded: Boolean) : this(0, content, expanded, changed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        when (mode) {
            // Only mode 0 takes the dropdown branch; every other value, including the 1 set by the
            // slider constructor, draws the track.
            0 -> invoke1(p1, p2, p3)
            else -> invoke0(p1 as SliderPositions, p2 as Composer, (p3 as Number).toInt())
        }
    }

    private fun invoke1(p1: Any?, p2: Any?, p3: Any?): Unit {
        val scope = p1 as RowScope
        val composer = p2 as Composer
        // The content is skipped only when the flags masked with 81 equal 16 and the composer is
        // skipping.
        if ((p3 as Number).toInt() and 81 != 16 || !composer.skipping) {
            (value2 as (Composer, Int) -> Unit).invoke(composer, paddingValues3 shr 9 and 14)
            runComposable(composer, 0) { Spacer(Modifier.width(ButtonDefaults.IconSpacing)) }
            // The library builds this vector on first use and caches it.
            val icon = Icons.Filled.ArrowDropDown
            // Each label is read in its own replaceable group, so that flipping expanded swaps
            // groups instead of reusing one label's slot for the other.
            val stringResource = if (value3) {
                composer.startReplaceableGroup(1071182504)
                menuLabel(composer, R.string.m3c_dropdown_menu_expanded).also { composer.endReplaceableGroup() }
            } else {
                composer.startReplaceableGroup(1071182591)
                menuLabel(composer, R.string.m3c_dropdown_menu_collapsed).also { composer.endReplaceableGroup() }
            }
            // When expanded, the arrow turns 180 degrees. When collapsed, it is not rotated and
            // the plain Modifier is used with no rotate call.
            val rotation = if (value3) 180f else 0f
            runComposable(composer, 0) {
                Icon(
                    icon,
                    stringResource,
                    if (rotation == 0f) Modifier else Modifier.rotate(
                            rotation
                    ),
                )
            }
        } else composer.skipToGroupEnd()
    }

    private fun invoke0(p1: SliderPositions, p2: Composer, p3: Int): Unit {
        val outerRange = p1
        val composer = p2
        var bitmask = p3
        // When the caller left the position bits unset, the composer is asked: 4 if the positions
        // changed, 2 if not. For example, flags 0 with changed positions become 4.
        if (bitmask and 14 == 0) bitmask = bitmask or (if (composer.changed(outerRange)) 4 else 2)
        // The track is skipped only when the flags masked with 91 equal 18 and the composer is
        // skipping.
        if (!(bitmask and 91 == 18 && composer.skipping)) {
            runComposable(composer, 0x6000 or (bitmask and 14) or (paddingValues3 shr 15 and 896) or (paddingValues3 and 7168)) {
                SliderDefaults.Track(
                    outerRange,
                    Modifier,
                    value2 as SliderColors,
                    value3,
                )
            }
        } else composer.skipToGroupEnd()
    }
}

/** Reads the menu label through stringResource on the lambda's composer. */
private fun menuLabel(composer: Composer, id: Int): String {
    // The returned label is whatever the block assigned, so it holds the resource text only if
    // runComposable actually runs the block.
    var label = ""
    runComposable(composer, 0) { label = stringResource(id) }
    return label
}
