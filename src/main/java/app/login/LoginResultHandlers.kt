package app.login

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.response.LoginResponse
import kotlinx.coroutines.launch

/**
 * The login screen's answer to a successful email login: the session is kept and the app returns
 * to "main", as [SignInResponseHandler] does for the other sign-ins.
 */
fun handleLoginSuccess(viewModel: LoginViewModel, navController: NavController) {
    val response = viewModel.loginResult.value.value as LoginResponse
    viewModel.viewModelScope.launch { SignInResponseHandler(viewModel, navController).handle(response) }
}
