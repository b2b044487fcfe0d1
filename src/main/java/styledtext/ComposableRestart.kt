/*
 * Stores one composable call's arguments so the call can be run again with a later Composer.
 * Whether a style was given decides which of the two calls runs.
 */
package styledtext

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * The restarts of facade c's styled title (com.bumptech.glide.a, with [style]) and menu row
 * (com.bumptech.glide.i): each composes its function again.
 */
class ComposableRestart private constructor(
    private val modifier: Modifier,
    private val text: String,
    private val iconRes: Int,
    private val onClick: () -> Unit,
    private val style: TextStyle?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Leaves style null and defaults 0, so invoke takes the second branch.
     */
    constructor(modifier: Modifier, text: String, iconRes: Int, onClick: () -> Unit, changed: Int) :
        this(modifier, text, iconRes, onClick, null, changed, 0)

    /**
     * Uses icon 0 and a no-op click, which the styled branch never reads; kind is ignored.
     */
    constructor(modifier: Modifier, text: String, style: TextStyle, changed: Int, defaults: Int, kind: Int) :
        this(modifier, text, 0, {}, style, changed, defaults)

    /**
     * Ignores changedFlags and uses the stored changed value with its lowest bit set.
     */
    override fun invoke(composer: Composer, changedFlags: Int) = if (style != null) {
        com.bumptech.glide.a(modifier, text, style, composer, E0.q_2.W(changed or 1), defaults)
    } else {
        com.bumptech.glide.i(iconRes, E0.q_2.W(changed or 1), composer, modifier, onClick, text)
    }
}
