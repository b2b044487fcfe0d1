/*
 * Handles the forward button of the three-page email registration. Each call first runs
 * AppHelpers.checkRegistrationStep with the page states and step counter, then branches on the
 * counter. On the last page, index 2 or above, it builds a RegistrationRequest from formState and
 * locationState and binds the register fetch to registrationStorage. Otherwise it advances the
 * counter, recomputes progressState and navigates to the next page route.
 */
package app.profile.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.repository.RegistrationFormData
import app.util2.AppHelpers
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.request.RegistrationRequest
import cz.ixderen.arthur.ui.content.auth.RegistrationViewModel

class RegistrationSubmitAction(
  private val viewModel: RegistrationViewModel,
  private val navController: NavHostController,
  private val page1State: RegistrationPage1State,
  private val page2State: RegistrationPage2State,
  private val page3State: RegistrationPage3State,
  private val stepCounter: MutableIntState,
  private val formState: MutableState<RegistrationFormData>,
  private val locationState: MutableState<Location>,
  private val progressState: MutableFloatState
) : () -> Unit {
  override fun invoke() {
    AppHelpers.checkRegistrationStep(viewModel, page1State, page2State, page3State, stepCounter)
    // The counter is read after the check, so the branch sees whatever value it holds at that
    // point.
    if (stepCounter.intValue >= 2) {
      // Last page: send the registration
      val form = formState.value
      val email: String = form.email
      // RegistrationRequest's name argument is filled from the form's lastname field.
      val name: String = form.lastname
      val firstname: String = form.firstName
      val gender: Int = form.gender
      val password: String = form.password
      val location = locationState.value
      // Coordinates are sent only when the location passes isValidLatLng; otherwise both are null.
      val latitude: Double? = if (location.isValidLatLng()) location.latitude else null
      val longitude: Double? = if (location.isValidLatLng()) location.longitude else null
      // The form's email is sent as the username.
      val request = RegistrationRequest(firstname, gender, name, latitude, longitude, password,
          username = email)

      val authRepository = viewModel.repositories.authRepository
      // The fetch runs with caching disabled. The API call sits in the lambda handed to fetch, and
      // bindSource receives the result of fetch.
      viewModel.bindSource(viewModel.registrationStorage,
          authRepository.fetch("register", CacheConfig.NoCache) {
            authRepository.api.register(request)
          })
      // Returning skips the counter and navigation steps, so the last page never moves past index
      // 2.
      return
    }
    // The route is chosen before the increment: step 0 leads to page2 and step 1 to page3.
    val route = if (stepCounter.intValue == 0) "registration/email/page2" else
        "registration/email/page3"
    // The counter is below 2 here, so the increment gives at most 2 and the cap leaves it
    // unchanged.
    stepCounter.intValue++
    if (stepCounter.intValue > 2) stepCounter.intValue = 2
    // Each of the three pages covers a third of the progress bar
    progressState.floatValue = if (stepCounter.intValue == 2) 1.0f else
        (stepCounter.intValue + 1).toFloat() / 3.0f
    // Worked: from page 1 the counter becomes 1, progress 2/3 and the route page2. From page 2 it
    // becomes 2, progress 1.0 and the route page3. Navigation comes only after both states are
    // updated.
    navController.navigate(route)
  }
}
