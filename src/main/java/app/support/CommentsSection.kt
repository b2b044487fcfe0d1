package app.support

import androidx.compose.runtime.Composer
import app.compose.runComposable

/** The count of visits, whose button opens the comments (VisitCountSection), in the compiled form the track detail calls it. */
fun CommentsSection(count: Int, onClick: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, 0) { VisitCountSection(count, onClick) }
