package app.event

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.detail.EventActionViewModel
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventPagingV2Response
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

// The event detail's view model under the name ProfileUiHelpers uses: EventActionViewModel, which
// loads an event (an object of the map) into eventData.
typealias EventViewModel = EventActionViewModel

/** The event detail route's name for it (main/action). */
typealias ObjectEventViewModel = EventActionViewModel

fun EventActionViewModel.loadEvent(id: Int) = loadObject(id)

/** The event that [data] holds once it is loaded, else null. */
@Composable
fun rememberObjectEvent(data: Data<*>): ObjectEventV2? = remember(data) { data.firstEvent() }

/** The object that an object's load (objects/{id}, a one-item list) gives: the first of its events, else null. */
fun Data<*>.firstEvent(): ObjectEventV2? = (value as? ObjectEventPagingV2Response)?.events?.firstOrNull()
