/*
 * Shows one track: TrackScreen reads the track, its route, the removal result and the session flag
 * from TrackViewModel as Compose state, and starts loading the track when it first enters
 * composition. Once track data is present it asks for the route, which loadRoute fetches using the
 * id that loadData stored, so the track must load before the route. The collected values, plus a
 * few remembered flags, go to ContentContainer through a header lambda and a body lambda.
 * TrackRouteMap, TrackStats with StatItem, and TrackDetail are building blocks for that content: a
 * square map, a row of three figures, and a detail wrapper.
 */
package app.chart

import app.detail.CommentAction
import app.detail.StateToggleAction
import app.detail.CommentActionHolder
import app.map.MapComposables
import app.components.ErrorContent as ErrorMessage
import app.components.LoadingIndicator
import app.support.DetailState
import app.support.TrackEventMapper
import app.theme.AppSpacing
import app.theme.appColors
import app.theme.AppTypography
import app.ui.compose.ContentContainer
import app.ui.compose.DetailContainer
import ui.photoedit.DataEffects
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.state.SystemBarsController as SystemUiController
import app.map.mapContent
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.ColumnScope

@Composable
fun TrackScreen(
    navHostController: NavHostController,
    viewModel: TrackViewModel,
    objectId: Int,
    title: String?,
    systemUiController: SystemUiController
) {
    // collectAsState subscribes each flow, so every emission recomposes the screen with the new
    // value; the four states are read only through .value further down.
    val trackState = viewModel.trackData.collectAsState()
    val routeState = viewModel.trackRouteData.collectAsState()
    val detailState = viewModel.detail.collectAsState()
    val headerState = viewModel.headerFlow().collectAsState()
    // This remembered holder starts empty and is separate from routeState; it survives
    // recomposition and is handed to the body as trackRouteData.
    val trackRouteData = remember { mutableStateOf<Data<*>>(Data.empty<Any>()) }
    // Both objectEvent and categoryData are derived from the current track data on every
    // recomposition, so they follow each new track emission.
    val objectEvent = TrackEventMapper.rememberObjectEvent(trackState.value)
    val coroutineScope = rememberCoroutineScope()
    val categoryData = TrackEventMapper.rememberCategoryData(trackState.value)
    // Header and body receive the same instance of this flag, so a change made in one is seen by
    // the other; createCommentState goes to the body only.
    val commentActionIdState = remember { mutableStateOf(false) }
    val createCommentState = remember { mutableStateOf(false) }
    val mainViewModel = com.bumptech.glide.c.C(viewModel, objectId, navHostController, "track", true)

    // The Unit key runs the load once when the screen enters composition, not on recomposition; a
    // later reload comes only from onRefresh.
    LaunchedEffect(Unit) {
        viewModel.loadData(objectId)
    }

    // The block calls loadRoute, which builds its cache key from the trackId that loadData set, so
    // it depends on the load above having run; before that the key would be "track_route_-1".
    DataEffects.runDataEffect(trackState.value, {
        viewModel.loadRoute()
    }, true)

    // galleryItemCount is null when there is no event yet, and the header lambda forwards the
    // container's topBarAlpha and onTopBarHeight unchanged to TrackRouteHeader.
    ContentContainer(
        layoutType = null,
        galleryItemCount = objectEvent?.getGallery()?.size,
        objectId = objectId,
        onRefresh = { viewModel.loadData(objectId) },
        headerContent = { topBarAlpha, onTopBarHeight ->
            TrackRouteHeader(
                topBarAlpha = topBarAlpha,
                onTopBarHeight = onTopBarHeight,
                title = title,
                track = objectEvent,
                navController = navHostController,
                objectId = objectId,
                header = headerState.value,
                viewModel = viewModel,
                commentActionIdState = commentActionIdState
            )
        },
        bodyContent = { detailScope, paddingValues ->
            TrackRouteContent(
                detailScope = detailScope,
                paddingValues = paddingValues,
                track = objectEvent,
                navController = navHostController,
                categoryData = categoryData,
                trackRouteData = trackRouteData,
                mainViewModel = mainViewModel,
                title = title,
                commentActionIdState = commentActionIdState,
                detail = detailState.value,
                viewModel = viewModel,
                objectId = objectId,
                coroutineScope = coroutineScope,
                header = headerState.value,
                createCommentState = createCommentState,
                routeData = routeState.value,
                data = trackState.value
            )
        },
        commentActionHolder = null
    )
}

@Composable
fun TrackRouteMap(
    objectEventV2: ObjectEventV2,
    onMapClick: () -> Unit,
    trackRouteData: Data<*>
) {
    val density = LocalDensity.current

    // fillMaxWidth then aspectRatio(1f) makes a full-width square, the padding insets the content,
    // and clip after padding rounds only that inset area; Box stacks later children on top, so the
    // map covers the indicators and the final Spacer covers everything, taking clicks in every
    // state.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(
                start = AppSpacing.screenHorizontal,
                top = 4.dp,
                end = AppSpacing.screenHorizontal,
                bottom = 12.dp
            )
            .clip(RoundedCornerShape(16.dp))
    ) {
        LoadingIndicator(data = trackRouteData)
        ErrorMessage(data = trackRouteData)

        if (trackRouteData.isSuccess()) {
            // The 32dp value is converted to pixels once, for example 64.0 at a density of 2.0,
            // and passed to TrackPolyline with the route data.
            val padding = remember { with(density) { 32.dp.toPx() }.toDouble() }

            // An event without coordinates centres the map at 0.0, 0.0.
            val lat = objectEventV2.latitude ?: 0.0
            val lng = objectEventV2.longitude ?: 0.0

            MapComposables.mapContent(
                modifier = Modifier.matchParentSize(),
                latitude = lat,
                longitude = lng,
                content = { TrackPolyline(trackRouteData, padding) },
                false
            )
        }

        // Transparent overlay that catches clicks on the map
        Spacer(modifier = Modifier.matchParentSize().clickable(onClick = onMapClick))
    }
}

/**
 * weight(1f) gives each item in the row an equal share of its width, and a null value is shown as
 * "-" on one line, ellipsized when too long.
 */
@Composable
fun RowScope.StatItem(
    modifier: Modifier = Modifier,
    value: String?,
    icon: Int
) {
    Column(
        modifier = modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background is drawn on the 42dp box before the inner 8dp padding, so the glyph
        // occupies 26dp inside its rounded tile.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(0.dp)
                .size(42.dp)
                .background(
                    color = appColors.iconBackground,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(8.dp),
            tint = appColors.content
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = value ?: "-",
            color = appColors.content,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.body
        )
    }
}

/**
 * visitedState is seeded from objectEventV2.isVisited only when first remembered, since remember
 * has no key; the effect below refreshes it.
 */
@Composable
fun TrackDetail(
    detailState: DetailState,
    navHostController: NavHostController,
    objectEventV2: ObjectEventV2,
    commentActionHolder: CommentActionHolder,
    categoryData: CategoryData,
    dataState: MutableState<Data<*>>,
    commentAction: CommentAction,
    trackRouteData: Data<*>,
    isEnabled: Boolean,
    stateToggleAction: StateToggleAction
) {
    val context = LocalContext.current
    val visitedState = remember { mutableStateOf(objectEventV2.isVisited) }

    // The block copies the object's current isVisited into the local state, so a changed flag on
    // the event reaches visitedState when runDataEffect runs the block for dataState.
    DataEffects.runDataEffect(dataState.value, {
        visitedState.value = objectEventV2.isVisited
    }, true)

    // The container receives the event's first gallery item and the category data, and its content
    // lambda renders TrackDetailContent with the same track, states and actions.
    DetailContainer(
        detailState,
        navHostController,
        objectEventV2.firstGalleryItem,
        categoryData
    ) {
        TrackDetailContent(
            track = objectEventV2,
            detailState = detailState,
            categoryData = categoryData,
            dataState = dataState,
            commentActionHolder = commentActionHolder,
            isEnabled = isEnabled,
            commentAction = commentAction,
            trackRouteData = trackRouteData,
            context = context,
            stateToggleAction = stateToggleAction,
            navController = navHostController,
            visitedState = visitedState
        )
    }
}

/**
 * height(IntrinsicSize.Min) makes the row as tall as its tallest item needs, so all three columns
 * share one height on the panel; the panel background is drawn before the 12dp and 20dp inner
 * padding.
 */
@Composable
fun TrackStats(
    modifier: Modifier = Modifier,
    distance: String?,
    accumulation: String?,
    time: String?
) {
    Row(
        modifier = modifier
            .padding(horizontal = AppSpacing.screenHorizontal)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(
                color = appColors.panelBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 20.dp)
    ) {
        StatItem(
            value = distance,
            icon = R.drawable.ic_arrow_left_right
        )
        StatItem(
            value = accumulation,
            icon = R.drawable.ic_arrow_up_down
        )
        StatItem(
            value = time,
            icon = R.drawable.ic_clock
        )
    }
}
