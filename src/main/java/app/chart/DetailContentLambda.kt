/*
 * Emits the body of the track detail screen in a column: an event header card, the description,
 * visit toggles, the track map, track statistics with an elevation chart, comments, an optional
 * operator section and contacts. Some derived values are cached and rebuilt inside guarded blocks
 * checked against their source. The click action follows callbacks, the elevation list follows
 * trackData, and its maximum and minimum follow that list. Track facts come from trackData.value
 * cast to TrackDetailResponse. A null response leaves the length empty, the chart hidden and the
 * difficulty unknown.
 */
package app.chart

import app.chart.TrackText as e5_2
import androidx.compose.runtime.MutableState as Z_2
import androidx.compose.runtime.MutableFloatState as d0_2
import androidx.compose.runtime.Composer.Companion as l_2
import androidx.compose.runtime.Composer as p_2
import app.chart.TrackStates as q_2
import app.chart.TrackModifiers as j_2
import androidx.navigation.NavHostController as B_2
import android.content.Context
import app.detail.CommentAction
import app.detail.DetailActionLambda
import app.detail.StateToggleAction
import app.support.CategoryItemCard
import app.support.CommentsSection
import app.support.DetailScreenScope
import app.support.ExpandableText
import app.support.ObjectContactSection
import app.support.OptionalSection
import app.support.SpacedDivider
import app.support.VisitDataToggle
import app.chart.TrackPalette as AppColors
import app.theme.AppSpacing
import app.theme.AppTypography
import app.toggle.MapController
import app.util.DetailSpacer
import app.util.formatDistance
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import cz.ixderen.arthur.data.model.response.TrackDetailResponse
import app.chart.TrackModifiers as X_2
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.ColumnScope as t_2
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

/**
 * Holds everything the body needs so it can run as a three-argument function that receives the
 * column scope, the composer and a change mask.
 */
class DetailContentLambda(
    val event: ObjectEventV2,
    val callbacks: DetailScreenScope,
    val category: CategoryData?,
    val trackDataState: Z_2<Data<*>?>,
    val mapController: MapController?,
    val isEditable: Boolean,
    val sheetState: StateToggleAction,
    val trackData: Data<*>,
    val context: Context,
    val commentActions: CommentAction,
    val navigation: B_2,
    val flagState: Z_2<Boolean>
) : Lambda<Unit>(3), Function3<t_2, p_2, Int, Unit> {
    override fun invoke(scope: t_2, composer: p_2, changed: Int) {
        // Skips the content when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.E()) {
            composer.Q()
            return
        }
        // A missing title, address or distance becomes an empty string, so the card always gets
        // non-null text.
        val str = event.title ?: ""
        val str2 = event.addressFormatted ?: ""
        val str3 = event.distanceFormatted ?: ""
        composer.W(-944845563)
        val callbacksChanged = composer.g(callbacks)
        var clickAction = composer.M()
        // The click action is rebuilt when composer.g(callbacks) is true or the stored value is
        // l_2.a. Otherwise the stored DetailActionLambda is reused.
        if (callbacksChanged || clickAction === l_2.a) {
            clickAction = DetailActionLambda(callbacks, 2)
            composer.h0(clickAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = clickAction as (Any?) -> Unit
        composer.s(false)
        CategoryItemCard(
            X_2.k(j_2.a, onClick),
            category,
            str,
            str2,
            str3,
            null,
            false,
            null,
            null,
            composer,
            115015680
        )
        DetailSpacer(composer, j_2.a.height(12.dp))
        // An absent description is shown as empty text.
        ExpandableText(null, event.description ?: "", 0, composer, 0, 5)
        SpacedDivider(0, composer)
        // The current values of flagState and trackDataState are read here. canAddPhotos counts
        // only when exactly true, so null means no.
        VisitDataToggle(
            event.id,
            flagState.value,
            mapController,
            trackDataState.value,
            event.canAddPhotos == true,
            isEditable,
            false,
            sheetState,
            false,
            composer,
            12615680,
            513
        )
        val descriptionTitle = e5_2.q(j_2.a, 16f, composer, R.string.detail_track_description, composer)
        e5_2.b(
            descriptionTitle,
            j_2.l(j_2.a, AppSpacing.screenPadding, 0.0f, 2),
            AppColors.palette.textColor,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            AppTypography.headingStyle,
            composer,
            0,
            1572864,
            65528
        )
        // The map section gets the raw trackData and an EventNavigationLambda built from 0, the
        // navigation controller and the event.
        TrackMapSection(event, EventNavigationLambda(0, navigation, event), trackData, composer, 4160)
        SpacedDivider(0, composer)
        composer.W(-944843981)
        val trackDataChanged = composer.g(trackData)
        var elevations = composer.M()
        if (trackDataChanged || elevations === l_2.a) {
            val response = trackData.value as TrackDetailResponse?
            elevations = response?.track?.elevationData?.map { it.toInt().toFloat() } ?: emptyList<Float>()
            composer.h0(elevations)
        }
        @Suppress("UNCHECKED_CAST")
        val elevationList = elevations as List<Float>
        composer.s(false)
        composer.W(-944843767)
        val maxChanged = composer.g(elevationList)
        var maxState = composer.M()
        if (maxChanged || maxState === l_2.a) {
            // For an empty list both maximum and minimum fall back to 0.0, so the climb shown
            // below is 0.
            maxState = q_2.K(elevationList.maxOrNull() ?: 0.0f)
            composer.h0(maxState)
        }
        val maxElevation = maxState as d0_2
        composer.s(false)
        composer.W(-944843618)
        val minChanged = composer.g(elevationList)
        var minState = composer.M()
        if (minChanged || minState === l_2.a) {
            // The minimum is built the same way as the maximum, from the same cached list.
            minState = q_2.K(elevationList.minOrNull() ?: 0.0f)
            composer.h0(minState)
        }
        val minElevation = minState as d0_2
        composer.s(false)
        e5_2.b(
            e5_2.R(R.string.detail_track_detail, composer),
            j_2.l(j_2.a, AppSpacing.screenPadding, 0.0f, 2),
            AppColors.palette.textColor,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            AppTypography.subheadingStyle,
            composer,
            0,
            1572864,
            65528
        )
        val distanceTotal = (trackData.value as TrackDetailResponse?)?.track?.distanceTotal
        // A missing total distance shows as an empty string rather than a formatted zero.
        val asString = if (distanceTotal != null) formatDistance(context, distanceTotal) else ""
        // The climb is maximum minus minimum: 480.0 and 310.0 give 170.0, formatted with the same
        // helper as the track length.
        val asString2 = formatDistance(context, maxElevation.k() - minElevation.k())
        val trackDifficulty = (trackData.value as TrackDetailResponse?)?.track?.trackDifficulty
        // Codes 1, 2 and 3 map to easy, moderate and hard. Any other value, null included, shows
        // unknown. Each branch does its string lookup between its own composer.W call, with a
        // distinct number, and composer.s.
        val difficulty = when (trackDifficulty) {
            1 -> {
                composer.W(-944842846)
                val text = e5_2.R(R.string.detail_track_difficulty_easy, composer)
                composer.s(false)
                text
            }
            2 -> {
                composer.W(-944842756)
                val text = e5_2.R(R.string.detail_track_difficulty_moderate, composer)
                composer.s(false)
                text
            }
            3 -> {
                composer.W(-944842664)
                val text = e5_2.R(R.string.detail_track_difficulty_hard, composer)
                composer.s(false)
                text
            }
            else -> {
                composer.W(-944842571)
                val text = e5_2.R(R.string.detail_track_difficulty_unknown, composer)
                composer.s(false)
                text
            }
        }
        TrackInfoRow(null, asString, asString2, difficulty, composer, 0)
        composer.W(-944842458)
        // The chart is drawn only for a non-empty elevation list. It receives distanceTotal, or
        // 0.0 when that is absent.
        if (elevationList.isNotEmpty()) {
            ElevationChart(
                elevationList,
                (trackData.value as TrackDetailResponse?)?.track?.distanceTotal ?: 0.0f,
                composer,
                64
            )
        }
        composer.s(false)
        SpacedDivider(0, composer)
        // A missing comment count is passed as 0.
        CommentsSection(event.commentsCount ?: 0, commentActions, composer, 0)
        SpacedDivider(0, composer)
        composer.W(-944842007)
        val operator = event.operator
        // The operator section and its divider appear only when operator is non-null and holds
        // non-whitespace text.
        if (operator != null && !operator.isBlank()) {
            OptionalSection(event.operator, event.providerUrl, composer, 0)
            SpacedDivider(0, composer)
        }
        composer.s(false)
        // The contact section always closes the column, whichever branches ran above.
        ObjectContactSection(event, navigation, composer, 576)
    }
}
