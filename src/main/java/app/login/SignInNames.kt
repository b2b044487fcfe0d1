package app.login

// The sign-in content's (SignInComposable, TripDetailsSection) names: Data without its type
// argument, and the Facebook button's action.
typealias Data = cz.ixderen.arthur.data.model.local.Data<*>
typealias MultiActionLambda = () -> Unit

/** The sign-in screen on the NavController its callers hold: the app's graph's NavHostController. */
@androidx.compose.runtime.Composable
fun app.profile.ui.ProfileUiHelpers.Companion.renderSignInScreen(navController: androidx.navigation.NavController, viewModel: SignInViewModel) =
    renderSignInScreen(navController as androidx.navigation.NavHostController, viewModel)

@androidx.compose.runtime.Composable
fun app.profile.ui.ProfileUiHelpers.Companion.renderSignInContent(
    navController: androidx.navigation.NavController, isLoading: Boolean, errorMessage: String,
    onGoogleSignIn: () -> Unit, data: Data?, onFacebookSignIn: () -> Unit,
) = renderSignInContent(navController as androidx.navigation.NavHostController, isLoading, errorMessage, onGoogleSignIn, data ?: cz.ixderen.arthur.data.model.local.Data.empty<Any>(), onFacebookSignIn)

/** The view model's application context, as the avatar pick (ReferenceDispatcher's kind 10) reads it. */
fun SignInViewModel.appContext(): android.content.Context = appContext

/**
 * The home header's content (app.resultutil.AppScreens.homeHeaderContent: the location label and the
 * filters) under the made-up holder that its restart, app.search.ScreenLambda's kind 17, calls.
 */
object LoginScreen {
    fun Content(modifier: androidx.compose.ui.Modifier, locationLabel: String, filters: cz.ixderen.arthur.data.model.local.HomeFilters, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.resultutil.AppScreens.homeHeaderContent(modifier, locationLabel, filters, navController as androidx.navigation.NavHostController, composer, changed)
}

/** The post-process submit (app.postprocess.PostProcessSubmitCoroutine) under the name that MultiActionLambda2's kind 3 launches it by. */
fun SubmitCoroutine(viewModel: app.postprocess.BasePostProcessViewModel<*>, path: String?, continuation: kotlin.coroutines.Continuation<Any?>?) =
    app.postprocess.PostProcessSubmitCoroutine(viewModel, path, continuation)
