/*
 * Shows the action screen's top bar, whose back control pops the navigation stack through
 * popBackStackSafely.
 */
package app.action

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.navigation.popBackStackSafely
import app.toolbar.TopBarTitle
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse

@Composable
fun ActionTopBarContent(navigator: NavHostController, actionDetail: ActionDetailRequestResponse.ActionDetail?) {
    // A bound method reference, so each press calls popBackStackSafely on this same navigator.
    val onBack: () -> Unit = navigator::popBackStackSafely
    // With a detail the title is its name, or empty when the name is null; without a detail a
    // fixed string resource is used.
    TopBarTitle(
        modifier = Modifier.statusBarsPadding(),
        navigateBack = onBack,
        title = if (actionDetail != null) actionDetail.name ?: "" else stringResource(2131886270),
    )
}
