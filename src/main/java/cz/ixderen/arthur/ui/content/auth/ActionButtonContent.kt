package cz.ixderen.arthur.ui.content.auth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.actions.ActionButtonCallbacks
import app.actions.ActionButtonState
import app.actions.ActionHandler
import app.interaction.InteractionHolder
import app.theme.AppSpacing
import cz.ixderen.arthur.data.model.local.Data

/**
 * The registration's bottom action button: a press runs [onClick]; while [data], its request, loads
 * the button shows a spinner and can't be pressed; once it answers, [onSuccess] or [onError] runs.
 */
@Composable
fun ActionButtonContent(
    state: ActionButtonState,
    interaction: InteractionHolder,
    onClick: ActionHandler,
    data: Data<*>,
    onSuccess: ActionHandler,
    onError: ActionHandler,
    callbacks: ActionButtonCallbacks,
) {
    LaunchedEffect(data) {
        callbacks(data)
        if (data.isSuccess()) onSuccess() else if (data.isError()) onError()
    }
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.medium),
        enabled = state.enabled && !data.isLoading(),
        interactionSource = interaction,
    ) {
        if (data.isLoading()) CircularProgressIndicator() else Text(state.text)
    }
}
