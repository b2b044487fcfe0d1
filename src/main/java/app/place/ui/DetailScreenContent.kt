/*
 * Lays out the body of a place detail screen as an ordered run of sections inside a column: header
 * card, visit toggle, description, location card, AR button, actions, visit count, an optional
 * operator section and contacts. All values come from the PlaceDetail passed in, and nullable
 * fields become empty strings, 0.0 or 0 before display. The shared Compose state holders are read
 * during composition, so changes to them recompose this content.
 */
package app.place.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.detail.CommentAction
import app.detail.ScaffoldPositionCallback
import androidx.compose.foundation.layout.padding
import app.support.ActionButton
import app.support.CategoryItemCard
import app.support.NavigateLambda
import app.theme.AppSpacing
import cz.ixderen.arthur.R
import app.support.ContactSection
import app.support.ExpandableText
import app.support.LocationCard
import app.support.DetailScreenScope
import app.support.OptionalSection
import app.support.SpacedDivider
import app.support.VisitCountSection
import app.support.VisitDataToggle
import app.ui.compose.ActionLambda
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.PlaceDetailResponse

class DetailScreenContent(
    private val detail: PlaceDetailResponse.PlaceDetail,
    private val scope: DetailScreenScope,
    private val category: CategoryData,
    private val screenState: MutableState<Data<*>>,
    private val stateA: (Int, Boolean) -> Any?,
    private val canAddPhotos: Boolean,
    private val callbacks: () -> Unit,
    private val data: Data<*>,
    private val navigator: () -> Any?,
    private val photoSettings: NavController,
    private val commentsState: CommentAction,
    private val viewModelState: MutableState<Boolean>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(
        contentScope: ColumnScope,
    ) {
        // A missing name, city or distance becomes an empty string, so the card always receives
        // text.
        val title = detail.name ?: ""
        val city = detail.city ?: ""
        val distance = detail.displayDistance ?: ""
        // The position callback is remembered per scope and built with index 1, so it is recreated
        // only when a different DetailScreenScope arrives.
        val positionCallback = remember(scope) { ScaffoldPositionCallback(scope, 1) }
        val headerModifier = Modifier.onGloballyPositioned(positionCallback)
        CategoryItemCard(headerModifier, category, title, city, distance, null, detail.isPremium, detail.premiumButtonText, detail.websiteLink)
        // The current values of viewModelState and screenState are passed in, so the toggle
        // follows them. The lambda adapts stateA to an (id, visited) pair, and detail.canAddPhotos
        // == true turns a null flag into false.
        VisitDataToggle(
            Modifier,
            detail.id,
            viewModelState.value,
            { id: Int, visited: Boolean -> stateA(id, visited) },
            screenState.value,
            detail.canAddPhotos == true,
            canAddPhotos,
            true,
            callbacks,
        )
        Spacer(Modifier.height(12.dp))
        ExpandableText(description = detail.content ?: "")
        SpacedDivider()
        // Null coordinates fall back to 0.0. A tap goes through OpenMapAction, which builds its
        // geo intent from the same detail rather than from these fallbacks.
        LocationCard(
            Modifier,
            detail.latitude ?: 0.0,
            detail.longitude ?: 0.0,
            OpenMapAction(detail, context),
            stringResource(2131886778),
            detail.addressFormatted,
            category,
        )
        Spacer(Modifier.height(12.dp))
        // The place in the camera view (the AR route, augmentedReality?objectId=).
        ActionButton(Modifier.padding(horizontal = AppSpacing.screenHorizontal), stringResource(R.string.show_in_ar), R.drawable.ar_icon, NavigateLambda(photoSettings, detail.id, 0))
        SpacedDivider()
        // The actions list receives the shared data, the navigator lambda, the NavController and
        // the place id.
        ActionsContent(data, navigator, photoSettings, detail.id)
        SpacedDivider()
        // A null comments count is shown as 0.
        VisitCountSection(detail.commentsCount ?: 0, commentsState)
        SpacedDivider()
        val operator = detail.operator
        // The operator section and its divider appear only when the text has a non-whitespace
        // character; null, empty or blank values skip both.
        if (operator != null && !operator.isBlank()) {
            OptionalSection(detail.operator, null)
            SpacedDivider()
        }
        // Contacts always come last, with each field passed through even when it is null.
        ContactSection(phone = detail.contactPhone, mail = detail.email, website = detail.websiteLink)
    }
}
