/*
 * Lays out the group users screen: a search field on top, then loading and error states for the
 * user search. Once the group detail reports success, a pull-to-refresh list of members or search
 * matches follows. All state lives in MutableState objects passed in. The composable holds none of
 * its own and reacts to whatever writes them.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.game.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.search.SearchField
import app.theme.AppSpacing
import app.ui.actions.SearchFieldCallback
import app.components.ErrorContent as ErrorState
import app.components.LoadingIndicator as LoadingState
import app.util2.AppHelpers
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.GameGroupDetailResponse
import cz.ixderen.arthur.data.model.response.SearchUserForGroupResponse
import kotlinx.coroutines.CoroutineScope

class GroupUsersScreenContent(
    private val searchText: MutableState<String>,
    private val searchFieldState: MutableState<Any?>,
    private val searchVersion: MutableIntState,
    private val searchResultState: MutableState<Data<SearchUserForGroupResponse>>,
    private val groupDetailState: MutableState<Data<GameGroupDetailResponse>>,
    private val pullRefreshState: PullRefreshState,
    private val scope: CoroutineScope,
    private val viewModel: GroupViewModel,
    private val groupId: Int,
    private val navController: NavController,
    private val isRefreshing: MutableState<Boolean>,
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            val value = searchText.value
            val hint = stringResource(2131886534)
            // Both callbacks are remembered without keys, so they are built once per composition.
            // They share the same state objects and are told apart by kinds 1 and 2.
            SearchField(
                Modifier.fillMaxWidth().padding(horizontal = AppSpacing.screenPadding),
                value,
                remember { SearchFieldCallback(searchFieldState, searchText, searchVersion, 1) },
                hint,
                remember { SearchFieldCallback(searchFieldState, searchText, searchVersion, 2) },
                false,
            )
            // The loading and error indicators follow the search response, not the group detail.
            // They are composed on every pass, whatever the group detail state.
            LoadingState(Modifier.align(Alignment.CenterHorizontally), searchResultState.value)
            ErrorState(data = searchResultState.value)
            // Unless the group detail reports success, neither the list nor the refresh indicator
            // is composed.
            if (groupDetailState.value.isSuccess()) {
                Box(Modifier.fillMaxSize()) {
                    // A new GroupUsersListBuilder is created on each recomposition. It reads the
                    // states only when the list builds, so the list picks up search text changes
                    // made through the field above.
                    LazyColumn(
                        modifier = AppHelpers.lazyListModifier(Modifier.fillMaxSize().pullRefresh(pullRefreshState)),
                        content = GroupUsersListBuilder(
                            searchText,
                            groupDetailState,
                            scope,
                            viewModel,
                            groupId,
                            navController,
                            searchResultState,
                        ),
                    )
                    // Declared after the list inside the Box, so it draws on top; whether it shows
                    // as refreshing comes from isRefreshing.
                    PullRefreshIndicator(isRefreshing.value, pullRefreshState, Modifier.align(Alignment.TopCenter))
                }
            }
        }
    }
}
