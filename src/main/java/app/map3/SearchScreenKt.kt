/*
 * Compose UI for finding a place by address. SearchRoute collects the view model's streams and
 * wires its callbacks into SearchScreen. Typing in the top bar's field feeds a 600 ms debounce
 * that calls searchAddress, and the keyboard's search key searches at once. Picking a prediction
 * loads its details, which handleFoundLocation stores before leaving. When there are no
 * predictions, the screen offers the current location or the map picker instead.
 */
package app.map3

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.components.LoadingIndicator
import app.theme.AppSpacing
import app.theme.AppTypography
import app.theme.appColors
import app.toolbar.NavigationIconBox
import cz.ixderen.arthur.R
import ui.photoedit.DataEffects
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse
import cz.ixderen.arthur.data.model.response.PredictionDetailResponse

@Composable
fun SearchScreen(
    navHostController: NavHostController,
    onSearch: (String) -> Unit,
    onCurrentLocationClick: () -> Unit,
    data: Data<*>,
    onPredictionClick: SearchForLocationReference,
    query: String?,
    navigateToPredictionsList: Boolean
) {
    // State shared with SearchTopBar: lastInput is the debounce key, readyToSearch fires a delayed
    // search, and skipDelay tells the next debounce run to do nothing.
    val searchText = remember { mutableStateOf("") }
    val readyToSearch = remember { mutableStateOf(false) }
    val skipDelay = remember { mutableStateOf(false) }
    val lastInput = remember { mutableLongStateOf(System.currentTimeMillis()) }

    // Missing data and a null predictions field both give an empty list, which shows the two
    // fallback options.
    val predictions = (data.value as PlaceAutocompleteResponse?)?.predictions ?: emptyList()

    // Each change of lastInput cancels the running effect and starts the remembered coroutine
    // again, so readyToSearch is set only after a pause. Example: keys typed at 0 ms and 300 ms
    // cancel the first wait at 300 ms, and the flag is set at 900 ms. Because lastInput starts
    // with a value, the first composition also runs this once and searches the empty text after
    // 600 ms.
    LaunchedEffect(lastInput.longValue, remember { DebouncedFlagCoroutine(skipDelay, readyToSearch) })

    // The flag is reset before searching so that the next debounce can turn it true again and
    // relaunch this effect. The relaunch caused by the reset itself sees false and does nothing.
    LaunchedEffect(readyToSearch.value) {
        if (readyToSearch.value) {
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
        // While data is loading, only the indicator is shown. After loading, an empty result shows
        // the fallback options and a non-empty one shows the predictions.
        if (!data.isLoading()) {
            if (predictions.isEmpty()) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(paddingValues)
                ) {
                    // Reports the choice through onCurrentLocationClick, then leaves by popping
                    // one back-stack entry.
                    SearchOptionItem(
                        text = stringResource(2131886767),
                        icon = 2131231113,
                        onClick = {
                            onCurrentLocationClick()
                            navHostController.popBackStack()
                        }
                    )
                    // Pushes the map picker for the same query on top of this screen.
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

/**
 * Wires SearchViewModel into SearchScreen. handleFoundLocation is given to
 * DataEffects.runDataEffect as the onSuccess action for locationResults, and the current-location
 * action gets the collected location as a State.
 */
@Composable
fun SearchRoute(navHostController: NavHostController, viewModel: SearchViewModel, query: String?, navigateToPredictionsList: Boolean) {
    val sharedState = viewModel.locationDataFlow.collectAsState()
    val searchResults = viewModel.searchResults.collectAsState()
    DataEffects.runDataEffect(
        data = viewModel.locationResults.collectAsState().value,
        onSuccess = { handleFoundLocation(query, viewModel, navHostController) }
    )
    // The handler is always enabled, so system back goes through the type 1 path of
    // MainRouteLambda instead of the default back navigation.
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
 * One full-width clickable row with a 24 dp icon, a 12 dp gap and one line of text cut with an
 * ellipsis. The icon has no content description, so accessibility services treat it as decorative.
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
            .padding(horizontal = AppSpacing.screenHorizontal, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = appColors.textDark
        )
        Spacer(Modifier.width(12.dp))
        Text(
            text = text,
            color = appColors.textDark,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.BUTTON
        )
    }
}

/**
 * The picker's bar: back (MainRouteLambda type 0) and the address field. Typing restarts the
 * 600 ms wait before a search; the keyboard's search key searches at once and skips that wait.
 */
@Composable
private fun SearchTopBar(
    onSearch: (String) -> Unit,
    query: String?,
    navigateToPredictionsList: Boolean,
    navHostController: NavHostController,
    searchText: MutableState<String>,
    readyToSearch: MutableState<Boolean>,
    lastInput: MutableLongState,
    skipDelay: MutableState<Boolean>
) {
    // statusBarsPadding keeps the back icon and the field below the status bar.
    Row(Modifier.fillMaxWidth().statusBarsPadding(), verticalAlignment = Alignment.CenterVertically) {
        NavigationIconBox(navigateBack = MainRouteLambda(query, navigateToPredictionsList, navHostController, 0))
        // Each edit stamps lastInput, which restarts the debounce in SearchScreen. The search key
        // clears any pending flag, sets skipDelay and stamps lastInput. This cancels the pending
        // wait, and the restarted run only clears skipDelay instead of searching a second time.
        TextField(
            value = searchText.value,
            onValueChange = {
                searchText.value = it
                lastInput.longValue = System.currentTimeMillis()
            },
            modifier = Modifier.weight(1f).padding(end = AppSpacing.small),
            placeholder = { Text(stringResource(R.string.pick_address_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                readyToSearch.value = false
                skipDelay.value = true
                lastInput.longValue = System.currentTimeMillis()
                onSearch(searchText.value)
            })
        )
    }
}

/** Opens the map to pick the location of [type] by its centre. */
private fun NavHostController.openMapPicker(type: String?) {
    // A null type becomes the text "null" through toString, so the route always carries a type
    // argument.
    navigate("main/pick/location?type={type}".replace("{type}", type.toString()))
}

/**
 * Stores the picked prediction's position and address for [type] (a draft's type, or null for the
 * lists' location) and leaves the picker. A place without a position leaves all as it was.
 */
private fun handleFoundLocation(type: String?, viewModel: SearchViewModel, navHostController: NavHostController) {
    // The payload is cast to PredictionDetailResponse, and a null payload also ends at the next
    // line's return.
    val result = (viewModel.locationResults.value.value as PredictionDetailResponse?)?.result
    val position = result?.geometry?.location ?: return
    val location = Location.Success(position.lat, position.lng, Double.NaN, "", true)
    // With a type, both the location and its address text are stored for that type. Without one,
    // the address goes to the shared location through updateLocation with its flag set to false.
    if (type != null) {
        viewModel.updateTypedLocation(type, location)
        viewModel.updateTypedText(type, result.formattedAddress)
    } else {
        viewModel.updateLocation(location, result.formattedAddress, false)
    }
    // Leaves by a single pop, unlike MainRouteLambda's jump back to "main".
    navHostController.popBackStack()
}

/**
 * Takes the device's own location for [type], or for the lists, which then follow it: the
 * compiled build's MultiActionLambda kind 14.
 */
private fun useCurrentLocation(type: String?, viewModel: SearchViewModel, current: State<Location>) =
    app.ui.compose.MultiActionLambda(type, viewModel, current, 14)()
