/*
 * Holds the arguments for one PostDetailContent call, and invoking the instance inside composition
 * makes that call with the stored values.
 */
package app.post

import V3.B_2
import androidx.compose.runtime.Composable
import app.location.DraftData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.PostDetailResponse

class PostDetailScreenContent(
    val navController: B_2,
    val uiState: DraftData,
    val items: List<String>,
    val title: String,
    val resolvedTitle: () -> Unit,
    val location: Location?,
    val subtitle: String?,
    val onLocationClick: () -> Unit,
    val onValueChange: (String) -> Unit,
    val startData: Data,
    val endData: Data,
    val showActions: Boolean,
    val postDetail: PostDetailResponse,
    val onReport: () -> Unit,
    // Composer change and default flags of the original call, reused when it recomposes
    val changedFlags: Int,
    val defaultsFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so these lines must stay in the same order as
        // PostDetailContent's parameters, or same-typed values such as startData and endData would
        // be swapped silently.
        PostDetailContent(
            navController,
            uiState,
            items,
            title,
            resolvedTitle,
            location,
            subtitle,
            onLocationClick,
            onValueChange,
            startData,
            endData,
            showActions,
            postDetail,
            onReport,
        )
    }
}
