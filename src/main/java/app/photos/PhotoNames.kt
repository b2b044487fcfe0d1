package app.photos

import app.theme.ColorScheme

/* Maps the made-up names that the photo collage gives the theme's colours onto ColorScheme's. */

/** The background of an empty collage's box. */
val ColorScheme.emptyBackground get() = backgroundGray

/** The shade over the third photo that the count of hidden photos stands on. */
val ColorScheme.overlayBackground get() = overlay

/** The report sheet's sending state, as the restart of its content holds it. */
typealias Data = cz.ixderen.arthur.data.model.local.Data<*>
