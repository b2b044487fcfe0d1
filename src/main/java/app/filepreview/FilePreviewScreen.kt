// Maps the compiled build's made-up holder of a file's preview screen (app.search.ComposableContentLambda's tag 18,
// its restart) onto UiHelpers.showFile, the tree's preview of a file.
package app.filepreview

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.screens.UiHelpers
import java.io.File

object FilePreviewScreen {
    /** [file]'s preview (UiHelpers.showFile); nothing of [viewModel] is read. */
    fun content(modifier: Modifier, file: File, viewModel: FilePreviewViewModel, composer: Composer, changed: Int) =
        UiHelpers.showFile(modifier, file, composer, changed)
}
