package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.support.DetailScreenScope
import app.ui.scaffold.DetailHeader
import app.ui.scaffold.DetailScaffold
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

/** The detail scaffold (DetailScaffold) under the names the track detail gives its parts. */
@Composable
fun ContentContainer(
    layoutType: Modifier?,
    galleryItemCount: Int?,
    objectId: Int,
    onRefresh: () -> Unit,
    headerContent: @Composable (Float, (Int) -> Unit) -> Unit,
    bodyContent: @Composable (DetailScreenScope, PaddingValues) -> Unit,
    commentActionHolder: (@Composable () -> Unit)?,
) = DetailScaffold(layoutType, galleryItemCount, objectId, onRefresh, headerContent, bodyContent, commentActionHolder)

/** A detail's header (DetailHeader) as the track detail names it. */
@Composable
fun DetailContainer(
    detailState: DetailScreenScope,
    navController: NavController,
    galleryItem: GalleryItemV2?,
    category: CategoryData,
    content: @Composable ColumnScope.() -> Unit,
) = DetailHeader(detailState, navController, galleryItem, category, content)
