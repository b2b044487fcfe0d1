package app.maps

import androidx.compose.runtime.Composer
import app.compose.runComposable
import app.location.LocationMapDialog
import com.google.android.gms.maps.model.LatLng

/* Maps the compiled build's made-up holder of package app.maps (ScreenParts) onto the tree's screen parts. */
object ScreenParts {
    /** A location's map (LocationMapDialog, until [onClick] dismisses it) in the compiled form that its restart lambda calls. */
    fun locationItem(location: LatLng, onClick: kotlin.jvm.functions.Function0<Unit>, composer: Composer, changed: Int) =
        runComposable(composer, changed) { LocationMapDialog(location) { onClick.invoke() } }

    /** [content] in the menu of a drop-down (app.dropdown.DropdownContent), in the compiled form that ComposeLambda's case 14 restarts. */
    fun scopedContent(state: app.dropdown.DropdownState, content: @androidx.compose.runtime.Composable () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.dropdown.DropdownContent(state, content) }
}
