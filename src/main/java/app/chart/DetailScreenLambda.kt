/*
 * Captures the arguments of TrackDetailScreen so the screen can be re-entered later as a
 * two-argument function. Each run passes the same stored values together with a flag word derived
 * from updateFlags.
 */
package app.chart

import E0.Z_2
import E0.p_2
import E0.q_2
import V3.B_2
import app.detail.CommentAction
import app.detail.StateToggleAction
import app.support.DetailScreenScope
import app.toggle.MapController
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import kotlin.jvm.internal.Lambda

class DetailScreenLambda(
    val callbacks: DetailScreenScope,
    val navigation: B_2,
    val event: ObjectEventV2,
    val mapController: MapController?,
    val category: CategoryData?,
    val trackDataState: Z_2<Data<*>?>,
    val sheetState: StateToggleAction,
    val trackData: Data<*>,
    val isEditable: Boolean,
    val commentActions: CommentAction,
    val updateFlags: Int
) : Lambda<Unit>(2), Function2<p_2, Int, Unit> {
    override fun invoke(composer: p_2, i: Int) {
        // The lowest bit of updateFlags is set before q_2.W, so 4 becomes 5 and 5 stays 5.
        val flags = q_2.W(updateFlags or 1)
        TrackDetailScreen(
            callbacks,
            navigation,
            event,
            mapController,
            category,
            trackDataState,
            sheetState,
            trackData,
            isEditable,
            commentActions,
            composer,
            flags
        )
    }
}
