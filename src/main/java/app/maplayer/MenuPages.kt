/*
 * Builds the menu's three pages on a shared MenuPage frame: a top bar titled from a string
 * resource over a Box that takes the remaining height. LeaderboardScreen collects the view model's
 * leaderboard and profile flows and starts the load once per view model. Each leaderboard state
 * change recomposes the list, loading indicator and error view, which are layered in the same Box.
 * AboutScreen reads the installed version name, and PrivacyPolicyScreen wraps an Android TextView
 * made by SwitchLambda.
 */
package app.maplayer

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.navigation.popBackStackSafely
import app.profile.screen.leaderboardLine
import app.support.MailActionLambda
import app.theme.AppSpacing
import app.theme.Typography
import app.theme.appColors
import app.toolbar.TopBarTitle
import app.ui.callbacks2.SwitchLambda
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import cz.ixderen.arthur.data.model.response.LeaderboardResponse
import java.util.Locale

// The menu's pages (main/menu/leaderboard, about and privacy-policy), under a top bar that goes back.

@Composable
private fun MenuPage(navController: NavHostController, title: Int, content: @Composable BoxScope.() -> Unit) {
    // Background comes before statusBarsPadding, so the colour also fills behind the status bar
    // while the content starts below it.
    Column(Modifier.fillMaxSize().background(appColors.background).statusBarsPadding()) {
        TopBarTitle(navigateBack = navController::popBackStackSafely, title = stringResource(title))
        // weight(1f) gives the Box all height left under the top bar; BoxScope lets pages align
        // children such as the centred error view.
        Box(Modifier.weight(1f)) { content() }
    }
}

/**
 * The leaderboard: users by score as the backend ranks them, the best first, then the signed-in
 * user's own place among its neighbours when it is not among the best.
 */
@Composable
fun LeaderboardScreen(navController: NavHostController, viewModel: MapLayerViewModel) {
    val data by viewModel.leaderboard.collectAsState()
    val me by viewModel.myProfileDetail.collectAsState()
    // Keyed on the view model, the load runs on first composition and not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.loadLeaderboard() }
    MenuPage(navController, R.string.menu_leaderboard) {
        // The safe cast is null whenever data holds no LeaderboardResponse, for example while
        // loading or after an error, so the list is skipped then.
        val response = data.value as? LeaderboardResponse
        if (response != null) {
            @Suppress("UNCHECKED_CAST")
            val user = me as Data<UserMeV2>
            // Order is betterThanMe, me, worseThanMe, minus anyone already in best. With best ids
            // 1,2,3, betterThanMe 3,4, me 5 and worseThanMe 6, around becomes 4,5,6; if everyone
            // is in best, it is empty.
            val around = (response.betterThanMe + listOfNotNull(response.me) + response.worseThanMe)
                .filter { line -> response.best.none { it.userId == line.userId } }
            LazyColumn(Modifier.fillMaxSize()) {
                // leaderboardLine builds each row from its index into the list passed to it.
                items(response.best.size, itemContent = leaderboardLine(response.best, user, navController))
                // The divider appears only when some neighbour lies outside best.
                if (around.isNotEmpty()) item { HorizontalDivider(color = appColors.border) }
                items(around.size, itemContent = leaderboardLine(around, user, navController))
            }
        }
        // Drawn after the list in the same Box, these overlay it.
        LoadingIndicator(data = data)
        // Retrying calls loadLeaderboard again, which rebinds the leaderboard to a new source.
        ErrorContent(Modifier.align(Alignment.Center), data) { viewModel.loadLeaderboard() }
    }
}

/** About the app: its name and version, and a way to write to its makers (MailActionLambda's report mail). */
@Composable
fun AboutScreen(navController: NavHostController) {
    val context = LocalContext.current
    // Remembered per context, so the package lookup is not repeated on recomposition; a null
    // versionName becomes an empty string.
    val version = remember(context) { context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "" }
    MenuPage(navController, R.string.menu_about) {
        Column(Modifier.fillMaxWidth().padding(AppSpacing.medium)) {
            Text(stringResource(R.string.app_name), style = Typography.TITLE_LARGE, color = appColors.textDark)
            // The version is the format argument of about_version.
            Text(stringResource(R.string.about_version, version), style = Typography.body, color = appColors.textSecondary)
            // clickable comes before padding, so the padded area is tappable too.
            Text(
                stringResource(R.string.contact_us),
                Modifier.clickable { MailActionLambda(context, 3)() }.padding(vertical = AppSpacing.medium),
                color = appColors.link,
                style = Typography.body,
            )
        }
    }
}

/** The privacy policy: the raw HTML page of the device's language (SwitchLambda's kind 25), its links live. */
@Composable
fun PrivacyPolicyScreen(navController: NavHostController) {
    val context = LocalContext.current
    MenuPage(navController, R.string.menu_privacy_policy) {
        // The factory runs only when the view is created, so the language is read once. The scroll
        // and padding apply to the Compose container around the TextView.
        AndroidView(
            factory = { SwitchLambda(context.resources, 25, Locale.getDefault().language)(it) as TextView },
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(AppSpacing.medium),
        )
    }
}
