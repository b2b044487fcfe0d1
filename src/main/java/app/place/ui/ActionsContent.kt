/*
 * Draws the events section of a place's detail from one Data value. While it loads or fails it
 * shows a text, an animated loading indicator, and ErrorContent whose retry calls refreshAction.
 * Once it succeeds it shows one of two things. It may show a count heading with a show-all button
 * and at most two action cards. Otherwise it shows a text for an empty list. The list is derived
 * from data through HomeActionsProvider, and each card's tap is an OpenEventAction on the same
 * navigator.
 */
package app.place.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.functional.ActionCard
import app.functional.ShowAllButton
import app.support.NavigateLambda
import app.theme.AppSpacing
import app.theme.AppTypography
import app.ui.compose.ActionBadgeContent
import cz.ixderen.arthur.data.model.local.Data

/** The loading indicator shown under the heading while the place's events load. */
val ActionsLoadingContent: @Composable AnimatedVisibilityScope.() -> Unit = { LoadingIndicator() }

/**
 * Lists related actions with loading, error and empty states.
 */
@Composable
fun ActionsContent(
    data: Data<*>,
    refreshAction: () -> Any?,
    navigator: NavController,
    placeId: Int
) {
    val context = LocalContext.current
    // Keyed on data, so the list follows the events when they load after the place has shown.
    val actionsList = remember(data) { derivedStateOf(HomeActionsProvider(data)) }

    // This text appears in both the loading and the error state, above the indicator or the error
    // content.
    if (data.isError() || data.isLoading()) {
        Text(
            text = stringResource(2131886775),
            modifier = Modifier.padding(horizontal = AppSpacing.medium),
            textAlign = TextAlign.Start,
            style = AppTypography.body
        )
    }
    // The indicator fades and scales in when loading starts and fades and scales out when it ends.
    AnimatedVisibility(
        visible = data.isLoading(),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
        content = ActionsLoadingContent
    )
    // The retry ignores whatever refreshAction returns.
    ErrorContent(data = data, onRetry = { refreshAction() })

    // Loading and error stop here, so the heading, the cards and the empty text below are drawn
    // only after success.
    if (!data.isSuccess()) return

    val actionsData = actionsList.value
    // A null list and an empty list both lead to the empty-state text in the else branch.
    if (!actionsData.isNullOrEmpty()) {
        Row(
            modifier = Modifier.padding(horizontal = AppSpacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is the size of the whole list, so five actions show 5 even though only two
            // cards follow.
            Text(
                text = stringResource(2131886776, actionsList.value?.size ?: 0),
                modifier = Modifier,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )
            // The weighted spacer pushes the show-all button to the end of the row.
            Spacer(Modifier.weight(1f))
            ShowAllButton(NavigateLambda(navigator, placeId, 5))
        }

        // Only the first two actions are shown here
        actionsList.value?.take(2)?.forEach { actionItem ->
            ActionCard(
                null,
                actionItem.name,
                actionItem.place,
                actionItem.displayDistance,
                OpenEventAction(navigator, actionItem, context),
                actionItem.imageUrl,
                ActionBadgeContent(actionItem, 7)
            )
        }
    } else {
        Text(
            text = stringResource(2131886774),
            modifier = Modifier.padding(horizontal = AppSpacing.medium),
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
    }
}
