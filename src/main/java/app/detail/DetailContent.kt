/*
 * Lays out an event's detail screen as a column of sections: header card, visit and photo toggles,
 * description, banner, location, comment count, an optional operator section and contact links.
 * Content comes from event, and callbacks are handed in from outside. favoriteAction goes to the
 * toggle row and commentAction to the comment count. An EventDirectionsAction goes to the location
 * card, and a SelectionHandler reports the header card's measured height to scope.
 */
package app.detail

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.navigation.NavHostController
import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.support.CategoryItemCard
import app.support.DetailScreenScope
import app.support.ExpandableText
import app.support.LocationCard
import app.support.ObjectContactSection
import app.support.OptionalSection
import app.support.SpacedDivider
import app.support.VisitCountSection
import app.support.VisitDataToggle
import app.support.WarningBanner
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import androidx.compose.foundation.layout.ColumnScope

class DetailContent(
    val event: ObjectEventV2,
    val context: Context,
    val scope: DetailScreenScope,
    val category: CategoryData,
    val canEdit: Boolean,
    val favoriteAction: StateToggleAction,
    val commentAction: CommentAction,
    val navController: NavHostController,
    val location: Location
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Null text fields fall back to empty strings, so the header card gets non-null values.
        val title = event.title ?: ""
        val addressFormatted = event.addressFormatted ?: ""
        val distanceFormatted = event.distanceFormatted ?: ""
        val timeFormatted = event.getEventTimeFormatted(context)

        // Keyed on scope, so a new handler is made only when the scope changes; each resize of the
        // card reports its height through it.
        val sizeHandler = remember(scope) { SelectionHandler(scope, 0) }
        CategoryItemCard(
            modifier = Modifier.onSizeChanged(sizeHandler),
            data = category,
            title = title,
            subtitle = addressFormatted,
            description = distanceFormatted,
            address = timeFormatted,
            isOpen = event.isPremium,
            phone = event.premiumButtonText,
            mail = event.premiumLink
        )

        val id = event.id
        // Remembered without keys and not changed here, so the toggle row keeps receiving the same
        // empty data.
        val data = remember { Data.empty<Any>() }
        // canAddPhotos is nullable, so only an explicit true enables photos; NoOpCallback discards
        // the row's Int and Boolean callback.
        VisitDataToggle(
            Modifier, id,
            false,
            NoOpCallback,
            data,
            event.canAddPhotos == true,
            canEdit,
            true,
            favoriteAction,
            false
        )

        Spacer(Modifier.height(12.dp))

        ExpandableText(description = event.description ?: "")

        WarningBanner(Modifier, event.isPremium, event.premiumLink)

        SpacedDivider()

        LocationCard(
            modifier = Modifier,
            latitude = event.latitude ?: 0.0,
            longitude = event.longitude ?: 0.0,
            onClick = EventDirectionsAction(location, event, context),
            title = stringResource(2131886778),
            address = event.altitudeFormatted,
            category = category
        )

        SpacedDivider()

        VisitCountSection(event.commentsCount ?: 0, commentAction)

        SpacedDivider()

        // The operator section and its divider appear only when operator is non-null and holds a
        // non-whitespace character.
        val operator = event.operator
        if (operator != null && !operator.isBlank()) {
            OptionalSection(event.operator, event.providerUrl)
            SpacedDivider()
        }

        ObjectContactSection(event, navController)
    }
}
