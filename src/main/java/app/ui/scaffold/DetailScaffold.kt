package app.ui.scaffold

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.place.ui.DetailScreenContent
import app.place.ui.DetailScreenScaffoldContent
import app.place.ui.TopBarContent
import app.support.DetailScreenScope
import app.support.GalleryItemDetail
import app.support.GalleryItemV2Detail
import app.support.ImageHeight
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

/**
 * What the detail scaffold hands its content: the shared scroll, the object whose gallery its header
 * opens and that gallery's size, and the header card's height, past which the top bar turns opaque.
 */
class DetailScaffoldScope(val scrollState: ScrollState, val objectId: Int, val galleryCount: Int?, val onRefresh: () -> Unit) : DetailScreenScope {
    var headerHeight by mutableIntStateOf(0)

    override fun onContentHeightChanged(height: Int) {
        headerHeight = height
    }

    /** 0 at the top, 1 once the content has scrolled past the header card. */
    val topBarAlpha: Float
        get() = if (headerHeight <= 0) 0f else (scrollState.value.toFloat() / headerHeight).coerceIn(0f, 1f)
}

/** The reload of the detail that [this] scope's scaffold shows (its pull to refresh), for its retry buttons. */
val DetailScreenScope.scaffoldState: () -> Unit
    get() = (this as? DetailScaffoldScope)?.onRefresh ?: {}

/**
 * A detail screen: its scrolling content (pulled down, it calls [onRefresh]) under a top bar that
 * fades in as the content scrolls. [modifier] and [bottomBar] are optional.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DetailScaffold(
    modifier: Modifier?,
    galleryCount: Int?,
    objectId: Int,
    onRefresh: () -> Any?,
    topBar: @Composable (Float, (Int) -> Unit) -> Unit,
    content: @Composable (DetailScreenScope, PaddingValues) -> Unit,
    bottomBar: (@Composable () -> Unit)?,
) {
    val scrollState = rememberScrollState()
    val scope = remember(scrollState, objectId, galleryCount) { DetailScaffoldScope(scrollState, objectId, galleryCount) { onRefresh() } }
    val pullState = rememberPullRefreshState(false, { onRefresh() })
    Box((modifier ?: Modifier).fillMaxSize().background(MaterialTheme.colorScheme.background).pullRefresh(pullState)) {
        Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
            content(scope, PaddingValues(top = 0.dp))
            bottomBar?.invoke()
            Box(Modifier.navigationBarsPadding())
        }
        topBar(scope.topBarAlpha) {}
        PullRefreshIndicator(false, pullState, Modifier.align(Alignment.TopCenter))
    }
}

/** The form the place detail calls: its top bar and body content. */
@Composable
fun DetailScaffold(
    modifier: Modifier?,
    galleryCount: Int?,
    objectId: Int,
    onRefresh: () -> Any?,
    topBar: TopBarContent,
    content: DetailScreenScaffoldContent,
    bottomBar: (@Composable () -> Unit)?,
) = DetailScaffold(modifier, galleryCount, objectId, onRefresh, { alpha, onHeight -> topBar(alpha, onHeight) }, { scope, padding -> content(scope, padding) }, bottomBar)

/**
 * A detail's header: its first photo (or the category's icon without one), which opens the
 * gallery, above [content].
 */
@Composable
fun DetailHeader(
    scope: DetailScreenScope,
    navController: NavController,
    galleryItem: GalleryItem?,
    category: CategoryData,
    content: @Composable ColumnScope.() -> Unit,
) {
    val scaffold = scope as? DetailScaffoldScope
    val scrollState = scaffold?.scrollState ?: rememberScrollState()
    Column(Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth().height(ImageHeight.dp)) {
            GalleryItemDetail(galleryItem, category, scrollState, navController as NavHostController, scaffold?.objectId ?: -1, scaffold?.galleryCount ?: 0)
        }
        content()
    }
}

/** The header of an object of the map (an event or a track): its first photo, video or audio. */
@Composable
fun DetailHeader(scope: DetailScreenScope, navController: NavController, galleryItem: GalleryItemV2?, category: CategoryData, content: @Composable ColumnScope.() -> Unit) {
    val scaffold = scope as? DetailScaffoldScope
    val scrollState = scaffold?.scrollState ?: rememberScrollState()
    Column(Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth().height(ImageHeight.dp)) {
            GalleryItemV2Detail(galleryItem, category, scrollState, navController as NavHostController, scaffold?.objectId ?: -1, scaffold?.galleryCount ?: 0)
        }
        content()
    }
}

/** The form the place detail calls: its sections as the content. */
@Composable
fun DetailHeader(scope: DetailScreenScope, navController: NavController, galleryItem: GalleryItem?, category: CategoryData, content: DetailScreenContent) =
    DetailHeader(scope, navController, galleryItem, category) { content(this) }
