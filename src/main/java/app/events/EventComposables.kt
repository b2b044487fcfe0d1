// EventComposables written from its caller (app.search.MultiCaseLambda's case 17): the compiled build's body is not in the tree.
package app.events

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.StateValue
import app.compose.runComposable
import app.theme.AppSpacing
import app.theme.appColors
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import cz.ixderen.arthur.data.model.response.TrackRouteResponse

/** The made-up holder of an event's route. */
object EventComposables {
    /** The [event]'s title over its [route]'s track name; nothing tells what [state] holds. */
    fun EventRoute(event: ObjectEventV2, route: TrackRouteResponse, state: StateValue<*>, composer: Composer, changed: Int) =
        runComposable(composer, 0) {
            Column(Modifier.padding(AppSpacing.medium)) {
                Text(event.title.orEmpty(), color = appColors.textDark, style = MaterialTheme.typography.titleMedium)
                Text(route.track?.title.orEmpty(), color = appColors.textDark, style = MaterialTheme.typography.bodyLarge)
            }
        }
}
