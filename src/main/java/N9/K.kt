package N9

// The registration's e-mail page names its view model by the compiled build's shrunk name.
typealias K = app.login.SignInViewModel

/** The content type of a list's item at an index (LazyListScope.items(list) given no contentType). */
fun x_2(items: List<*>, kind: Int) = lists.IndexKeyLambda(kind, items)

/** A two-field form's submit as a click: MultiStepLambda's kind 4 (both texts to [onValid] once [fields] are valid, else their errors shown). */
fun s_2(fields: app.cache2.ValidatorGroup?, onValid: Function2<Any?, Any?, Unit>?, first: app.cache2.PasswordState?, second: app.cache2.PasswordState?): () -> Unit =
    { app.ui.compose.MultiStepLambda(fields, onValid, first, second, 4)(null) }

// ---- app.resultutil.AppScreens' missing-profile-data form.

/** The options of the form's choice of kind 0, the gender: man, woman, other (their indexes are the profile's gender). */
fun h_2(context: android.content.Context, kind: Int): List<String> =
    listOf(cz.ixderen.arthur.R.string.gender_man, cz.ixderen.arthur.R.string.gender_woman, cz.ixderen.arthur.R.string.gender_other).map(context::getString)

/**
 * The form's save button, shown while the save may be sent: it hides the keyboard and checks each
 * field of [fields]; an empty one shows its message and nothing is sent. Else the names, the
 * chosen gender and the e-mail are saved to [user]'s account through the screen's SignInViewModel.
 */
class g_2(
    private val fields: app.cache2.ValidatorGroup, private val keyboard: A0.k_2?, private val firstname: app.cache2.PasswordState,
    private val lastname: app.cache2.PasswordState, private val gender: J9.b, private val user: cz.ixderen.arthur.data.model.oldv2app.UserMeV2,
    private val email: app.cache2.PasswordState,
) : (androidx.compose.animation.AnimatedVisibilityScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.animation.AnimatedVisibilityScope, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, 0) {
            val context = androidx.compose.ui.platform.LocalContext.current
            val owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current
            val viewModel: K = androidx.lifecycle.viewmodel.compose.viewModel(factory = helpers.ComposeHelpers.createHiltViewModelFactory(owner, androidx.compose.runtime.currentComposer))
            app.ui.steps.BottomActionButton({
                keyboard?.hide()
                @Suppress("UNCHECKED_CAST")
                (fields.items as List<app.cache2.PasswordState>).forEach { it.error_field = app.cache2.TextValidator(true, 1).validate(context, it.text.value); it.setTouched(true) }
                if (fields.allValid()) {
                    val request = cz.ixderen.arthur.data.model.request.UpdateProfileRequest(
                        firstname.text.value.trim(), user.friendsAutoConfirm, gender.holder.selected.value ?: user.gender,
                        lastname.text.value.trim(), user.about, email.text.value.trim(),
                    )
                    with(viewModel) { userState.bindSource(repoContainer.profileRepo.updateProfile(request)) }
                }
            }, androidx.compose.ui.res.stringResource(cz.ixderen.arthur.R.string.save), true)
        }
}

// ---- app.resultutil.AppScreens.dataScreen.

/** The data's success (datascreen.DataLoadedEffect). */
fun d_2(viewModel: xa.f_2, navController: androidx.navigation.NavHostController, completion: Any?) =
    datascreen.DataLoadedEffect(viewModel, navController, completion)

/** The data screen's restart. */
@Suppress("UNUSED_PARAMETER")
fun e_2(navController: androidx.navigation.NavHostController, viewModel: xa.f_2, changed: Int, defaults: Int): (androidx.compose.runtime.Composer, Int) -> Any? =
    { composer, _ -> app.resultutil.AppScreens.dataScreen(navController, viewModel, composer, E0.q_2.W(changed or 1)) }
