/*
 * Chooses, by an integer screen id, which top bar or action button to draw, and builds the route
 * for the group screen. Every branch gets its back action from the same NavHostController. Most
 * use popBackStackSafely, and one uses navigateUp. Ids with no branch, such as 6, negative ids or
 * anything above 20, fall to an untitled top bar. navigateToGroup fills a route template with the
 * id and the encoded name before navigating.
 */
package app.settings.nav

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import app.navigation.popBackStackSafely
import androidx.compose.ui.res.stringResource as getString
import app.support.ActionButton
import app.theme.appColors
import app.theme.Dimens
import app.toolbar.NavigationIconBox
import app.toolbar.TopBarTitle
import cz.ixderen.arthur.R

/** Top bar or back-button content of a screen, chosen by [screenId]; every variant navigates back through [navController]. */
@Composable
fun DebugScreensContent(screenId: Int, navController: NavHostController) {
    // The bound reference is created once, so most branches pass the same function value as their
    // back action.
    val navigateBack = navController::popBackStackSafely
    when (screenId) {
        0 -> TopBarTitle(navigateBack = navigateBack, title = "")
        1 -> TopBarTitle(navigateBack = navigateBack, title = getString(R.string.settings), enabled = false)
        // Id 2 shows only a back icon in a full-width row, with no title text.
        2 -> Row(Modifier.fillMaxWidth()) {
            NavigationIconBox(
                navigateBack = navController::popBackStackSafely,
                iconResId = R.drawable.baseline_arrow_back_24,
            )
        }
        3 -> TopBarTitle(navigateBack = navigateBack, title = getString(R.string.choose_language))
        4 -> TopBarTitle(modifier = Modifier, navigateBack = navigateBack, title = getString(R.string.account_setup))
        5 -> TopBarTitle(navigateBack = navigateBack, title = getString(R.string.appearance))

        // Ids 7 and 20 draw the same edit-profile button, padded below the status bar; its click
        // pops the back stack.
        7 -> ActionButton(
            iconRes = R.drawable.edit_profile,
            title = getString(R.string.edit_profile),
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = Dimens.horizontal, top = Dimens.paddingTop),
            onClick = navController::popBackStackSafely,
            iconTint = appColors.primary,
        )

        // The transparent background lets the screen content behind the bar show through.
        8 -> TopBarTitle(
            navigateBack = navigateBack,
            title = "",
            backgroundColor = Color.Transparent,
        )

        9 -> TopBarTitle(navigateBack = navigateBack, title = getString(R.string.bluetooth_beta))
        // Ids 10 and 11 use literal titles instead of string resources, so their text is the same
        // in every locale.
        10 -> TopBarTitle(navigateBack = navigateBack, title = "Backend")
        11 -> TopBarTitle(
            navigateBack = navigateBack,
            modifier = Modifier.statusBarsPadding(),
            title = "Developer Options",
        )

        12 -> TopBarTitle(navigateBack = navigateBack, title = getString(R.string.trips))
        13 -> TopBarTitle(navigateBack = navigateBack, title = getString(R.string.show_onboarding))
        14 -> TopBarTitle(
            title = "",
            navigateBack = navigateBack,
            backgroundColor = appColors.primary,
            iconResId = R.drawable.baseline_arrow_back_24,
        )

        15 -> TopBarTitle(navigateBack = navigateBack, title = getString(R.string.chat))
        16 -> TopBarTitle(
            navigateBack = navigateBack,
            title = getString(R.string.profile),
        )

        17 -> TopBarTitle(navigateBack = navigateBack, title = getString(R.string.map))
        // Only id 18 goes back with navigateUp instead of popBackStackSafely.
        18 -> TopBarTitle(navigateBack = { navController.navigateUp() }, title = "")
        19 -> TopBarTitle(navigateBack = navigateBack, title = getString(R.string.reminders))
        20 -> ActionButton(
            iconRes = R.drawable.edit_profile,
            title = getString(R.string.edit_profile),
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = Dimens.horizontal, top = Dimens.paddingTop),
            onClick = navController::popBackStackSafely,
            iconTint = appColors.primary,
        )

        else -> TopBarTitle(navigateBack = navigateBack, title = "")
    }
}

/** Opens the group screen for the given group id and name. */
fun navigateToGroup(navController: NavHostController, groupId: Int, name: String) {
    // Encoding the name keeps characters such as & or = from splitting the query. For example,
    // groupId 5 and name "A B" give "groups?groupId=5&groupName=A%20B".
    val followingWithCount = "groups?groupId={groupId}&groupName={groupName}"
        .replace("{groupId}", groupId.toString())
        .replace("{groupName}", Uri.encode(name))
    navController.navigate(followingWithCount)
}
