package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.theme.AppSpacing
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.response.SearchResponse
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.appColors
import cz.ixderen.arthur.R

/** The search screen's rows under the names their callers use. */
object SearchScreens {
    /** A result row: [title], under it [subtitle] and [subtitleIcon] when given. */
    @Composable
    fun drawInfoCard(
        modifier: Modifier?,
        title: String?,
        subtitle: String?,
        subtitleIcon: String?,
        onClick: () -> Unit,
        imageUrl: String?,
        placeholderIcon: @Composable () -> Unit,
    ) = SearchItem(null, title, subtitle, subtitleIcon, onClick, imageUrl, placeholderIcon, modifier ?: Modifier)

    @Composable
    fun drawCategoryIcon(categoryId: Int?) = app.search.drawCategoryIcon(categoryId)

    /**
     * The search screen: a search field over the results. A query is searched 600 ms after the
     * last keystroke (DelayedSetCoroutine, then SearchQueryCoroutine); the field's state survives
     * recreation.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun drawSearchHost(navController: NavHostController, viewModel: SearchViewModel, modifier: Modifier) {
        val query = rememberSaveable(init = InitialValueProvider.emptyStringState) as MutableState<Any?>
        val searchRequested = rememberSaveable(init = InitialValueProvider.falseState) as MutableState<Any?>
        val typedAt = rememberSaveable(init = InitialValueProvider.timeState) as MutableLongState
        val results = viewModel.searchResults.collectAsState()
        LaunchedEffect(typedAt.longValue) { DelayedSetCoroutine(searchRequested as MutableState<Boolean>)(this) }
        LaunchedEffect(searchRequested.value) {
            SearchQueryCoroutine(viewModel, searchRequested as MutableState<Boolean>, query as MutableState<String>)(this)
        }
        val onType = remember { QueryChangeHandler(query, searchRequested, typedAt, 0) }
        Column(modifier.fillMaxSize().background(appColors.background).statusBarsPadding()) {
            SearchField(
                Modifier.fillMaxWidth().padding(horizontal = AppSpacing.screenPadding, vertical = AppSpacing.small),
                query.value as String, onType, stringResource(R.string.search_hint), onType, true,
            )
            drawSearchResults(navController, results.value, PaddingValues(), query.value as String)
        }
    }

    /** [drawSearchHost] on the Composer that a restart lambda (ComposableContentLambda tag 0) holds. */
    @JvmName("drawSearchHostOn")
    fun drawSearchHost(navController: NavHostController, viewModel: SearchViewModel, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { drawSearchHost(navController, viewModel, modifier) }

    /** [drawSearchResults] on the Composer that a restart lambda (ComposeActionLambda case 0) holds. */
    @JvmName("drawSearchResultsOn")
    fun drawSearchResults(navController: NavController, data: Data<*>?, paddingValues: PaddingValues, query: String, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { drawSearchResults(navController, data, paddingValues, query) }

    /** The results of [query]: places, events, tracks and users, each as a section (MultiLambda's case 0). */
    @Composable
    fun drawSearchResults(navController: NavController, data: Data<*>?, paddingValues: PaddingValues, query: String) {
        Box(Modifier.fillMaxSize()) {
            LoadingIndicator(Modifier.align(Alignment.TopCenter).padding(top = AppSpacing.large), data)
            ErrorContent(Modifier.align(Alignment.TopCenter), data)
            val response = data?.value as? SearchResponse
            if (data?.isSuccess() == true && response != null) {
                LazyColumn(Modifier.fillMaxSize(), contentPadding = paddingValues) {
                    // The sections and their footer, as the first commit's MultiLambda (id 0) adds them.
                    MultiLambda(response, navController, query, 0).invoke(this)
                }
            }
        }
    }
}

/**
 * A one-line search field: [hint] while empty, a clear button once typed in. Each keystroke goes to
 * [onValueChange]; the keyboard's search key hands the text to [onSearch]. [autoFocus] opens the
 * keyboard as the field appears.
 */
@Composable
fun SearchField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    onSearch: (String) -> Unit,
    autoFocus: Boolean,
) {
    val focus = remember { FocusRequester() }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(focus),
        placeholder = { Text(hint) },
        leadingIcon = { Icon(Icons.Filled.Search, null) },
        trailingIcon = {
            if (value.isNotEmpty()) IconButton(onClick = { onValueChange("") }) { Icon(Icons.Filled.Clear, stringResource(R.string.search_clear)) }
        },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch(value) }),
    )
    if (autoFocus) LaunchedEffect(Unit) { focus.requestFocus() }
}

/** The sections' see-all control and the user placeholder of their cards. */
object SearchComposables {
    val userIcon: @Composable () -> Unit get() = ComposableConstants.profilePlaceholder

    /** The "see all" text button at a section header's end. */
    @Composable
    fun drawEmptyState(onClick: () -> Unit) {
        TextButton(onClick = onClick) { Text(stringResource(R.string.search_see_all), color = appColors.primary) }
    }

    /** [drawEmptyState] on the Composer that a restart lambda (SaveableLambda case 0) holds. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("drawEmptyStateOn")
    fun drawEmptyState(onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { drawEmptyState(onClick as () -> Unit) }

    /** The search's top bar: the back icon and the search field, each keystroke to [onQueryChange]. */
    @Composable
    fun drawTopBar(query: String, onQueryChange: (String) -> Unit, navController: NavController) {
        androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth().statusBarsPadding(), verticalAlignment = Alignment.CenterVertically) {
            app.toolbar.NavigationIconBox(navigateBack = { navController.popBackStack() })
            SearchField(Modifier.weight(1f), query, onQueryChange, stringResource(R.string.search_hint), onQueryChange, true)
        }
    }

    /** [drawTopBar] on the Composer that a restart lambda (MultiCaseLambda case 0) holds. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("drawTopBarOn")
    fun drawTopBar(query: String, onQueryChange: Function1<*, *>, navController: NavController, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.runComposable(composer, changed) { drawTopBar(query, onQueryChange as (String) -> Unit, navController) }
}

/** The composable lambdas of the search sections, built once. */
object ComposableConstants {
    @Suppress("UNCHECKED_CAST")
    val profilePlaceholder: @Composable () -> Unit =
        composableLambdaInstance(-1330470213, false, ContentLambda2(2)) as @Composable () -> Unit
}

object MediaHelper {
    /** The line under a section of results. */
    @Composable
    fun sectionDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier, color = appColors.backgroundDivider)
}

/** The grey person shown where a user has no photo. */
@Composable
fun drawPlaceholderIcon() {
    Icon(Icons.Filled.Person, null, Modifier.size(24.dp), tint = appColors.textSecondary)
}

/**
 * SearchScreens.drawInfoCard on the Composer that its restart lambda (SearchScreenLambda kind 0)
 * holds: the modifier is the bare Modifier (Q0.j_2, its companion), the placeholder a composable
 * lambda.
 */
fun drawInfoCard(
    modifier: Q0.j_2, title: String, subtitle: String, subtitleIcon: String, onClick: Function0<Unit>, imageUrl: String,
    placeholderIcon: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int,
) = app.compose.runComposable(composer, changed) {
    SearchScreens.drawInfoCard(Modifier, title, subtitle, subtitleIcon, onClick, imageUrl) { placeholderIcon(androidx.compose.runtime.currentComposer, 0) }
}
