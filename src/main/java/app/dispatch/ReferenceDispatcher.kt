/*
 * Maps a kind number to one call on the bound receiver, casting the single argument to the type
 * that target expects. Kinds 1–7 pass a continuation straight to suspend API calls. Some kinds
 * launch a job in the view model's viewModelScope. Others build a flow with a repository's
 * request(key, cache config, block) and hand it to collectInto together with the state it fills.
 * The rest call an activity or view model method directly. A kind paired with the wrong receiver
 * or argument type throws ClassCastException at the first cast.
 */
package app.dispatch

import app.feed.FollowUsersFeature

import app.cache.ProfileFlagSuspendLambda
import app.login.appContext
import app.followrequest.FollowRequestsViewModel
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import app.cache.AuthRequestBlock
import app.cache.PlaceSearchBlock
import app.login.LoginViewModel
import app.login.SignInViewModel
import app.map3.SearchViewModel
import app.action.ActionViewModel
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import app.map4.MapViewModel
import cz.ixderen.argame.data.model.response.GameActivityResponse
import cz.ixderen.argame.ui.content.question.onebutton.OneButtonActivity
import cz.ixderen.argame.ui.content.question.radiobuttons.RadioButtonsActivity
import cz.ixderen.argame.ui.content.question.text.TextActivity
import cz.ixderen.argame.ui.content.question.twobuttons.TwoButtonsActivity
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import game.quest.showResponse
import androidx.lifecycle.viewModelScope
import app.debug.DetailViewModel
import app.debug.ObserveLocationCoroutine
import app.settings.ApplyDynamicColorsJob
import app.settings.SaveThemeModeJob
import app.settings.SettingsViewModel
import app.ui.compose.ApiRequestCoroutine
import android.net.Uri
import cz.ixderen.arthur.data.model.request.UpdateProfileRequest
import profile.avatar.ProfileViewModel
import profile.avatar.UpdateProfileCoroutine
import profile.avatar.appContext
import profile.avatar.avatarFile
import java.io.File
import java.io.FileOutputStream
import bugreport.ListViewModel
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.BugReportRequest
import network.CategoryApi
import network.RankingApi
import network.getCategories
import network.deleteAccount
import network.getRanking
import network.logout
import network.UserApi
import network.GameApi2
import network.LocationApi
import network.addUserLocation
import network.getLocations
import network.getToken
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/** Bound function reference that dispatches on [kind] to one of several one-argument targets. */
class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The branches are not in kind order. Kinds 0, 25 and any value above 28 are not listed, so
     * they fall to the else branch, which copies an avatar image for a ProfileViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The other kinds stand in ReferenceDispatcherLibrary.kt (see build-excludes.txt).
        // For suspend references the continuation is the only argument, and the call's result is
        // returned as is, including the coroutine suspension marker.
        1 -> (receiver as CategoryApi).getCategories(p1 as Continuation<Any?>)
        2 -> (receiver as LocationApi).getLocations(p1 as Continuation<Any?>)
        3 -> (receiver as LocationApi).addUserLocation(p1 as Continuation<Any?>)
        4 -> (receiver as RankingApi).getRanking(p1 as Continuation<Any?>)
        5 -> (receiver as GameApi2).getToken(p1 as Continuation<Any?>)
        6 -> (receiver as UserApi).logout(p1 as Continuation<Any?>)
        7 -> (receiver as UserApi).deleteAccount(p1 as Continuation<Any?>)
        11 -> {
            val request = p1 as BugReportRequest
            val viewModel = receiver as ListViewModel
            val commonRepository = viewModel.repository.commonRepository
            // The flow is only built here. It is paired with bugReportState in collectInto, which
            // is where the result ends up.
            val flow = commonRepository.request(
                "bug_report",
                CacheConfig.NoCache,
                ApiRequestCoroutine(commonRepository, request, null, 4),
            )
            viewModel.collectInto(viewModel.bugReportState, flow)
            Unit
        }
        12 -> {
            val enabled = p1 as Boolean
            val viewModel = receiver as DetailViewModel
            // launch returns at once, so invoke returns Unit before ObserveLocationCoroutine runs.
            // The job belongs to viewModelScope and is cancelled when that scope is cancelled.
            viewModel.viewModelScope.launch(block = ObserveLocationCoroutine(viewModel, enabled, null))
            Unit
        }
        26 -> {
            val enabled = p1 as Boolean
            val viewModel = receiver as SettingsViewModel
            viewModel.viewModelScope.launch(block = ApplyDynamicColorsJob(viewModel, enabled, null))
            Unit
        }
        27 -> {
            // Reading the argument through Number lets any boxed numeric type supply the mode.
            val mode = (p1 as Number).toInt()
            val viewModel = receiver as SettingsViewModel
            viewModel.viewModelScope.launch(block = SaveThemeModeJob(viewModel, mode, null))
            Unit
        }
        28 -> {
            val request = p1 as UpdateProfileRequest
            val viewModel = receiver as ProfileViewModel
            viewModel.viewModelScope.launch(block = UpdateProfileCoroutine(viewModel, request, null))
            Unit
        }
        // Kinds 14 and 17 make the same loadClusters call.
        14 -> {
            (receiver as MapViewModel).loadClusters(p1 as MapClustersRequest)
            Unit
        }
        16 -> {
            (receiver as FollowUsersFeature).repository.followRepository.follow(p1 as String)
            Unit
        }
        17 -> {
            (receiver as MapViewModel).loadClusters(p1 as MapClustersRequest)
            Unit
        }
        // Kinds 18, 21, 22 and 24 each pass the response to showResponse of their own activity
        // type.
        18 -> {
            (receiver as OneButtonActivity).showResponse(p1 as GameActivityResponse)
            Unit
        }
        21 -> {
            (receiver as RadioButtonsActivity).showResponse(p1 as GameActivityResponse)
            Unit
        }
        22 -> {
            (receiver as TextActivity).showResponse(p1 as GameActivityResponse)
            Unit
        }
        24 -> {
            (receiver as TwoButtonsActivity).showResponse(p1 as GameActivityResponse)
            Unit
        }
        15 -> {
            val response = p1 as ActionDetailRequestResponse
            val viewModel = receiver as ActionViewModel
            val actionRepository = viewModel.repository.actionRepository
            // This follows the same request-then-collectInto pattern as kind 11, using the action
            // repository and createActionState.
            val flow = actionRepository.request(
                "create_action",
                CacheConfig.NoCache,
                ApiRequestCoroutine(actionRepository, response, null, 7),
            )
            viewModel.collectInto(viewModel.createActionState, flow)
            Unit
        }
        8 -> {
            val email = p1 as String
            val viewModel = receiver as LoginViewModel
            val authRepository = viewModel.repository.authRepository
            // Kinds 8 and 9 both wrap the email in AuthRequestBlock. They differ only in the key,
            // the final argument (1 here, 0 there), the view model type and the target state.
            val flow = authRepository.request(
                "password_reset",
                CacheConfig.NoCache,
                AuthRequestBlock(authRepository, email, null, 1),
            )
            viewModel.collectInto(viewModel.passwordResetState, flow)
            Unit
        }
        9 -> {
            val email = p1 as String
            val viewModel = receiver as SignInViewModel
            val authRepository = viewModel.repository.authRepository
            val flow = authRepository.request(
                "email_check",
                CacheConfig.NoCache,
                AuthRequestBlock(authRepository, email, null, 0),
            )
            viewModel.collectInto(viewModel.emailCheckState, flow)
            Unit
        }
        13 -> {
            val query = p1 as String
            val viewModel = receiver as SearchViewModel
            // An empty or whitespace-only query sends nothing and leaves placesState as it was.
            if (query.isNotBlank()) {
                val commonRepository = viewModel.repository.commonRepository
                // Unlike the other request branches, the key contains the query and Runtime is
                // passed, so each distinct query has its own key; for example "cafe" gives
                // searching_place_cafe.
                val flow = commonRepository.request(
                    "searching_place_$query",
                    CacheConfig.Runtime,
                    PlaceSearchBlock(commonRepository, query, null, 1),
                )
                viewModel.collectInto(viewModel.placesState, flow)
            }
            Unit
        }
        23 -> {
            val isPrivate = p1 as Boolean
            val viewModel = receiver as FollowRequestsViewModel
            // When no user is loaded the value is null, and no update is sent.
            val user: UserMeV2? = viewModel.userState.value.value
            if (user != null) {
                // The request copies the current user's fields, replacing null strings with empty
                // strings and passing gender as is. Only the private flag comes from the argument.
                val request = UpdateProfileRequest(
                    user.firstname ?: "",
                    isPrivate,
                    user.gender,
                    user.lastname ?: "",
                    user.about ?: "",
                    user.email ?: "",
                )
                val flow = viewModel.repoContainer.userRepository.updateProfile(request)
                viewModel.collectInto(viewModel.updateProfileState, flow)
            }
            Unit
        }
        10 -> {
            val uri = p1 as Uri
            val viewModel = receiver as SignInViewModel
            val contentResolver = viewModel.appContext().contentResolver
            // openInputStream can return null; in that case no file is written and avatarFile
            // keeps its previous value.
            val stream = contentResolver.openInputStream(uri)
            if (stream != null) {
                val cacheDir = viewModel.appContext().cacheDir
                // The name is fixed, so each pick overwrites the previous copy: createNewFile
                // leaves an existing file in place and FileOutputStream truncates it.
                val file = File(cacheDir, "avatar.jpeg")
                file.createNewFile()
                // readBytes loads the whole image into memory before writing. The use blocks close
                // both streams even if reading or writing throws.
                stream.use { input -> FileOutputStream(file).use { it.write(input.readBytes()) } }
                viewModel.avatarFile.value = file
            }
            Unit
        }
        19 -> {
            val accepted = p1 as Boolean
            val viewModel = receiver as agreement.SearchViewModel
            val state = viewModel.tryAgreeState
            val userRepository = viewModel.repository.userRepository
            // Kinds 19 and 20 send the same "agreement" request and differ only in the target
            // state, tryAgreeState here and updateAgreeState there.
            viewModel.collectInto(
                state,
                userRepository.request(
                    "agreement",
                    CacheConfig.NoCache,
                    ProfileFlagSuspendLambda(userRepository, accepted, null),
                ),
            )
            Unit
        }
        20 -> {
            val accepted = p1 as Boolean
            val viewModel = receiver as agreement.SearchViewModel
            val state = viewModel.updateAgreeState
            val userRepository = viewModel.repository.userRepository
            viewModel.collectInto(
                state,
                userRepository.request(
                    "agreement",
                    CacheConfig.NoCache,
                    ProfileFlagSuspendLambda(userRepository, accepted, null),
                ),
            )
            Unit
        }
        else -> {
            // This mirrors kind 10 but stores the copied file on a ProfileViewModel.
            val uri = p1 as Uri
            val viewModel = receiver as ProfileViewModel
            val contentResolver = viewModel.appContext().contentResolver
            val stream = contentResolver.openInputStream(uri)
            if (stream != null) {
                val cacheDir = viewModel.appContext().cacheDir
                val file = File(cacheDir, "avatar.jpeg")
                file.createNewFile()
                stream.use { input -> FileOutputStream(file).use { it.write(input.readBytes()) } }
                viewModel.avatarFile.value = file
            }
            Unit
        }
    }
}
