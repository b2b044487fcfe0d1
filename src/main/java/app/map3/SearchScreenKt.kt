package app.map3

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.common.DataObserver
import app.theme.AppColors
import app.theme.regularTextStyle
import app.theme.screenHorizontalPadding
import app.ui.LoadingIndicator
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse

@Composable
fun SearchScreen(
    navHostController: NavHostController,
    onSearch: (String) -> Unit,
    onCurrentLocationClick: () -> Unit,
    data: Data,
    onPredictionClick: SearchForLocationReference,
    query: String?,
    navigateToPredictionsList: Boolean
) {
    val searchText = remember { mutableStateOf("") }
    val readyToSearch = remember { mutableStateOf(false) }
    val skipDelay = remember { mutableStateOf(false) }
    // A starting timestamp makes the debounce effect run on entry, so onSearch gets the empty text
    // after 600 ms unless skipDelay is set.
    val lastInput = remember { mutableLongStateOf(System.currentTimeMillis()) }

    // data.value must be a PlaceAutocompleteResponse or null; null or missing predictions give an
    // empty list and the fixed options.
    val predictions = (data.value as PlaceAutocompleteResponse?)?.predictions ?: emptyList()

    // Each new lastInput cancels the pending delay and restarts it. The remembered coroutine
    // object keeps the same state references across recompositions.
    LaunchedEffect(lastInput.longValue, remember { DebouncedFlagCoroutine(skipDelay, readyToSearch) })

    LaunchedEffect(readyToSearch.value) {
        if (readyToSearch.value) {
            // Reset before searching so the effect can fire again when the flag next turns true.
            readyToSearch.value = false
            onSearch(searchText.value)
        }
    }

    Scaffold(
        topBar = {
            SearchTopBar(onSearch, query, navigateToPredictionsList, navHostController, searchText, readyToSearch, lastInput, skipDelay)
        }
    ) { paddingValues ->
        LoadingIndicator(data = data)
        // While loading, only the indicator is shown; options or results appear once loading ends.
        if (!data.isLoading) {
            if (predictions.isEmpty()) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(paddingValues)
                ) {
                    // Runs the callback first, then leaves the search screen.
                    SearchOptionItem(
                        text = stringResource(2131886767),
                        icon = 2131231113,
                        onClick = {
                            onCurrentLocationClick()
                            navHostController.popBackStack()
                        }
                    )
                    SearchOptionItem(
                        text = stringResource(2131886766),
                        onClick = { navHostController.openMapPicker(query) }
                    )
                }
            } else {
                LazyColumn(contentPadding = paddingValues, content = PredictionListLambda(predictions, onPredictionClick))
            }
        }
    }
}

@Composable
fun SearchRoute(navHostController: NavHostController, viewModel: SearchViewModel, query: String?, navigateToPredictionsList: Boolean) {
    val sharedState = viewModel.sharedState().collectAsState()
    val searchResults = viewModel.searchResults.collectAsState()
    DataObserver(
        data = viewModel.locationResults.collectAsState().value,
        onSuccess = { handleFoundLocation(query, viewModel, navHostController) }
    )
    // Always enabled; type 1 makes the fallback navigateUpIfNotShown rather than a plain pop.
    BackHandler(true, MainRouteLambda(query, navigateToPredictionsList, navHostController, 1))
    SearchScreen(
        navHostController,
        viewModel::searchAddress,
        { useCurrentLocation(query, viewModel, sharedState) },
        searchResults.value,
        SearchForLocationReference(viewModel),
        query,
        navigateToPredictionsList
    )
}

/**
 * One full-width clickable row. The text is cut to a single line with an ellipsis.
 */
@Composable
fun SearchOptionItem(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int = 2131231112,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = screenHorizontalPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.text
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = text,
            color = AppColors.text,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = regularTextStyle
        )
    }
}
