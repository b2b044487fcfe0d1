/*
 * Shows a group's game sessions as a list of cards, each with delete and join actions.
 * GameSessionsRoute collects two state flows from the view model: the sessions list and the state
 * of an action on a session. It asks for the sessions once on entry and also passes a reload of
 * them to DataEffects.runDataEffect together with the action state. GameSessionsContent lists the
 * sessions only on success and layers the loading indicator and error content on top. Every
 * GameSessionItem receives the same action state, so a loading action disables the delete and join
 * controls on all cards at once.
 */
package app.groupgame.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.components.LoadingIndicator
import ui.photoedit.DataEffects
import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import app.support.ActionButton
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.AppTypography
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse
import org.joda.time.DateTime

/**
 * Connects the view model to the screen. Join and delete taps from any card reach
 * JoinSessionAction or DeleteSessionAction with the tapped session, and the sessions state is cast
 * to Data<GroupGameSessionResponse> before it is handed to the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameSessionsRoute(
    groupId: Int,
    globalNavHostController: NavHostController,
    viewModel: GroupGamesViewModel,
    gameId: Int?
) {
    val context = LocalContext.current
    // collectAsState recomposes this route on every new value, so both states below always reflect
    // the latest emission.
    val gameSessions by viewModel.sessionsState.collectAsState()
    val actionState by viewModel.deleteState.collectAsState()

    // Load the sessions when the screen opens
    LaunchedEffect(Unit) {
        // The LaunchedEffect key is Unit and never changes, so this runs once each time the route
        // enters composition and not on recompositions.
        viewModel.getGroupGameSessions(groupId)
    }

    // React to the result of an action on a session
    DataEffects.runDataEffect(actionState, {
        // The reload refetches the whole list for the same groupId rather than editing the shown
        // list locally.
        viewModel.getGroupGameSessions(groupId)
    })

    Scaffold(
        topBar = {
            GameSessionsTopBar(globalNavHostController, groupId)
        }
    ) { paddingValues ->
        GameSessionsContent(
            paddingValues = paddingValues,
            navController = globalNavHostController,
            actionState = actionState,
            gameSessionsState = @Suppress("UNCHECKED_CAST") (gameSessions as Data<GroupGameSessionResponse>),
            onJoinSession = { session ->
                JoinSessionAction(viewModel, context, gameId, globalNavHostController, session)
            },
            onDeleteSession = { session ->
                DeleteSessionAction(viewModel, session)
            }
        )
    }
}

/**
 * Stateless body of the screen: it draws only what the two Data values describe and reports taps
 * upward through the callbacks.
 */
@Composable
fun GameSessionsContent(
    paddingValues: PaddingValues,
    navController: NavHostController,
    actionState: Data<*>,
    gameSessionsState: Data<GroupGameSessionResponse>,
    onJoinSession: (GroupGameSessionResponse.GameSession) -> Unit,
    onDeleteSession: (GroupGameSessionResponse.GameSession) -> Unit
) {
    // Get sessions from the API response
    val gameSessions = remember(gameSessionsState.value) {
        // A null value, as when no response has arrived yet, yields an empty list. Keying remember
        // on the value means the list is recomputed only when the value changes by equals.
        gameSessionsState.value?.sessions ?: emptyList()
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Whenever isSuccess() is false the LazyColumn is not composed at all, so no cards appear
        // in that state, not even the ones from an earlier response.
        if (gameSessionsState.isSuccess()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = paddingValues
            ) {
                // No key is given, so per-item state such as the open delete menu is tied to the
                // list position rather than to the session.
                items(gameSessions) { session ->
                    GameSessionItem(
                        modifier = Modifier,
                        actionState = actionState,
                        session = session,
                        onJoinClick = { onJoinSession(session) },
                        onDeleteClick = { onDeleteSession(session) }
                    )
                }
            }
        }

        // This layer is declared after the list, so it draws on top of it. Both children below
        // always receive the sessions state and are left to decide what to show from it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Loading indicator at the top
            LoadingIndicator(
                Modifier
                    .padding(top = AppSpacing.medium)
                    .align(Alignment.TopCenter),
                gameSessionsState
            )

            // Error state
            ErrorContent(
                Modifier
                    .padding(top = AppSpacing.medium)
                    .align(Alignment.TopCenter),
                gameSessionsState
            )
        }
    }
}

/**
 * One session card. Its delete control opens a one-item menu rather than deleting at once, and
 * each control checks the shared action state before it acts.
 */
@Composable
fun GameSessionItem(
    modifier: Modifier,
    actionState: Data<*>,
    session: GroupGameSessionResponse.GameSession,
    onJoinClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // Each card keeps its own menu flag. The flag is lost when the card leaves composition, for
    // example after scrolling far away.
    var showDeleteDialog by remember { mutableStateOf(false) }

    // The outer Box lets the action LoadingIndicator at the end sit centred over the whole card.
    Box {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(15.dp))
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(15.dp))
                .padding(20.dp)
        ) {
            Column {
                // The name takes weight(1f), so a long name is cut with an ellipsis while the
                // delete icon keeps its space at the row's end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Session name
                    Text(
                        text = session.name ?: "",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    Box {
                        // A tap opens the menu only when no action is loading. Otherwise the tap
                        // is ignored without any feedback.
                        Icon(
                            painter = painterResource(R.drawable.ic_delete),
                            contentDescription = stringResource(R.string.delete),
                            modifier = Modifier.clickable(onClick = {
                                if (!actionState.isLoading()) {
                                    showDeleteDialog = true
                                }
                            }),
                            tint = MaterialTheme.colorScheme.secondary
                        )
                        // The menu is declared inside the icon's Box so it opens next to the icon.
                        // Dismissing it by tapping outside only clears the flag.
                        DropdownMenu(
                            expanded = showDeleteDialog,
                            onDismissRequest = { showDeleteDialog = false },
                            modifier = modifier
                                .wrapContentSize()
                                .align(Alignment.TopEnd)
                        ) {
                            // enabled is checked again because an action can start while the menu
                            // is open, for example from another card. A tap calls onDeleteClick
                            // first and closes the menu after.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.delete)) },
                                onClick = {
                                    onDeleteClick()
                                    showDeleteDialog = false
                                },
                                enabled = !actionState.isLoading()
                            )
                        }
                    }
                }
                // Group text example: groups [A, null, a group with a null name] gives "A, "
                // because null groups are dropped and null names become empty. A null list shows
                // "-", but an empty list shows an empty string.
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 6.dp, bottom = 4.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_groups),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .size(20.dp),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                    // Names of the session's groups
                    Text(
                        text = session.groups?.filterNotNull()
                            ?.joinToString(", ") { it.name ?: "" } ?: "-",
                        color = MaterialTheme.colorScheme.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.overline
                    )
                }
                // The session's players, as the backend lists them
                if (!session.players.isNullOrEmpty()) {
                    // This line is shown only for a non-null, non-empty list. Its elements are
                    // joined by their toString with ", ", inserted into the session_players string
                    // and cut after two lines.
                    Text(
                        text = stringResource(R.string.session_players, session.players.joinToString(", ")),
                        color = MaterialTheme.colorScheme.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.overline
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Join is disabled whenever the shared action state is loading, matching the
                    // delete controls above.
                    ActionButton(
                        modifier = Modifier
                            .padding(end = 10.dp),
                        title = stringResource(R.string.join_session),
                        iconRes = R.drawable.ic_game,
                        onClick = onJoinClick,
                        backgroundColor = MaterialTheme.colorScheme.primaryContainer,
                        iconTint = MaterialTheme.colorScheme.primary,
                        enabled = !actionState.isLoading()
                    )

                    // The weighted spacer pushes the date to the right end of the row, whatever
                    // the width of the button.
                    Spacer(modifier = Modifier.weight(1f))

                    // DateTime.parse reads updatedAt as an ISO 8601 text. The pattern prints the
                    // day and month without leading zeros, each followed by a dot and a space, and
                    // then the year.
                    Text(
                        text = DateTime.parse(session.updatedAt).toString("d. M. YYYY"),
                        modifier = Modifier.align(Alignment.Bottom),
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }

        // Loading indicator over the card while an action is running
        LoadingIndicator(Modifier.align(Alignment.Center), actionState)
    }
}
