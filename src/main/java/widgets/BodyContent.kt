/*
 * Draws one of two contents in a scaffold's padding, chosen by kind: kind 1 draws a titled
 * dialog's heading whose alpha follows a float state, and every other kind draws the place-exists
 * list. The three-argument constructor fixes kind 0 and carries a nav controller and a Data state.
 * The dialog constructor leaves the list empty and the controller null, and puts the animation
 * value in the same state slot, so what data holds depends on the kind.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
class BodyContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val navController: NavController?,
    private val data: State<*>,
    private val title: String?,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * Kind 0: the nav controller is always non-null here, which the list branch relies on.
     */
    constructor(items: List<*>, navController: NavController, data: State<*>) : this(0, items, navController, data, null)

    /**
     * Kind 1, written from its caller (helpers.ComposeHelpers.titledDialog), because the compiled
     * build's body is not in the tree: the dialog's title, fading in with [animState]'s value.
     */
    constructor(animState: State<Float>, title: String, @Suppress("UNUSED_PARAMETER") onDismissed: () -> Unit, kind: Int) :
        this(kind, emptyList<Any?>(), null, animState, title)

    /**
     * Only kind 1 takes the title branch; any other kind falls through to the list.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = if (kind == 1) runComposable(composer, changed) {
        Text(title.orEmpty(), Modifier.padding(padding).alpha(data.value as Float), style = MaterialTheme.typography.titleMedium)
    } else runComposable(composer, changed) {
        // The non-null assertion holds for kind 0, because its constructor always supplies a
        // controller.
        val navController = navController!!
        Column(Modifier.padding(padding)) {
            // Both status rows read the same Data value, which may be null.
            LoadingIndicator(data = data.value as Data<*>?)
            ErrorContent(data = data.value as Data<*>?)
            items.forEach { item ->
                val place = item as ObjectEventV2
                SearchOptionItem(text = place.title.orEmpty(), icon = R.drawable.ic_location_marker, onClick = { navController.navigateToDetail(place.id) })
            }
            // Next is always enabled and only navigates up.
            UiHelpers.showClickableText(0, 1, currentComposer, null, { navController.navigateUp() }, stringResource(R.string.creating_place_next), true)
        }
    }
}
