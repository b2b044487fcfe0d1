// Maps the compiled build's made-up holder of a file's preview (app.search.ComposableContentLambda's tag 7, its
// restart) onto UiHelpers.showFile, the tree's preview of a file.
package app.media

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.base.ViewerState
import app.ui.screens.UiHelpers
import java.io.File

object MediaComposables {
    /** [file]'s preview (UiHelpers.showFile); showFile takes no viewer state, so [viewerState] is not passed on. */
    fun filePreview(modifier: Modifier, file: File, viewerState: ViewerState, composer: Composer, changed: Int) =
        UiHelpers.showFile(modifier, file, composer, changed)
}
