package Ia

import androidx.compose.runtime.Composer
import app.compose.runComposable
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DataError
import kotlinx.coroutines.CoroutineScope
import ui.photoedit.DataEffects

/* Maps the compiled build's shrunk class Ia.i_2 onto the app's data effects (ui.photoedit.DataEffects). */
object i_2 {
    /** dataStateEffect(data, onError). */
    @Suppress("UNCHECKED_CAST")
    fun b(data: Data<*>?, onError: Any, composer: Composer, changed: Int) =
        runComposable(composer, 0) { DataEffects.dataStateEffect(data, onError as suspend CoroutineScope.(DataError?) -> Unit) }
}

// ---- app.resultutil.AppScreens' first game point sheet: the window insets that the sheet keeps
// clear, none (its content adds the navigation bar's height itself).

val i_2.a: androidx.compose.foundation.layout.WindowInsets get() = androidx.compose.foundation.layout.WindowInsets(0, 0, 0, 0)

/** A result's effect: [onSuccess] once [data] succeeds (ui.photoedit.DataEffects.onData). */
object DataStateEffect {
    fun Observe(data: Data<*>?, onSuccess: Any, showError: Boolean, composer: Composer, changed: Int, defaults: Int) =
        DataEffects.onData(data, onSuccess, showError, composer, changed, defaults)
}

// ---- app.resultutil.AppScreens' dataScreen and mainScreen.

/** A result's effect: [onSuccess] once [data] succeeds (ui.photoedit.DataEffects.onData). */
fun i_2.a(data: Data<*>?, onSuccess: Any, showError: Boolean, composer: Composer, changed: Int, defaults: Int) =
    DataEffects.onData(data, onSuccess, showError, composer, changed, defaults)
