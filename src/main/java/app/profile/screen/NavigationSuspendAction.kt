/*
 * Adapts AppHelpers.submitOnboardingStep to a suspending function of Unit, ignoring the argument
 * and using the view model and nav controller given at construction.
 */
package app.profile.screen

import androidx.navigation.NavHostController
import app.util2.AppHelpers
import cz.ixderen.arthur.ui.content.auth.RegistrationViewModel

class NavigationSuspendAction(
  private val viewModel: RegistrationViewModel,
  private val navController: NavHostController
) : suspend (Unit) -> Unit {
  override suspend fun invoke(unit: Unit) {
    AppHelpers.submitOnboardingStep(viewModel, navController)
  }
}
