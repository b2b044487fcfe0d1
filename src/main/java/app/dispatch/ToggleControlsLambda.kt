/*
 * Stores the arguments of a composable call so the call can be replayed as a block taking a
 * composer and an int. toggleSwitch registers one as its restart block. Each invoke re-runs the
 * call that kind selects, with the stored target and modifier cast back to their types.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class) // CarouselState is material's experimental PullRefreshState

package app.dispatch

import app.compose.ComposeRuntime
import app.compose.Composer
import app.functional.Modifier
import app.common.util.AppUtils
import app.search.SearchFooter
import app.navigation2.NavController
import app.ui2.CachedViewModel

/** Composable bodies and restart blocks, selected by [kind]. */
class ToggleControlsLambda(
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val modifier: Any,
    @JvmField val selected: Boolean
) : Function2<Composer, Int, Unit> {

    // The two colors are accepted but not kept.
    constructor(
        selected: Boolean,
        state: CarouselState,
        modifier: Modifier,
        surfaceColor: Long,
        contentColor: Long,
        changedFlags: Int
    ) : this(changedFlags, 0, state, modifier, selected)

    /**
     * Builds kind 3, storing the footer as target so that invoke can pass it to the confirm
     * dialog.
     */
    constructor(modifier: Modifier, footer: SearchFooter, selected: Boolean, changedFlags: Int) :
        this(changedFlags, 3, footer, modifier, selected)

    /**
     * The incoming changed value is ignored. Every branch uses the captured mask with its lowest
     * bit set, passed through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The shown constructors create only kinds 0 and 3; any other kind comes from the primary
        // constructor.
        when (kind) {
            0 -> toggleSwitch(
                selected,
                target as CarouselState,
                modifier as Modifier,
                composer,
                ComposeRuntime.updateChangedFlags(changedFlags or 1)
            )
            // Arguments are passed in the order modifier, footer, selected, matching the
            // constructor for this kind.
            3 -> AppUtils.ConfirmDialog(
                modifier as Modifier,
                target as SearchFooter,
                selected,
                composer,
                ComposeRuntime.updateChangedFlags(changedFlags or 1)
            )
            // Kinds 1 and 2 stand in ToggleControlsLambdaLibrary.kt (see README).
            1, 2 -> Unit
            else -> com.bumptech.glide.c.f(
                target as CachedViewModel,
                modifier as NavController,
                selected,
                composer,
                ComposeRuntime.updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
