package app.profile.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.repository.RegistrationFormData
import cz.ixderen.arthur.data.model.local.Location
import app.cache.ApiRepo
import app.cache.AuthRepo
import app.cache.AvatarUploadSuspendLambda
import app.cache.ProfileCacheRepository
import app.cache.RegistrationStore
import app.cache2.ValidatorGroup
import app.login.SignInViewModel
import app.repo.ApiContainer
import app.repo.RepositoryHolder
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.response.PhotoUploadResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import network.AuthApi
import retrofit2.Response
import java.io.File

// Maps the names that the registration and profile screens of this package use onto the tree's
// own: the registration's view model (SignInViewModel) and its repositories, the step states,
// Data without its type argument and two text styles.

typealias Data = cz.ixderen.arthur.data.model.local.Data<*>
typealias StepOneState = RegistrationPage1State
typealias StepTwoState = RegistrationPage2State
typealias StepThreeState = RegistrationPage3State
typealias AccountState = RegistrationPage1State

val SignInViewModel.repositories get() = repoContainer
val RepositoryHolder.authRepository get() = authRepo
val RepositoryHolder.sessionStorage get() = preferencesRepo
val RepositoryHolder.profileRepository get() = profileRepo
fun <T> ApiRepo.fetch(key: String, cacheConfig: CacheConfig, fetch: suspend () -> Response<T>) = cachedFlow(key, cacheConfig, fetch)
val AuthRepo.api get() = authApi.getService() as AuthApi

/** The profile repository's own calls: the avatar upload is AvatarUploadSuspendLambda. */
val ProfileCacheRepository.api get() = this
@Suppress("UNCHECKED_CAST")
suspend fun ProfileCacheRepository.uploadAvatar(avatarFile: File, userId: Int) =
    AvatarUploadSuspendLambda(this, avatarFile, userId)() as Response<PhotoUploadResponse>

/** The registration's answer is kept in loadingState (the draft's store names it). */
fun SignInViewModel.bindSource(store: RegistrationStore, source: Flow<cz.ixderen.arthur.data.model.local.Data<*>>) = loadingState.bindSource(source)
fun SignInViewModel.bindSource(target: MutableStateFlow<cz.ixderen.arthur.data.model.local.Data<*>>, source: Flow<cz.ixderen.arthur.data.model.local.Data<*>>) = target.bindSource(source)
val SignInViewModel.avatarUploadStorage get() = avatarState
val SignInViewModel.notificationRepository get() = authApi
fun SignInViewModel.apisRepo() = apisContainer

/** Drops the clients built for the previous session, as SignInResponseHandler does. */
fun ApiContainer.clearAll() = refreshAll()

fun ValidatorGroup.isValid() = allValid()

/** The step flow's next step: RegistrationSubmitAction, its draft and position held untyped. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun NextStepAction(
    viewModel: SignInViewModel, navController: NavHostController, page1State: RegistrationPage1State,
    page2State: RegistrationPage2State, page3State: RegistrationPage3State, stepCounter: MutableIntState,
    formState: MutableState<*>, locationState: MutableState<*>, progressState: MutableFloatState,
) = RegistrationSubmitAction(
    viewModel, navController, page1State, page2State, page3State, stepCounter,
    formState as MutableState<RegistrationFormData>, locationState as MutableState<Location>, progressState
)

/**
 * Asks the backend whether an account uses [email]; the answer is userState, its value the e-mail
 * that it answers for. A new check ends the one before, whose answer no longer applies.
 */
fun SignInViewModel.checkEmail(email: String) {
    val authRepo = repoContainer.authRepo
    emailCheck?.cancel()
    emailCheck = viewModelScope.launch {
        authRepo.cachedFlow("email_check", CacheConfig.NoCache) { authRepo.api.getPage(email) }
            .collect { userState.value = cz.ixderen.arthur.data.model.local.Data(email, it.error, it.loadingState) }
    }
}

/**
 * The e-mail check's state under its compiled names (LoadResultHandler, StateAccessorLambda): the
 * check's answer, the e-mail field, and the password and its confirmation, which each other's
 * validators read.
 */
typealias ProfileViewModel = RegistrationPage1State
val RegistrationPage1State.a get() = checked
val RegistrationPage1State.b get() = flow
val RegistrationPage1State.c get() = password
val RegistrationPage1State.d get() = confirmPassword

/** A session list's join and delete (GameSessionLambda): functions of the session. */
typealias JoinSessionAction = (cz.ixderen.arthur.data.model.response.GroupGameSessionResponse.GameSession) -> Unit
typealias DeleteSessionAction = (cz.ixderen.arthur.data.model.response.GroupGameSessionResponse.GameSession) -> Unit

// The third registration page's destination (gameMapDestination) names that page's state so.
typealias GameMapViewModel = RegistrationPage3State

/** Whether the action button shows for this data, read as a property. */
val Data.isActionButtonSingleTimeVisible: Boolean get() = isActionButtonSingleTimeVisible()

/** The account page (registration/email/page1) under the name that its destination (profileDestination) calls. */
@androidx.compose.runtime.Composable
fun ComposeScreen(
    navController: androidx.navigation.NavController, registrationNavController: androidx.navigation.NavController,
    viewModel: SignInViewModel, padding: androidx.compose.foundation.layout.PaddingValues, state: AccountState,
) = AccountScreen(navController as NavHostController, registrationNavController as NavHostController, viewModel, padding, state)

/**
 * The names page (registration/email/page2) under the names that its destination (postListDestination)
 * gives it and its state; its parameters are the account page's, as DispatchContentLambda's kind 2
 * builds the two pages alike.
 */
typealias SearchSuggestions = RegistrationPage2State

@androidx.compose.runtime.Composable
fun PostListScreen(
    navController: androidx.navigation.NavController, registrationNavController: androidx.navigation.NavController,
    viewModel: SignInViewModel, padding: androidx.compose.foundation.layout.PaddingValues, state: SearchSuggestions,
) = app.ui.registration.RegistrationEmailPage2(registrationNavController, padding, state)

/**
 * ComposeScreenLambda of kind 4 (MultiLambda's id 20): a row of the bug report's types, reportTypeItem,
 * as the plain function of four arguments that the compiled build wraps in a composable lambda.
 */
@Suppress("UNCHECKED_CAST")
internal fun ComposeScreenLambda(types: List<*>, firstState: MutableState<*>, secondState: MutableState<*>, kind: Int): (Any?, Any?, androidx.compose.runtime.Composer, Int) -> Any? {
    val row = reportTypeItem(types as List<cz.ixderen.arthur.data.model.ReportType>, firstState, secondState) as Any as androidx.compose.runtime.internal.ComposableLambda
    return { scope, index, composer, changed -> row.invoke(scope, index, composer, changed) }
}

/**
 * A status content of [type] (0 progress, 1 animated icon, else tinted icon) as AnimatedVisibility's
 * content, in the compiled lambda's form ([arity] its argument count: the scope, the composer and the
 * changed flags), drawn in a Box's scope.
 */
@Suppress("UNUSED_PARAMETER")
fun RegistrationVisibilityContent(arity: Int, type: Int): (androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int) -> Unit =
    { scope, composer, changed ->
        app.compose.runComposable(composer, 0) {
            with(RegistrationVisibilityContent(type)) { androidx.compose.foundation.layout.b.a.invoke(scope) }
        }
    }

/** The shared progress content of the status box. */
object VisibilitySingletons {
    val loadingContent = RegistrationVisibilityContent(3, 0)
}
