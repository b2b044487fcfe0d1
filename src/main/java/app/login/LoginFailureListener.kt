package app.login

import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.OnFailureListener

/**
 * Ends a failed Google sign-in (GoogleLoginCallback's task): the progress stops and the failure's
 * message is shown. [kind] is the one its caller passes.
 */
class LoginFailureListener(
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val kind: Int
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        loadingState.value = false
        errorState.value = exception.message
    }
}
