package app.login

import android.content.Context
import androidx.compose.runtime.MutableState
import app.cache.LocationFetcher
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginResult
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.response.LoginResponse
import retrofit2.Response

/**
 * Facebook SDK authentication logic.
 *
 * @param viewModel - Ui Model with data source configuration.
 * @param errorState - state holder with error message.
 */
class FacebookLoginListener(
    private val viewModel: SignInViewModel,
    private val context: Context,
    private val errorState: MutableState<String?>
) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        val token = result.accessToken
        // Load FB profile data for user name
        val profile = Profile.getCurrentProfile()
        val fullName = "${profile?.firstName} ${profile?.lastName}"
        val userId = token.userId
        val authRepo = viewModel.repoContainer.authRepo
        // create data source configuration
        val source = authRepo.cachedFlow(
            "login_facebook",
            CacheConfig.NoCache
        ) { LocationFetcher(authRepo, userId, fullName).fetch() as Response<LoginResponse> }
        // The Facebook result is published through locationState, the same holder that Google
        // login binds to.
        with(viewModel) { locationState.bindSource(source) }
    }

    override fun onCancel() {}

    override fun onError(error: FacebookException) {
        // Falls back to the localized authentication error when the SDK supplies no message.
        val message = error.message ?: context.getString(R.string.authentication_error)
        errorState.value = message
    }
}
