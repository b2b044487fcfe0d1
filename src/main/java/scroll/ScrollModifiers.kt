/*
 * Forwards two scroll helpers to Compose foundation: one remembers a ScrollState through the given
 * Composer, and the other attaches vertical scrolling driven by that state to a modifier.
 */
package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.valueOf

/* The compiled build's made-up names of foundation's scroll modifiers (scroll.ScrollModifiers). */
object ScrollModifiers {
    fun verticalScroll(modifier: Modifier, state: ScrollState) = modifier.verticalScroll(state)
    /**
     * rememberScrollState starts at offset 0, and valueOf evaluates it against the passed
     * Composer.
     */
    fun rememberScrollState(composer: Composer): ScrollState = valueOf(composer) { rememberScrollState() }
}
