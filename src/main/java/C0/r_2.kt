package C0

import androidx.compose.runtime.Composer
import D6.AppUtils
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

/**
 * Written from its caller (D6.AppUtils.EventListItem), because the compiled build's restart lambda
 * C0.r_2 is not in the tree: it composes the event's detail body again with its arguments.
 */
class r_2(
    private val controller: Q9.EventListController,
    private val navHostController: V3.B_2,
    private val event: ObjectEventV2,
    private val category: CategoryData?,
    private val userModel: R9.UserViewModel,
    private val mapModel: R9.MapViewModel,
    private val fromFavourites: Boolean,
    private val location: Location?,
    private val changed: Int,
) : (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, ignored: Int): Any? {
        AppUtils.EventListItem(controller, navHostController, event, category, userModel, mapModel, fromFavourites, location, composer, E0.q_2.W(changed or 1))
        return Unit
    }
}
