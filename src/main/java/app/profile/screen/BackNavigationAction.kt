/*
 * Packs the registration back-press handling into a no-argument function object: each call hands
 * both nav controllers, the view model, the three page states, the step counter and the progress
 * state to AppHelpers.onBackNavigated.
 */
package app.profile.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import app.util2.AppHelpers
import cz.ixderen.arthur.ui.content.auth.RegistrationViewModel

/**
 * All eight references are fixed at construction, so a state object created later is never seen by
 * an existing instance.
 */
class BackNavigationAction(
  private val rootNavController: NavHostController,
  private val navController: NavHostController,
  private val viewModel: RegistrationViewModel,
  private val page1State: RegistrationPage1State,
  private val page2State: RegistrationPage2State,
  private val page3State: RegistrationPage3State,
  private val stepCounter: MutableIntState,
  private val progressState: MutableFloatState
) : () -> Unit {
  override fun invoke() {
    AppHelpers.onBackNavigated(rootNavController, navController, viewModel, page1State, page2State,
        page3State, stepCounter, progressState)
  }
}
