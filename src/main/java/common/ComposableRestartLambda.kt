package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.photos.ThreePhotoRow

/**
 * Reruns a composable that takes a modifier and a list when its restart scope is invalidated;
 * [kind] names it: 12 ThreePhotoRow (the photo collage's row of three). It is the kind 12 of
 * app.followings.ComposeLambdaDispatcher, whose other kinds can't compile (see README).
 */
class ComposableRestartLambda(
    private val modifier: Modifier,
    private val items: List<*>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedArg: Int) =
        ThreePhotoRow(modifier, items, composer, E0.q_2.W(changed or 1))
}
