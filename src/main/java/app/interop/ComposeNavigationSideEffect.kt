// ComposeNavigationSideEffect.Effect written from its caller (app.search.ScreenLambda's kind 19): the compiled build's body is not in the tree.
package app.interop

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.audio.player.DelegatingAdapter
import app.compose.runComposable
import app.effects.EffectKey

object ComposeNavigationSideEffect {
    /**
     * An effect's place in the layout: an empty box of [modifier]. Nothing tells what the key, the
     * adapter or the two-argument callback are for: they are left unused.
     */
    fun Effect(key: EffectKey, modifier: Modifier, adapter: DelegatingAdapter, callback: (Any?, Any?) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Box(modifier)
        }
}
