package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.map3.SearchOptionItem
import app.navigation.navigateToDetail
import app.ui.screens.UiHelpers
import androidx.compose.runtime.currentComposer
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

/**
 * The place-exists screen's body: the places already near the picked point, each opening its
 * detail, and Next, which goes on with the new place.
 */
class BodyContent(private val items: List<*>, private val navController: NavController, private val data: State<*>) :
    (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer, changed) {
        Column(Modifier.padding(padding)) {
            LoadingIndicator(data = data.value as Data<*>?)
            ErrorContent(data = data.value as Data<*>?)
            items.forEach { item ->
                val place = item as ObjectEventV2
                SearchOptionItem(text = place.title.orEmpty(), icon = R.drawable.ic_location_marker, onClick = { navController.navigateToDetail(place.id) })
            }
            UiHelpers.showClickableText(0, 1, currentComposer, null, { navController.navigateUp() }, stringResource(R.string.creating_place_next), true)
        }
    }
}
