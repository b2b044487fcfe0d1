/*
 * Composes the body of the game detail screen from one GameDetailResponse: header, info, location,
 * category, optional note and contact, separated by dividers. The header reads the two nullable
 * Int states and gets a callback built from the layout object, stateOne and stateThree. The
 * location block receives an address line joined from the game's fields and a coordinate taken
 * from the best visible panel. A null game falls back to an empty address, category 0, no note
 * section and null contact fields.
 */
package app.game.launch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.StateCallbackLambda
import app.sorting.PanelComparator
import app.support.DetailScreenParams
import app.theme.AppSpacing
import ui.photoedit.PermissionActions
import com.google.android.gms.maps.model.LatLng
import cz.ixderen.arthur.data.model.response.GameDetailResponse
import cz.ixderen.arthur.ui.content.detail.CategorySection
import cz.ixderen.arthur.ui.content.detail.ContactSection
import cz.ixderen.arthur.ui.content.detail.DetailScreenLayoutScope
import app.support.OptionalSection
import app.support.SpacedDivider

internal class GameDetailContentLambda(
    private val scaffoldScope: DetailScreenLayoutScope,
    private val response: GameDetailResponse,
    private val scaffoldLayout: GameDetailContentLambdaLayout,
    private val callbacks: LaunchDialogLambda,
    private val actions: PermissionActions,
    private val showCamera: Boolean,
    private val detailParams: DetailScreenParams,
    private val stateOne: MutableState<Int?>,
    private val stateTwo: MutableState<Int?>,
    private val stateThree: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val base = scaffoldScope
        val value = stateOne.value
        val value1 = stateTwo.value
        // Remembered with scaffoldLayout as its key, so the same callback object is reused across
        // recompositions until the layout object changes.
        val onLayoutChange = remember(scaffoldLayout) { StateCallbackLambda(scaffoldLayout, stateOne, stateThree, 16) }
        GameDetailHeader(base.headerOffset, response, value, value1, base.headerState, onLayoutChange, callbacks, actions, showCamera)
        SpacedDivider()
        val modifier = Modifier.padding(horizontal = AppSpacing.contentHorizontalPadding)
        GameDetailInfo(modifier, response)
        val locationModifier = Modifier.padding(horizontal = AppSpacing.contentHorizontalPadding).padding(top = 30.dp, bottom = 12.dp)
        // Address line: "address, city, country", skipping blank parts
        val builder = StringBuilder()
        val game = response.game
        val address = game?.address
        if (address != null && !address.isBlank()) {
            builder.append("$address, ")
        }
        val city = game?.city
        if (city != null && !city.isBlank()) {
            builder.append("$city, ")
        }
        // Country is appended only when not blank; otherwise the trailing separator is dropped.
        // For example, address "Main 1", a blank city and country "Norway" give "Main 1, Norway".
        val country = game?.country
        if (country != null && !country.isBlank()) {
            builder.append(country)
        } else if (builder.isNotEmpty()) {
            // When address, city and country are all blank, the builder stays empty and no trim
            // happens, so the line is empty; without the guard, setLength(-2) would throw.
            builder.setLength(builder.length - 2)
        }
        val text = builder.toString()
        // Only visible panels with both coordinates present are candidates; PanelComparator(4)
        // orders them and the first wins, so with no candidate the location gets null.
        val best = response.gamepanels
            .filter { it.visible && it.latitude != null && it.longitude != null }
            .sortedWith(PanelComparator(4))
            .firstOrNull()
        val loc = if (best != null) {
            // A coordinate string that does not parse as a double becomes 0.0, so a panel with
            // latitude "abc" is placed at latitude 0.
            LatLng(best.latitude?.toDoubleOrNull() ?: 0.0, best.longitude?.toDoubleOrNull() ?: 0.0)
        } else {
            null
        }
        GameDetailLocation(locationModifier, text, loc)
        SpacedDivider()
        CategorySection(game?.categoryId ?: 0, detailParams)
        SpacedDivider()
        val note = game?.note
        if (note != null) {
            OptionalSection(note, null)
            SpacedDivider()
        }
        ContactSection(organizer = game?.organizer, email = game?.email, phone = game?.phone)
    }
}
