package app.photos

import app.theme.ColorScheme

/* Maps the made-up names that the photo collage gives the theme's colours onto ColorScheme's. */

/** The background of an empty collage's box. */
val ColorScheme.emptyBackground get() = backgroundGray

/** The shade over the third photo that the count of hidden photos stands on. */
val ColorScheme.overlayBackground get() = overlay

/** The report sheet's sending state, as the restart of its content holds it. */
typealias Data = cz.ixderen.arthur.data.model.local.Data<*>

// ComposeLambdaDispatcher's case 12 (app.followings): the restart of the collage's row of three
// (ThreePhotoRow, whose end hands it on as common.ComposableRestartLambda) under its holder's name.
object PhotoCollage {
    /** The row of three of [photos]. */
    fun ShowPhotos(modifier: androidx.compose.ui.Modifier, photos: List<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        ThreePhotoRow(modifier, photos, composer, changed)
}
