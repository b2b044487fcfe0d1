package app.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import common.popBackStackSafely
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import modifiers.applyTopPadding
import toolbar.TopBarTitle

@Composable
fun ActionTopBarContent(navigator: NavHostController, actionDetail: ActionDetailRequestResponse.ActionDetail?) {
    val onBack: () -> Unit = navigator::popBackStackSafely
    TopBarTitle(
        modifier = Modifier.applyTopPadding(),
        onBack = onBack,
        title = if (actionDetail != null) actionDetail.name ?: "" else stringResource(2131886270),
    )
}
