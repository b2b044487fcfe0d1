package L2

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.valueOf

// Maps the compiled build's shrunk names of lifecycle-viewmodel-compose (package L2) onto its public API.

object b {
    /** LocalViewModelStoreOwner.current on the composer that hand-driven code holds. */
    fun a(composer: Composer): ViewModelStoreOwner? = valueOf(composer) { LocalViewModelStoreOwner.current }
}
