package app.groupgame.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.navigation2.AppNavigator
import cz.ixderen.arthur.data.model.local.Data

/**
 * Builds the screen content. The states are read inside the composable lambda, so a change to
 * either State recomposes it. The join and delete handlers are bound to this screen's viewModel,
 * context and group id.
 */
object GroupGameContentLambda : (
    AppNavigator,
    State<Data?>,
    State<Data?>,
    GroupGameSessionsViewModel,
    Context,
    Int?
) -> @Composable (PaddingValues) -> Unit {

    override fun invoke(
        navigator: AppNavigator,
        dataState: State<Data?>,
        loadingState: State<Data?>,
        viewModel: GroupGameSessionsViewModel,
        context: Context,
        groupId: Int?
    ): @Composable (PaddingValues) -> Unit = { paddingValues ->

        val sessionsData = dataState.value
        val loadingData = loadingState.value
        GroupGameSessionsContent(
            paddingValues,
            navigator,
            sessionsData,
            loadingData,
            { session -> JoinSessionAction(viewModel, context, groupId, navigator, session) },
            { session -> DeleteSessionAction(viewModel, session) }
        )
    }
}
