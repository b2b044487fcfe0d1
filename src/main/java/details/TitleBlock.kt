package details

import androidx.compose.runtime.Composer
import app.ui.compose.ContentComposable

/*
 * The title block that ContentComposable restarts (its kind 1): the compiled build's composable, whose
 * body isn't in the tree; it draws the title slot that ContentComposable's kind 0 holds (the title,
 * its semantics text the title and the subtitle).
 */
object TitleBlock {
    fun content(title: String, subtitle: String, composer: Composer, changed: Int) {
        ContentComposable(title, subtitle).invoke(composer, changed)
    }
}
