package app.login

import W5.z_2
import android.content.Context
import androidx.compose.runtime.MutableState
import app.location.FacebookLoginRequest
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.cache.CacheConfig
import w5.H_2
import w5.k_2
import w5.o_2
import w5.q_2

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
) : o_2 {

    override fun a(result: z_2) {
        val token = result.a
        // Load FB profile data for user name
        val profile = k_2.f.B().c as H_2?
        val fullName = "${profile?.x} ${profile?.z}"
        val userId = token.e0
        val authRepo = viewModel.repoContainer.authRepo
        // create data source configuration
        val source = authRepo.request(
            "login_facebook",
            CacheConfig.NoCache,
            FacebookLoginRequest(authRepo, userId, fullName, null)
        )
        // The Facebook result is published through locationState, the same holder that Google
        // login binds to.
        viewModel.bindSource(viewModel.locationState, source)
    }

    override fun b(error: q_2) {
        // Falls back to the localized authentication error when the SDK supplies no message.
        val message = error.message ?: context.getString(R.string.authentication_error)
        errorState.value = message
    }
}
