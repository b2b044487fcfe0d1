/*
 * Two-argument composable lambda that forwards its stored fields and the composer to one of two
 * frame composables, chosen by kind. Kind 0 goes to ScreenComposables.screenFrame and any other
 * value goes to FrameComposables.frame.
 */
package app.home

import composables.ComposableBlock
import composition.ComposeSupport
import composition.ComposerState
import frames.FrameComposables
import kotlin.jvm.internal.Lambda
import screens.ScreenComposables
import uimodel.UiModifier

class RouteLambda(val navController: UiModifier, val state: ComposableBlock, changedFlags: Int, val kind: Int) :
    Lambda<Any?>(2),
    (Any?, Any?) -> Any? {
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as ComposerState
        (changedArg as Number).toInt()
        when (kind) {
            0 -> {
                // Both branches pass the same flags, taken from ComposeSupport.updateFlags(49).
                val flags = ComposeSupport.updateFlags(49)
                ScreenComposables.screenFrame(navController, state, composer, flags)
                return Unit
            }
            else -> {
                val flags = ComposeSupport.updateFlags(49)
                FrameComposables.frame(navController, state, composer, flags)
                return Unit
            }
        }
    }
}
