package app.detail

import G5.StringResources
import O7.MapContentHelper
import V3.B_2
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
import app.ui.compose.MultiActionLambda
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import n0.t_2

class DetailContent(
    val event: ObjectEventV2,
    val context: Context,
    val scope: DetailScreenScope,
    val category: CategoryData,
    val canEdit: Boolean,
    val favoriteAction: StateToggleAction,
    val commentAction: CommentAction,
    val navController: B_2,
    val location: Location
) {
    @Composable
    operator fun invoke(columnScope: t_2) {
        // Null text fields become empty strings, so the card always receives non-null values.
        val title = event.title ?: ""
        val addressFormatted = event.addressFormatted ?: ""
        val distanceFormatted = event.distanceFormatted ?: ""
        val timeFormatted = event.getEventTimeFormatted(context)

        // Remembered per scope, so onSizeChanged keeps the same handler across recompositions.
        val sizeHandler = remember(scope) { SelectionHandler(scope, 0) }
        CategoryItemCard(
            modifier = Modifier.onSizeChanged(sizeHandler),
            category = category,
            title = title,
            address = addressFormatted,
            distance = distanceFormatted,
            dateTime = timeFormatted,
            showSupportButton = event.isPremium,
            supportButtonText = event.premiumButtonText,
            supportButtonUrl = event.premiumLink
        )

        val id = event.id
        // Remembered without keys, so the same empty Data instance is kept for as long as this
        // stays composed.
        val data = remember { Data.empty }
        // canAddPhotos == true treats a null value as false.
        VisitDataToggle(
            id,
            false,
            NoOpCallback,
            data,
            event.canAddPhotos == true,
            canEdit,
            true,
            favoriteAction,
            false
        )

        MapContentHelper.spacer(Modifier.height(12.dp))

        ExpandableText(text = event.description ?: "")

        WarningBanner(null, event.isPremium, event.premiumLink)

        SpacedDivider(0)

        // Missing coordinates fall back to 0.0.
        LocationCard(
            modifier = null,
            lat = event.latitude ?: 0.0,
            lon = event.longitude ?: 0.0,
            label = MultiActionLambda(location, event, context, 7),
            address = StringResources.string(2131886778),
            altitude = event.altitudeFormatted,
            category = category
        )

        SpacedDivider(0)

        // A null comment count is shown as zero.
        VisitCountSection(event.commentsCount ?: 0, commentAction)

        SpacedDivider(0)

        val operator = event.operator
        // The operator section and its divider appear only for a non-blank operator. A null or
        // blank operator adds neither, so the dividers never double up.
        if (operator != null && !operator.isBlank()) {
            OptionalSection(event.operator, event.providerUrl)
            SpacedDivider(0)
        }

        ObjectContactSection(event, navController)
    }
}
