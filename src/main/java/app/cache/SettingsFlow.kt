package app.cache

import androidx.datastore.preferences.core.Preferences
import cz.ixderen.arthur.data.model.local.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A preferences store read as one model, chosen by [kind]: 0 the registration draft of
 * [RegistrationStore], 1 the app [Settings], 2 the [DeveloperOptions], 3 the [HomeFilters] of
 * [ThemeSettings]: FlowMapper's cases 0 to 3 map each stored state.
 */
class SettingsFlow(private val kind: Int, private val source: Flow<Preferences>) : Flow<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(FlowMapper(collector as FlowCollector<Any?>, kind))
    }
}
