// DetailLayouts written from its caller (app.search.MultiCaseLambda's case 20): the compiled build's body is not in the tree.
package app.details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.compose.runComposable
import app.ui.state.LoadingState
import cz.ixderen.arthur.data.model.local.Data

/** The made-up holder of a detail's content in its Scaffold. */
object DetailLayouts {
    /** A detail's content in its Scaffold's [padding]: [data] while it loads or fails, as the details route (ProfileUiHelpers.renderDetailsScreen) shows it. */
    fun Content(padding: PaddingValues, navController: NavController, data: Data<*>?, composer: Composer, changed: Int) =
        runComposable(composer, 0) { LoadingState(Modifier.padding(padding), data) }
}
