package app.game.ui

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.map.helpers.UiUtils
import app.ui.components.TopBarHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * DispatchLambda's kinds 2, 4 and 5, left out of the build (see README): kind 2 scrolls foundation's
 * internal LazyLayoutSemanticState; kinds 4 and 5 restart foundation's internal text-selection
 * handles: TopBarHelper.renderTopBar is SelectionHandleIcon(modifier, iconVisible, isLeft) and
 * UiUtils.ToggleableInput TextFieldSelectionHandle(isStartHandle, ResolvedTextDirection (E1.h_2),
 * TextFieldSelectionManager (x0.H_2)), both internal (kotlinc against foundation 1.7.6). Kinds 0,
 * 1, 3 (ProfileUiHelpers.renderNavContent) and 6 (the gender dialog) are built in DispatchLambda.
 */
class DispatchLambda private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val primary: Any?,
    private val secondary: Any?,
) : (Any?, Any?) -> Any {

    constructor(isVertical: Boolean, scope: CoroutineScope, state: LazyLayoutSemanticState) :
        this(2, isVertical, scope, state)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            2 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                // Same axis choice as kind 1, but the delta is picked before launching.
                val delta = if (flag) y else x
                val state = secondary as LazyLayoutSemanticState
                (primary as CoroutineScope).launch {
                    state.animateScrollBy(delta)
                }
                return true
            }
            4 -> {
                TopBarHelper.renderTopBar(
                    primary as Modifier,
                    secondary as app.ui.actions.U_2,
                    flag,
                    p1 as Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }
            5 -> {
                UiUtils.ToggleableInput(
                    flag,
                    primary as E1.h_2,
                    secondary as x0.H_2,
                    p1 as Composer,
                    updateChangedFlags(519)
                )
                return Unit
            }
            else -> return Unit
        }
    }
}
