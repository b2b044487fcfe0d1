@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class) // CarouselState, material's pull-refresh state, is experimental

package app.dispatch

import app.cache.ApiRepo
import app.action.ActionViewModel
import app.cache.AuthRepo
import app.cache.DataRepository
import app.cache.ProfileCacheRepository
import app.followrequest.FollowRequestsViewModel
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import kotlinx.coroutines.flow.StateFlow
import app.login.LoginViewModel
import app.login.SignInViewModel
import app.map3.SearchViewModel
import app.cache.PhotoUploadRepo
import app.navigation.AppViewModel
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response
import app.resultutil.AppUtils
import app.cache2.getError

// Maps the names under which the compiled bound references (ReferenceDispatcher) reach the view
// models and repositories onto their members.

/** A view model's repositories. */
val AppViewModel.repository: RepositoryHolder get() = repoContainer

/** The repository of the common content calls. */
val RepositoryHolder.commonRepository: DataRepository get() = coreRepo

/** The repository of the creation calls (an action's, a place's, a post's). */
val RepositoryHolder.actionRepository: PhotoUploadRepo get() = creationRepo

/** The created action's answer. */
@Suppress("UNCHECKED_CAST")
val ActionViewModel.createActionState get() = creationState as MutableStateFlow<Data<*>>

/** The repository of the sign-in and account calls. */
val RepositoryHolder.authRepository: AuthRepo get() = authRepo

/** The password reset's answer, which the login screen shows (resetPassword binds it too). */
val LoginViewModel.passwordResetState get() = registerResult

/** The e-mail check's answer (checkEmail binds it too). */
val SignInViewModel.emailCheckState get() = userState

/** The place search's completions (searchAddress binds them too). */
val SearchViewModel.placesState get() = searchResults

/** The repository of the follow calls (the profiles' repository, which makes them). */
val RepositoryHolder.followRepository: ProfileCacheRepository get() = profileRepo

/** The repository of the signed-in user's profile. */
val RepositoryHolder.userRepository: ProfileCacheRepository get() = profileRepo

/** The signed-in user's profile, whose privacy flag the follow requests' switch saves. */
@Suppress("UNCHECKED_CAST")
val FollowRequestsViewModel.userState get() = myProfileDetail as StateFlow<Data<UserMeV2?>>

/** The saved profile's answer (setFriendsAutoConfirm binds it too). */
val FollowRequestsViewModel.updateProfileState get() = repository

/** Keeps [state] at each value [flow] emits (bindSource). */
fun AppViewModel.collectInto(state: MutableStateFlow<Data<*>>, flow: Flow<Data<*>>) = with(this) { state.bindSource(flow) }

/**
 * cachedFlow with a suspend call in its compiled form, a function of its continuation (a bound
 * reference of a suspend function, or a suspend block).
 */
@Suppress("UNCHECKED_CAST")
fun ApiRepo.request(key: String, cacheConfig: CacheConfig, call: Any): Flow<Data<Any?>> =
    cachedFlow(key, cacheConfig, call as suspend () -> Response<Any?>)

/** The Composer's skipping, read through its Java getter name (UiActionLambda). */
fun androidx.compose.runtime.Composer.getSkipping() = skipping

/** material's pull-refresh state, under the name ToggleControlsLambda gives it. */
typealias CarouselState = androidx.compose.material.pullrefresh.PullRefreshState

/**
 * material's PullRefreshIndicator on the Composer of its restart lambda (ToggleControlsLambda kind
 * 0); ToggleControlsKt.kt, left out, is a copy of it.
 */
fun toggleSwitch(refreshing: Boolean, state: CarouselState, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.runComposable(composer, changed) { androidx.compose.material.pullrefresh.PullRefreshIndicator(refreshing, state, modifier) }

/** The standard library's Result.throwOnFailure, under the holder that the hand-compiled coroutines name. */
fun AppUtils.throwOnFailure(result: Result<Any?>) {
    result.getOrThrow()
}

/** A password field's error shown (its touched flag) and its check's result (UiActionLambda's kind 13). */
val app.cache2.PasswordState.errorVisible get() = touched
fun app.cache2.PasswordState.validate(): Any = getError()

/** The theme's error text colour. */
val app.theme.ColorScheme.errorColor get() = textError

/** TextHelper.Text in the colour that its caller gives (every value but the text and the colour defaulted). */
fun app.ui.compose.TextHelper.Text(
    text: String, modifier: androidx.compose.ui.Modifier?, color: androidx.compose.ui.graphics.Color, fontSize: Long, fontStyle: Any?,
    letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
    minLines: Int, onTextLayout: Any?, style: Any?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
) = text(text, modifier ?: androidx.compose.ui.Modifier, color, fontSize, fontStyle, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

// ---- UiActionLambda's kind 12 (a back icon): its string resource, and its padding given in whole dp.

/** ui's stringResource. */
fun resources.Strings.string(id: Int, composer: androidx.compose.runtime.Composer): String = stringResource(id, composer)

/** padding(all) in whole dp. */
fun androidx.compose.foundation.layout.a_2.j(modifier: androidx.compose.ui.Modifier, all: Int) = j(modifier, all.toFloat())
