/*
 * Draws the registration screen's header and bottom action area from references fixed at
 * construction. show builds a column holding a back icon box, whose click runs a
 * BackNavigationAction built from the same eight references, and a progress bar. The title and bar
 * read stepCounter and progressState during composition, so any write to those states, such as
 * RegistrationSubmitAction's, recomposes them. showPage wraps the action button in an
 * AnimatedVisibility driven by a flag on visibilityData and passes its other arguments straight to
 * ActionButtonContent.
 */
package app.profile.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.actions.ActionButtonCallbacks
import app.actions.ActionButtonState
import app.actions.ActionHandler
import app.interaction.InteractionHolder
import cz.ixderen.arthur.ui.content.auth.ActionButtonContent
import app.theme.appColors
import app.progress.StepProgressIndicator
import app.theme.AppSpacing
import app.theme.AppTheme
import app.toolbar.TopBarComposables
import app.util2.AppHelpers
import cz.ixderen.arthur.ui.content.auth.RegistrationViewModel

class RegistrationContent(
  private val rootNavController: NavHostController,
  private val navController: NavHostController,
  private val viewModel: RegistrationViewModel,
  private val page1State: RegistrationPage1State,
  private val page2State: RegistrationPage2State,
  private val page3State: RegistrationPage3State,
  private val stepCounter: MutableIntState,
  private val progressState: MutableFloatState
) {
  /** Top bar with the current step title and the step progress. */
  @Composable
  fun show() {
    Column(modifier = AppHelpers.headerModifier(Modifier)) {
      // A new BackNavigationAction is built on every recomposition, but it holds no state of its
      // own. The title's format arguments are the one-based step and the fixed page count:
      // stepCounter 0 gives 1 and 3, and stepCounter 2 gives 3 and 3.
      TopBarComposables.NavigationIconBox(
          onClick = BackNavigationAction(rootNavController, navController, viewModel, page1State,
              page2State, page3State, stepCounter, progressState),
          title = stringResource(2131886812, stepCounter.intValue + 1, 3))
      // Reading floatValue here ties this bar to progress changes; RegistrationSubmitAction writes
      // 2/3 or 1.0 into it.
      StepProgressIndicator(progress = progressState.floatValue)
    }
  }

  /** Bottom container showing the action button while it is visible. */
  @Composable
  fun showPage(
    visibilityData: Data,
    buttonState: ActionButtonState,
    interaction: InteractionHolder,
    primaryHandler: ActionHandler,
    data: Data,
    secondaryHandler: ActionHandler,
    tertiaryHandler: ActionHandler,
    callbacks: ActionButtonCallbacks
  ) {
    // Only the top corners are rounded, at 16 dp. The full-width background forms the base chain,
    // which is passed through contentModifier and then containerModifier.
    Box(
        modifier = AppHelpers.containerModifier(AppHelpers.contentModifier(Modifier.fillMaxWidth()
            .background(appColors.background,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))))) {
      // When the flag turns false the button animates out instead of vanishing, and the Box keeps
      // its background either way.
      AnimatedVisibility(
          visible = visibilityData.isActionButtonSingleTimeVisible,
          modifier = AppHelpers.contentModifier(Modifier)
              .padding(top = AppSpacing.paddingTop, bottom = AppSpacing.paddingBottom)) {
        // The button gets the second Data argument, not visibilityData; the three handlers and the
        // callbacks are passed in the order given.
        ActionButtonContent(buttonState, interaction, primaryHandler, data, secondaryHandler,
            tertiaryHandler, callbacks)
      }
    }
  }
}
