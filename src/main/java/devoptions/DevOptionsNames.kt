// Maps the compiled build's made-up names of the developer options' view model and its members onto
// the tree's classes: app.debug.DetailViewModel and the repositories' members they stand for.
package devoptions

import android.content.SharedPreferences
import app.debug.DebugContent
import app.debug.DetailViewModel
import app.location.AuthPreferences
import app.location.LocationTracker
import app.repo.RepositoryHolder
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.navigation2.NavController
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DeveloperOptions
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.flow.MutableStateFlow

typealias DevOptionsViewModel = DetailViewModel

val RepositoryHolder.locationSource: LocationTracker get() = locationRepo
val RepositoryHolder.preferenceStore: AuthPreferences get() = preferencesRepo

/** The location the lists are sorted by. */
val LocationTracker.location: MutableStateFlow<Location> get() = listLocation

/** The preferences that outlive a session (API_URL among them). */
val AuthPreferences.preferences: SharedPreferences get() = persistentPrefs

/** The device's own last fix. */
fun DevOptionsViewModel.deviceLocation(): MutableStateFlow<Location> = repoContainer.locationRepo.globalLocation

/** The location the AR view places things around. */
fun DevOptionsViewModel.simulatedLocation(): MutableStateFlow<Location> = repoContainer.locationRepo.arLocation

/** The signed-in user's profile (its roles decide what the screen offers). */
val DevOptionsViewModel.data: MutableStateFlow<Data<*>> get() = myProfileDetail

/** The developer options' body under their top bar: DebugContent with the screen's values. */
class DevOptionsBody(
    private val onEnabledChange: (Boolean) -> Unit,
    private val options: DeveloperOptions?,
    private val data: Data<*>?,
    private val location: Location?,
    private val listLocation: Location?,
    private val arLocation: Location?,
    private val onReset: () -> Unit,
    private val isDefaultApi: Boolean,
    private val onApiSwitch: () -> Unit,
    private val navController: NavController,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runComposable(composer, 0) {
        DebugContent(
            padding, onEnabledChange, options ?: DeveloperOptions.default, data ?: Data.empty<Any>(),
            location ?: Location.Unknown, listLocation ?: Location.Unknown, arLocation ?: Location.Unknown,
            onReset, isDefaultApi, onApiSwitch, navController,
        )
    }
}
