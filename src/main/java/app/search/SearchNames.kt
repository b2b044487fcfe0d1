// Maps the names under which the compiled build's restart lambdas of app.search reach this
// package's composables and states: a MutableState and a Data without their type arguments, and
// the search results called with the restart's Composer; and the location search's prediction rows,
// which app.map3's search screen holds.
package app.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.compose.runComposable
import app.dispatch.collectInto
import app.dispatch.request
import app.map3.PredictionClickLambda
import app.map3.SearchForLocationReference
import app.map3.SearchOptionItem
import cz.ixderen.arthur.data.model.response.PlaceAutocompleteResponse

typealias Z_2 = MutableState<*>
typealias Data = cz.ixderen.arthur.data.model.local.Data<*>

/** The paged places of a search (a restart lambda's see-all list, ScreenLambda kind 1). */
typealias PlaceViewModelFactory = ui.places.PlaceViewModelFactory

/** SearchScreens.drawSearchResults on the Composer of a restart lambda (ScreenLambda2 kind 0). */
fun drawSearchResults(navController: NavController, data: Data?, paddingValues: PaddingValues, query: String, composer: Composer, changed: Int) =
    runComposable(composer, changed) { SearchScreens.drawSearchResults(navController, data, paddingValues, query) }

/** StateFlow's update of its value from any state (its private updateState(null, value)): the value's setter. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.m(expected: Any?, value: T) {
    this.value = value
}

/** Data's shared empty value, which its companion keeps private: Data.empty(). */
val cz.ixderen.arthur.data.model.local.Data.Companion.empty: Data get() = cz.ixderen.arthur.data.model.local.Data.empty<Any?>()

/** A prediction's row (app.map3.SearchOptionItem) in the compiled call's form; set bits 1 and 4 of [defaults] keep the default modifier and icon. */
fun PlaceSuggestionItem(modifier: Modifier?, text: String, icon: Int, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer, 0) {
        if (defaults and 4 != 0) SearchOptionItem(modifier ?: Modifier, text, onClick = onClick)
        else SearchOptionItem(modifier ?: Modifier, text, icon, onClick)
    }

/** A prediction's click: hands it to the search's view model to load its place (PredictionClickLambda). */
fun PredictionClickAction(viewModel: app.map3.SearchViewModel, prediction: PlaceAutocompleteResponse.Prediction): () -> Unit =
    PredictionClickLambda(SearchForLocationReference(viewModel), prediction)

/** The search's top bar (SearchComposables.drawTopBar) under the made-up holder a restart lambda (ScreenLambda kind 0) calls it by. */
object ReferenceScreens {
    fun LandscapeHintDialogRow(query: String, onQueryChange: Function1<*, *>, navController: NavController, composer: Composer, changed: Int) =
        SearchComposables.drawTopBar(query, onQueryChange, navController, composer, changed)
}

/** A query's handler (QueryChangeHandler) on the states that a restart lambda (ScreenLambda kind 0) holds without their type arguments. */
@Suppress("UNCHECKED_CAST")
fun StateLambda(query: MutableState<*>, flag: MutableState<*>, queryTime: androidx.compose.runtime.MutableLongState, kind: Int) =
    QueryChangeHandler(query as MutableState<Any?>, flag as MutableState<Any?>, queryTime, kind)

/** The feed's category pick (app.feed.CategoryFilterApplier.run) as the suspend block a restart lambda (ScreenLambda kind 16) launches; [continuation] is the compiled constructor's, unused. */
fun CategoryFilterApplier(
    targetId: Int, list: androidx.compose.foundation.lazy.LazyListState, viewModel: app.feed.HomeTabViewModel,
    category: cz.ixderen.arthur.data.model.Category, selection: androidx.compose.runtime.MutableIntState, continuation: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { app.feed.CategoryFilterApplier(targetId, list, viewModel, category, selection).run() }

// The names under which ActionInvoker's bound references reach the view models and repositories.

/** A view model's repositories. */
val app.navigation.AppViewModel.repositories: app.repo.RepositoryHolder get() = repoContainer

/** Forgets the cache entry [key] (removeCacheEntry). */
fun app.navigation.AppViewModel.clearCache(key: String) = removeCacheEntry(key)

/** The user's location (locationDataFlow). */
fun app.navigation.AppViewModel.locationState() = locationDataFlow

/** Keeps [state] at each value [flow] emits (bindSource). */
fun app.navigation.AppViewModel.load(state: kotlinx.coroutines.flow.MutableStateFlow<Data>, flow: kotlinx.coroutines.flow.Flow<Data>) =
    collectInto(state, flow)

/** cachedFlow with a suspend call in its compiled form (app.dispatch's request). */
fun app.cache.ApiRepo.cached(key: String, cacheConfig: cz.ixderen.arthur.data.cache.CacheConfig, call: Any) =
    request(key, cacheConfig, call)

/** The repository's reporting API, and its service. */
val app.cache.DataRepository.api: network.ReportingApi get() = reportingApi
fun network.ReportingApi.bugReportService() = getService()

/**
 * The profile repository's two bound references (AppViewModel's myProfileDetail and followRequests
 * sources): the signed-in user's "my_profile_v2_detail" and the follow requests.
 */
fun app.cache.ProfileCacheRepository.refreshDetails() = observeMyProfileV2()
fun app.cache.ProfileCacheRepository.refreshProfile() = observeFollowRequests()

/** The AR view's restart: forgets the altitude answer so that the next read asks again (refreshAltitude). */
fun app.ar.ArViewModel.restart() = refreshAltitude()

/** The bound reference to popBackStackSafely (ComposableContentLambda's tag 9 back), references.BoundReference. */
typealias PopBackStackReference = references.BoundReference

// ScreenLambda2's dropdown (its else kind): an item of any data.

typealias DropDownSelectionItem = cz.ixderen.arthur.data.model.local.DropDownSelectionItem<*>

// UiActionLambda's kind 3 (app.dispatch): the callback that it hands an offset on to.
typealias OffsetCallback = (Float) -> Unit

/** A float state's value and its setter, and an int state's setter (MultiLambda's id 9, a slider's change). */
fun androidx.compose.runtime.MutableFloatState.k(): Float = floatValue
fun androidx.compose.runtime.MutableFloatState.l(value: Float) { floatValue = value }
fun androidx.compose.runtime.MutableIntState.l(value: Int) { intValue = value }

// ComposableContentLambda's tag 13: its action's alignment (foundation's internal HorizontalAlignElement, which the public ColumnScope.align makes) and its data's flag.

fun HorizontalAlignElement(alignment: androidx.compose.ui.Alignment.Horizontal): androidx.compose.ui.Modifier =
    app.ui.modifiers.ModifierExtensions.columnAlign(androidx.compose.ui.Modifier, alignment)

val Data.isActionButtonSingleTimeVisible: Boolean get() = isActionButtonSingleTimeVisible()
