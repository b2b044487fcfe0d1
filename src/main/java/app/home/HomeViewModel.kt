/*
 * Holds the home filters as a state flow and writes them to the settings store. The constructor
 * seeds filtersState with a default HomeFilters and starts LoadFiltersCoroutine in viewModelScope.
 * saveFilters writes each filter under its own preference key. setDefaultFilters launches
 * ResetFiltersCoroutine, which saves the default filters through saveFilters.
 */
@file:Suppress("UNCHECKED_CAST")

package app.home

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.location.ThemeSettings
import cz.ixderen.arthur.data.model.local.HomeFilters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow as MutableFlowValue
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.repo.RepositoryHolder as RepoContainer
import app.navigation.AppViewModel as BaseViewModel

class HomeViewModel : BaseViewModel {
    val filtersState: MutableFlowValue<HomeFilters>

    constructor(application: Application, repoContainer: RepoContainer) : super(application, repoContainer) {
        // filtersState is assigned before the launch because viewModelScope starts coroutines on
        // the immediate main dispatcher, so the load block, which receives this view model, may
        // begin running before this constructor returns.
        val initialState = MutableFlowValue(HomeFilters())
        filtersState = initialState
        viewModelScope.launch(block = LoadFiltersCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Stores [filters] in the settings store, a filter that is not set as -1; the collection that
     * LoadFiltersCoroutine started then brings them into filtersState.
     */
    fun saveFilters(filters: HomeFilters, continuation: Continuation<*>): Any? = suspend {
        // The edit runs in a suspend block started on the caller's continuation. This returns
        // COROUTINE_SUSPENDED while the edit is pending, and the caller's state machine is resumed
        // when it finishes.
        repoContainer.settingsStorage.getSettings().edit { prefs ->
            prefs[ThemeSettings.homeFilterRadiusKey] = filters.placeRadius ?: -1
            prefs[ThemeSettings.homeFilterActionsKey] = filters.actionFilter ?: -1
            prefs[ThemeSettings.homeFilterTrackDifficultyKey] = filters.trackDifficultly ?: -1
            prefs[ThemeSettings.homeFiltersPlacesCategoryIdKey] = filters.placesCategoryId ?: -1
            prefs[ThemeSettings.homeFiltersActionsCategoryIdKey] = filters.actionsCategoryId ?: -1
            prefs[ThemeSettings.homeFiltersTracksCategoryIdKey] = filters.tracksCategoryId ?: -1
        }
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** The reset label of the filters screen: stores the default filters. */
    fun setDefaultFilters() {
        // Returns at once and the reset is saved later; a second tap launches another independent
        // save.
        viewModelScope.launch(block = ResetFiltersCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
