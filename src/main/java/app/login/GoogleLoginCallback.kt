/*
 * Turns a Google sign-in into a login request in two stages, chosen by callbackType. Any value
 * other than HandleResult treats the result as an ActivityResult and pulls the account task from
 * its intent. It then hands a successful result to a HandleResult copy of this callback, which
 * shares the same loading and error states. The HandleResult stage stops loading, then binds an
 * uncached login flow for the account's ID token to the view model's locationState, or sets an
 * error message.
 */
package app.login

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.cache.LoginFlow
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.TaskExecutors
import cz.ixderen.arthur.data.cache.CacheConfig

class GoogleLoginCallback(
    private val viewModel: SignInViewModel,
    private val loadingState: MutableState<Boolean>,
    private val context: Context,
    private val errorState: MutableState<String?>,
    private val callbackType: Int = LoginCallbackType.HandleResult
) {

    /**
     * Only HandleResult is defined, so any other Int selects the ActivityResult branch; callers of
     * that stage must pass such a value explicitly, since the default is HandleResult.
     */
    object LoginCallbackType {
        const val HandleResult = 0
    }

    operator fun invoke(result: Any?) {
        when (callbackType) {
            LoginCallbackType.HandleResult -> {
                // This is a nullable cast: a null result gives a null account and ends in the
                // error message, while a non-null value of another type throws.
                val account = result as GoogleSignInAccount?
                loadingState.value = false
                var handled = false
                if (account != null) {
                    account.idToken?.let { idToken ->
                        val authRepo = viewModel.repoContainer.authRepo
                        // Double.MIN_VALUE marks an unknown coordinate
                        val latitude = viewModel.locationDataFlow.value.latitude
                        val longitude = viewModel.locationDataFlow.value.longitude
                        // create data source configuration
                        val source = authRepo.cachedFlow(
                            "login_google",
                            CacheConfig.NoCache
                        ) {
                            LoginFlow(
                                authRepo,
                                idToken,
                                if (latitude == Double.MIN_VALUE) null else latitude,
                                if (longitude == Double.MIN_VALUE) null else longitude
                            ).login()
                        }
                        with(viewModel) { locationState.bindSource(source) }
                        handled = true
                    }
                }
                // Reached when the account or its ID token is null; the message is the string
                // resource with this id.
                if (!handled) errorState.value = context.getString(2131886365)
            }

            else -> {
                // A null payload, or one that is not an ActivityResult, throws here.
                val payload = result as ActivityResult
                val task = GoogleSignIn.getSignedInAccountFromIntent(payload.data)
                // The copy uses HandleResult, so its invoke runs the account branch above with the
                // same loading and error states.
                val onSuccess = GoogleLoginCallback(
                    viewModel, loadingState, context, errorState,
                    LoginCallbackType.HandleResult
                )
                // The signed-in account is delivered through the main-thread executor.
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { onSuccess(it) }
                task.addOnFailureListener(
                    LoginFailureListener(
                        loadingState, errorState,
                        1
                    )
                )
            }
        }
    }
}
