package R9

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.compose.runComposable
import app.detail.DetailScreenContent
import app.detail.ItemAction
import app.support.DetailScreenScope
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import kotlin.coroutines.Continuation

/*
 * Maps the compiled build's shrunk names of package R9, the event detail's (D6.AppUtils.EventDetailScreen),
 * and its body's (EventListItem's) onto the app's pieces that they name: its view model, its first
 * load, the removal's result, the reload, the body and its sections. The effects a_2 and b are written from their caller, because the compiled
 * build's bodies are not in the tree: they do what the written event screen does.
 */

typealias EventDetailViewModel = app.detail.EventActionViewModel

/** The detail body's (D6.AppUtils.EventListItem's) comment action and the favourite's (the photo sheet's) toggle. */
typealias UserViewModel = app.detail.CommentAction

typealias MapViewModel = app.detail.StateToggleAction

/** The reload of the event (its header's and retry's action): ItemAction. */
typealias c = ItemAction

/** On entry: selects and loads the event [eventId] (the effect's body, of its scope and continuation, which doesn't suspend). */
@Suppress("UNUSED_PARAMETER")
fun a_2(viewModel: EventDetailViewModel, eventId: Int, continuation: Continuation<*>?): hb.e_2 = object : hb.e_2 {
    override fun h(p1: Any?, p2: Any?): Any? {
        ItemAction(viewModel, eventId, 0)()
        return Unit
    }
}

/** Once the event's removal succeeds, its screen closes. */
@Suppress("UNUSED_PARAMETER")
fun b(viewModel: EventDetailViewModel, navController: NavController, continuation: Continuation<*>?): suspend (Any?) -> Unit =
    { navController.popBackStack() }

/** The detail's body (app.detail.DetailScreenContent) as the scaffold's content lambda (its scope, padding, composer, changed). */
@Suppress("UNCHECKED_CAST")
fun f_2(
    event: ObjectEventV2?, navController: V3.B_2, category: CategoryData?, actionHandler: com.bumptech.glide.c.PhotoPicker, title: String?,
    dialogVisible: MutableState<*>, viewModel: EventDetailViewModel, eventId: Int, actionState: androidx.compose.runtime.State<*>,
    userState: androidx.compose.runtime.State<*>, expandedState: MutableState<*>, locationState: androidx.compose.runtime.State<*>,
    eventState: androidx.compose.runtime.State<*>,
): (Any?, Any?, Any?, Any?) -> Any? = { scope, padding, composer, _ ->
    runComposable(composer as Composer, 0) {
        DetailScreenContent(
            event, navController, category ?: CategoryData.OTHER, actionHandler, title ?: "", dialogVisible as MutableState<Boolean>,
            viewModel, eventId, actionState as MutableState<Data<*>?>, userState as MutableState<Boolean>,
            expandedState as MutableState<Boolean>, locationState as MutableState<Location?>, eventState as MutableState<Data<*>>,
        )(scope as DetailScreenScope, padding as PaddingValues)
    }
}

/** The body's sections (app.detail.DetailContent) as the header's content lambda (its column scope, composer, changed). */
fun j_2(
    event: ObjectEventV2, context: android.content.Context, scope: DetailScreenScope, category: CategoryData?, canEdit: Boolean,
    favoriteAction: MapViewModel, commentAction: UserViewModel, navController: V3.B_2, location: Location?,
): (Any?, Any?, Any?) -> Any? = { columnScope, composer, _ ->
    runComposable(composer as Composer, 0) {
        app.detail.DetailContent(
            event, context, scope, category ?: CategoryData.OTHER, canEdit, favoriteAction, commentAction, navController, location ?: Location.Unknown,
        )(columnScope as androidx.compose.foundation.layout.ColumnScope)
    }
}
