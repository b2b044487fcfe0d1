package app.ui.compose

import androidx.compose.ui.layout.Placeable

/**
 * The placement of AnimatedContent's measured content (ComposeSwitchLambda case 8; kind 0): at the
 * origin, on the z index of its ContentTransform ([TransitionData]).
 */
class ComposeErrorFragment(
    private val placeable: Placeable,
    private val kind: Int,
    private val data: TransitionData,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.place(0, 0, data.targetContentZIndex) }
}
