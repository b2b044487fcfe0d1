// FeedPageContent and FeedPageCallback written from their caller (app.ui.compose.ComposeSlotLambda's branch 12): the compiled build's body is not in the tree.
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.state.SystemBarsController
import app.theme.appColors

/** A callback on the home feed's view model, of [kind]; nothing tells what it does. */
class FeedPageCallback(val viewModel: HomeTabViewModel?, val kind: Int)

/**
 * A home feed page's content in [padding], under a scaffold's bar: a spinner while [isLoading].
 * Nothing tells what the page does with [navController], [systemBars], [onScheduleRefresh] and [callback].
 */
@Composable
fun FeedPageContent(
    navController: NavHostController?, systemBars: SystemBarsController?, padding: PaddingValues,
    onScheduleRefresh: (String) -> Unit, isLoading: Boolean, callback: FeedPageCallback,
) = Box(Modifier.padding(padding)) {
    if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center), color = appColors.primary)
}
