package app.home

import android.app.Application
import cz.ixderen.arthur.data.model.local.HomeFilters
import flows.MutableFlowValue
import flows.StateFlows
import repos.RepoContainer
import viewmodels.BaseViewModel

/**
 * Holds the filters as a mutable flow value, starting from a default HomeFilters until a new value
 * is written.
 */
class HomeViewModel : BaseViewModel {
    val filtersState: MutableFlowValue<HomeFilters>

    constructor(application: Application, repoContainer: RepoContainer) : super(application, repoContainer) {
        val initialState = StateFlows.mutable(HomeFilters())
        filtersState = initialState
    }
}
