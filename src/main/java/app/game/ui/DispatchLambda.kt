/*
 * Adapts several unrelated calls to one two-argument function. Each secondary constructor picks a
 * kind and stores its arguments as primary, secondary and flag. invoke then casts them back
 * according to that kind. Kind 0, kind 3 and the fallback branch render a composable, using the
 * Composer passed as the first argument, while kind 1 launches an animated scroll.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // updateChangedFlags is internal to the runtime, as in E0/ComposeNames.kt

package app.game.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.navigation2.NavController
import app.profile.GenderSelectionCallback
import app.profile.ui.ProfileUiHelpers
import app.profile.ui.renderNavContent
import app.quest.DescriptionLambda
import app.util2.AppHelpers
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared two-argument callback; `kind` selects which wrapped call is made.
class DispatchLambda private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val primary: Any?,
    private val secondary: Any?,
) : (Any?, Any?) -> Any {

    /**
     * The changed argument is accepted but not kept; kind, both payloads and flag pass straight
     * through.
     */
    constructor(changed: Int, kind: Int, primary: Any?, secondary: Any?, flag: Boolean) :
        this(kind, flag, primary, secondary)

    /**
     * Fixes kind 0, with data as primary and action as secondary; modifier and changed are
     * dropped.
     */
    constructor(modifier: Modifier, data: Data<*>, action: GroupUserEditAction, flag: Boolean, changed: Int) :
        this(0, flag, data, action)

    /**
     * Kind 1 stores scope in primary and state in secondary, and isVertical becomes the flag that
     * picks the scroll axis.
     */
    constructor(state: ScrollState, scope: CoroutineScope, isVertical: Boolean) :
        this(1, isVertical, scope, state)

    constructor(target: Any?, callback: kotlin.jvm.internal.Lambda<*>, flag: Boolean, changed: Int, kind: Int) :
        this(kind, flag, target, callback)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                GroupContentLayout(
                    primary as Data<*>,
                    secondary as GroupUserEditAction,
                    flag,
                    p1 as Composer,
                    updateChangedFlags(65)
                )
                return Unit
            }
            1 -> {
                // Both deltas arrive as boxed Numbers. With isVertical true and arguments (0,
                // 120f) the state scrolls by 120; with false it scrolls by 0.
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val state = secondary as ScrollState
                (primary as CoroutineScope).launch {
                    if (flag) state.animateScrollBy(y) else state.animateScrollBy(x)
                }
                // Returns true as soon as the scroll is launched, before the animation finishes.
                return true
            }
            3 -> {
                ProfileUiHelpers.renderNavContent(
                    primary as NavController,
                    secondary as DescriptionLambda,
                    flag,
                    p1 as Composer,
                    updateChangedFlags(9)
                )
                return Unit
            }
            // Kinds 2, 4 and 5 stand in DispatchLambdaLibrary.kt (see README).
            else -> {
                // Every kind other than 0, 1 and 3 lands here, so its stored arguments must match
                // these casts or invoke throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                AppHelpers.showGenderPickerDialog(
                    flag,
                    primary as () -> Unit,
                    secondary as GenderSelectionCallback,
                    p1 as Composer,
                    updateChangedFlags(391)
                )
                return Unit
            }
        }
    }
}
