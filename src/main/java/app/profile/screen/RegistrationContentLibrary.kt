package app.profile.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ActionButtonCallbacks
import app.actions.ActionButtonState
import app.actions.ActionHandler
import app.interaction.InteractionHolder
import cz.ixderen.arthur.ui.content.auth.ActionButtonContent
import app.theme.AppSpacing
import app.theme.appColors
import app.util2.AppHelpers

// RegistrationContent's bottom container, moved out of the build (see build-excludes.txt).
  /** Bottom container showing the action button while it is visible. */
  @Composable
  fun RegistrationContent.showPage(
    visibilityData: Data,
    buttonState: ActionButtonState,
    interaction: InteractionHolder,
    primaryHandler: ActionHandler,
    data: Data,
    secondaryHandler: ActionHandler,
    tertiaryHandler: ActionHandler,
    callbacks: ActionButtonCallbacks
  ) {
    // Only the top corners are rounded.
    Box(
        modifier = AppHelpers.containerModifier(AppHelpers.contentModifier(Modifier.fillMaxWidth()
            .background(appColors.background,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))))) {
      // Visibility comes from visibilityData, not the data passed to the button. Hiding animates
      // the button out instead of removing it at once.
      AnimatedVisibility(
          visible = visibilityData.isActionButtonSingleTimeVisible,
          modifier = AppHelpers.contentModifier(Modifier)
              .padding(top = AppSpacing.paddingTop, bottom = AppSpacing.paddingBottom)) {
        ActionButtonContent(buttonState, interaction, primaryHandler, data, secondaryHandler,
            tertiaryHandler, callbacks)
      }
    }
  }
