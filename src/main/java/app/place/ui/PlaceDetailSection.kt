/*
 * Holds the arguments for one ActionsContent call and forwards them unchanged when invoked, so a
 * section can be passed around as an object.
 */
package app.place.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.compose.ActionLambda
import cz.ixderen.arthur.data.model.local.Data

class PlaceDetailSection(
    private val data: Data<*>,
    private val onAction: ActionLambda,
    private val pagingState: NavController,
    private val sectionIndex: Int,
) {
    @Composable
    operator fun invoke() {
        ActionsContent(data, onAction, pagingState, sectionIndex)
    }
}
