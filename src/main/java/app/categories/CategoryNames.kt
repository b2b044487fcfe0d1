// Maps the compiled build's made-up holder of app.categories (CategoryComposables, which a restart
// lambda calls with its Composer) onto the composable the tree builds under another name.
package app.categories

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.support.CategoryImage
import cz.ixderen.arthur.data.model.local.CategoryData

object CategoryComposables {
    /** A detail's category image over its scroll (app.support.CategoryImage), app.search.MultiCaseLambda case 10. */
    fun Category(modifier: Modifier, data: CategoryData, scrollState: ScrollState, composer: Composer, changed: Int) =
        runComposable(composer, changed) { CategoryImage(modifier, data, scrollState) }
}
