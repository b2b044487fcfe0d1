/*
 * Produces the screen body for a game's group sessions as a composable that takes the scaffold
 * padding. It reads the sessions data and the action loading data and hands both to
 * GameSessionsContent. It also passes join and delete actions that close over the view model,
 * context, group id and navigator.
 */
package app.groupgame.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GroupGameSessionResponse

object GroupGameContentLambda : (
    NavHostController,
    State<Data<GroupGameSessionResponse>>,
    State<Data<*>>,
    GroupGamesViewModel,
    Context,
    Int?
) -> @Composable (PaddingValues) -> Unit {

    /**
     * Both states are read inside the composable, so a change to either one recomposes the
     * content.
     */
    override fun invoke(
        navigator: NavHostController,
        dataState: State<Data<GroupGameSessionResponse>>,
        loadingState: State<Data<*>>,
        viewModel: GroupGamesViewModel,
        context: Context,
        groupId: Int?
    ): @Composable (PaddingValues) -> Unit = { paddingValues ->

        val sessionsData = dataState.value
        val loadingData = loadingState.value
        GameSessionsContent(
            paddingValues,
            navigator,
            loadingData,
            sessionsData,
            { session -> JoinSessionAction(viewModel, context, groupId, navigator, session) },
            { session -> DeleteSessionAction(viewModel, session) }
        )
    }
}
