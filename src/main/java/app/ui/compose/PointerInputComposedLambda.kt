/*
 * Acts as a composed modifier factory. When isPointerEnabled is true, it remembers a coroutine
 * scope in the composition and appends a suspending pointer-input element that runs a
 * PointerInputBlock over the captured states. When it is false, the incoming modifier comes back
 * as is. The replaceable group opened first is closed at the end on both paths.
 */
package app.ui.compose

import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import app.functional.Modifier
import interaction.InteractionSource
import pointer.PointerEvents
import runtime.ComposeUtils
import app.compose.Composer
import runtime.RememberedValues
import runtime.ScopeHolder
import runtime.StateValue
import scopes.ScopeRemembering

class PointerInputComposedLambda(
    @JvmField val isPointerEnabled: Boolean,
    @JvmField val key: GestureState,
    @JvmField val interactionSource: InteractionSource,
    @JvmField val pointerState: Int,
    @JvmField val isStatic: Boolean,
    @JvmField val offsetState: StateValue,
    @JvmField val sizeState: StateValue,
    @JvmField val scaleState: StateValue
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        var result = modifier
        composer.startReplaceableGroup(2040469710)
        if (isPointerEnabled) {
            // Remembered coroutine scope, created on first composition
            val cached = com.mapbox.maps.extension.style.layers.a_2.j(773894976, -492369756, composer)
            // A new scope holder is created only when nothing was remembered yet; later
            // compositions get the stored holder back.
            val holder = if (cached === RememberedValues.EMPTY) {
                ScopeRemembering.rememberScope(ComposeUtils.scopeContext(composer), composer)
            } else {
                cached
            }
            composer.end(false)
            val scope = (holder as ScopeHolder).scope
            composer.end(false)
            // Only these four values are keys of the pointer-input element, so a change in any of
            // them restarts the pointer-input block. The offset, size and scale states go to the
            // block itself.
            val keys = arrayOf<Any?>(key, interactionSource, pointerState, isStatic)
            val block = PointerInputBlock(isStatic, pointerState, offsetState, sizeState, scope, key, scaleState, null)
            val pointerEvent = PointerEvents.empty
            result = result.then(SuspendPointerInputElement(null, null, keys, block))
        }
        composer.end(false)
        return result
    }
}
