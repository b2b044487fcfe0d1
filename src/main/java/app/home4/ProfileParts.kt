package app.home4

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.compose.runComposable
import app.profile.ProfileTopBar
import app.profile.ui.ProfileUiHelpers
import app.settings.nav.ProfileViewModel
import app.theme.AppSpacing
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.DataError
import cz.ixderen.arthur.data.model.response.ProfileResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ui.photoedit.DataEffects

/*
 * The pieces of the profile screen (ProfileScreen.kt) that its hand-driven code names: its load
 * effect, restart blocks, tab and placeholder contents, follow button and the clicks that open the
 * profile's edit and follower lists.
 */

/** A result of any value, as the profile screen holds them. */
typealias Data = cz.ixderen.arthur.data.model.local.Data<*>

/** The follow data a profile starts from: nothing asked yet. */
fun cz.ixderen.arthur.data.model.local.Data.Companion.initial(): Data = empty<Any>()

/** A tab of the profile's tab row: kinds 0 and 1 select the profile's pages, 2 and 3 the follower lists'. */
typealias ProfileTabClick = LaunchActions

/** Loads the signed-in user's own profile into [viewModel] when the Profile tab shows. */
class ProfileLoadEffect(private val viewModel: ProfileViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadMyProfile()
}

/** The follow action of a profile that has no follow button (the user's own): it does nothing. */
class DefaultFollowAction private constructor() {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val INSTANCE = ToggleCallback as (Any?, Any?) -> Any?
    }
}

/** Shows the error of a follow request in the app's snackbar (kind 3, the only one the screen uses). */
class FollowChangeEffect(private val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope, DataError?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: DataError?) = DataEffects.showGlobalSnackBarError(scope, error)
}

/** The profile screen's composable contents: its two tabs' titles and the spinner in place of the follow button. */
object ProfileComposables {
    val firstTab = FIRST_TAB
    val secondTab = SECOND_TAB
    val actionPlaceholder = THIRD_TAB
}

/** ProfileRoute's restart block. */
class ProfileRouteRestart(
    private val navController: NavHostController,
    private val viewModel: ProfileViewModel,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = ProfileRoute(navController, viewModel, composer, E0.q_2.W(changed or 1))
}

/** ProfileScaffold's restart block; [kind] tells the early (signed-out) end from the full one, which restart alike. */
class ProfileScaffoldRestart(
    private val modifier: Modifier?,
    private val navController: NavHostController,
    private val isLoggedIn: Boolean,
    private val profile: Data,
    private val pageContent: M0.a_2,
    private val isOwnProfile: Boolean,
    private val onFollowChange: (Any?, Any?) -> Any?,
    private val followChangeData: Data,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = ProfileScaffold(
        modifier, navController, isLoggedIn, profile, pageContent, isOwnProfile, onFollowChange, followChangeData,
        composer, E0.q_2.W(changed or 1), defaults,
    )
}

/** ProfileContent's restart block; [kind] tells the own profile's early end from the full one. */
class ProfileContentRestart(
    private val modifier: Modifier,
    private val data: Data,
    private val navController: NavHostController,
    private val isOwnProfile: Boolean,
    private val onFollowChange: (Any?, Any?) -> Any?,
    private val followChangeData: Data,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ProfileContent(data, navController, isOwnProfile, onFollowChange, followChangeData, composer, E0.q_2.W(changed or 1))
}

/** What the Profile tab shows without a session: why, and a button to log in. */
object ProfileSignInPrompt {
    fun show(navController: NavHostController, composer: Composer) = runComposable(composer, 0) {
        Column(
            Modifier.fillMaxWidth().padding(AppSpacing.medium),
            Arrangement.spacedBy(AppSpacing.medium),
            Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.main_login_needed_text))
            Button({ navController.navigate("login") }) { Text(stringResource(R.string.main_login)) }
        }
    }
}

/**
 * Another user's follow button (C1.b): Follow while the user is not followed, Following once they
 * are and Requested while the user has still to accept; a tap follows ([onFollowChange] with the
 * profile's id and true) or stops following or asking (false).
 */
class FollowButtonContent(private val data: Data, private val onFollowChange: (Any?, Any?) -> Any?) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = runComposable(composer, 0) {
        val profile = data as cz.ixderen.arthur.data.model.local.Data<ProfileResponse>
        val onClick = onFollowChange as (Int, Boolean) -> Unit
        when (profile.value?.followStatus) {
            "yes" -> ProfileUiHelpers.renderActionButton(onClick = ProfileIdCallback(onClick, profile, 1))
            "pending" -> ProfileUiHelpers.renderSectionHeader(Modifier.clickable(onClick = ProfileIdCallback(onClick, profile, 1)))
            else -> ProfileUiHelpers.renderSubmitButton(onClick = ProfileIdCallback(onClick, profile, 0))
        }
    }
}

/** The error of a follow request under the follow button (U9.h_2, kind 4). */
class FollowErrorContent(private val data: Data, private val kind: Int) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) =
        runComposable(composer, 0) { ErrorContent(Modifier, data) }
}

/** The pages of a profile's pager (Ca.c, kind 7): the page's places or posts, as ProfileTopBar draws them. */
class ProfilePages(private val navController: NavHostController, private val kind: Int, private val viewModel: ProfileViewModel) :
    (Int, Composer, Int) -> Unit {
    override fun invoke(page: Int, composer: Composer, changed: Int) = runComposable(composer, 0) { ProfileTopBar(navController, viewModel, page) }
}

/** The profile pager's content (Ca.c): each page draws [pageContent] for its number; [selectedTab] is the tab row's. */
class ProfilePagerContent(private val pageContent: M0.a_2, private val selectedTab: MutableIntState) :
    (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        pageContent.invoke(page, composer, 0)
    }
}

/**
 * G9.l_2: the fixed routes of app.map.RouteNavigator, taken as (navController, kind). Kind 26 is the
 * edit icon of the user's own profile (the profile's edit); the home header's location, filter and
 * search icons are kinds 13, 14 and 15.
 */
class EditProfileClick(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        app.map.RouteNavigator(kind, navController)()
    }
}

/** The follower counts of a profile (k9.f_2, kind 13): open its lists of followers and followings. */
class FollowsClick(private val navController: NavHostController, private val kind: Int, private val data: Data) : () -> Unit {
    override fun invoke() {
        val profile = (data.value as ProfileResponse).profile
        navController.navigate("profile/follows?userName=${Uri.encode(profile.fullName)}&userId=${profile.id}")
    }
}
