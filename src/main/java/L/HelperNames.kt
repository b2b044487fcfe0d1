package L

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import helpers.ComposeHelpers

/* Maps the compiled build's shrunk class L.e_2 onto the ComposeHelpers member that it names: x is createHiltViewModelFactory (hiltViewModel's factory). */
object e_2 {
    fun x(owner: ViewModelStoreOwner, composer: Composer) = ComposeHelpers.createHiltViewModelFactory(owner, composer)
}
