package app.profile.ui

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

// Maps the names that ProfileUiHelpers uses onto the tree's own: Data without its type argument,
// the data models' Java-style getters onto their Kotlin properties, and the compiled build's
// shrunk GoogleSignInOptions.Builder members onto play-services-base's public API.

typealias Data = cz.ixderen.arthur.data.model.local.Data<*>

fun GalleryItemV2.getVideo0Url() = video0Url
fun GalleryItemV2.getAudio0Url() = audio0Url
fun GalleryItemV2.getUrl() = url
fun GalleryItemV2.getAuthorProfileImage() = authorProfileImage
fun GalleryItemV2.getAuthor() = author
fun GalleryItemV2.getAuthorName() = authorName

fun ProfileToFollowSuggestion.getId() = userId
fun ProfileToFollowSuggestion.getProfileImageUrl() = profileImageUrl
fun ProfileToFollowSuggestion.getFirstname() = firstname
fun ProfileToFollowSuggestion.getLastname() = lastname

fun GoogleSignInOptions.Builder.d(): GoogleSignInOptions.Builder = requestEmail()
fun GoogleSignInOptions.Builder.c(): GoogleSignInOptions = build()

/** The backend's usage (app.debug's BackendUsageScreen) in the compiled form that its restart lambda calls. */
fun ProfileUiHelpers.Companion.homeScreen(navController: androidx.navigation.NavController, viewModel: app.debug.HomeViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.runComposable(composer, changed) { app.debug.BackendUsageScreen(navController as androidx.navigation.NavHostController, viewModel) }

/** renderDetailsScreen in the compiled form that its restart lambda calls. */
fun ProfileUiHelpers.Companion.dataScreen(navController: androidx.navigation.NavController, data: Data, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.runComposable(composer, changed) { ProfileUiHelpers.renderDetailsScreen(navController as androidx.navigation.NavHostController, data) }

/** The follow suggestions' row (renderProfileList) in the compiled form that its restart lambda (app.search.ScreenLambda kind 18) calls. */
@Suppress("UNCHECKED_CAST")
fun ProfileUiHelpers.Companion.CategoryList(modifier: androidx.compose.ui.Modifier, profiles: List<*>, navController: androidx.navigation.NavController, viewModel: app.feed.HomeTabViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.runComposable(composer, changed) { ProfileUiHelpers.renderProfileList(modifier, profiles as List<ProfileToFollowSuggestion>, navController as androidx.navigation.NavHostController, viewModel) }

/** A titled choice of options (renderTitledSection) in the compiled form that its restart lambda (app.search.ScreenLambda's else kind) calls. */
@Suppress("UNCHECKED_CAST")
fun ProfileUiHelpers.Companion.SelectionRow(title: String, subtitle: String, options: List<*>, onSelectionChange: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.runComposable(composer, changed) { ProfileUiHelpers.renderTitledSection(title, subtitle, options as List<Any?>, onSelectionChange) }

/** The sheet that a dismiss closes (renderDismissableSheet) in the compiled form that its caller (app.search.ScreenLambda kind 11) calls; a null padding keeps the sheet's default. */
fun ProfileUiHelpers.Companion.DismissibleSheet(onDismissed: () -> Unit, navController: androidx.navigation.NavController, contentPadding: androidx.compose.foundation.layout.PaddingValues?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    app.compose.runComposable(composer, 0) {
        if (contentPadding == null) ProfileUiHelpers.renderDismissableSheet(onDismissed, navController as androidx.navigation.NavHostController)
        else ProfileUiHelpers.renderDismissableSheet(onDismissed, navController as androidx.navigation.NavHostController, contentPadding)
    }

// app.game.ui.DispatchLambda's kind 3: the compiled build's renderNavContent(navController, onConfirm,
// enabled) is renderSettingsScreen, which takes the same values in the same order.
/** renderSettingsScreen in the compiled form that its restart lambda (app.game.ui.DispatchLambda kind 3) calls. */
fun ProfileUiHelpers.Companion.renderNavContent(navController: androidx.navigation.NavController, onConfirm: () -> Unit, enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.runComposable(composer, changed) { ProfileUiHelpers.renderSettingsScreen(navController as androidx.navigation.NavHostController, onConfirm, enabled) }
