package K9

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.compose.runComposable
import app.game.launch.MapPinSetupAction
import app.map.MapComposables
import com.google.android.gms.maps.model.LatLng
import cz.ixderen.arthur.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Written from its caller, because the compiled build's body is not in the tree: the content of the
// first game point's bottom sheet (app.resultutil.AppScreens.firstGamePointBottomSheet), K9.d_2.

/**
 * The game's first point on a map with its pin, and a button that closes the sheet: the sheet hides,
 * then [onDismissed] runs. [bottomInset] (the navigation bar's height) stays clear below.
 */
@OptIn(ExperimentalMaterial3Api::class)
class d_2(
    private val padding: PaddingValues,
    private val bottomInset: Dp,
    private val firstGamePoint: LatLng,
    private val context: Context,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismissed: () -> Any?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) = runComposable(composer, 0) {
        MapComposables.pointMap(
            Modifier.fillMaxWidth().aspectRatio(0.75f), firstGamePoint.latitude, firstGamePoint.longitude,
            MapPinSetupAction(firstGamePoint), true, 12.0
        )
        TextButton({ scope.launch { sheetState.hide() }.invokeOnCompletion { onDismissed() } }) { Text(stringResource(R.string.close)) }
        Spacer(Modifier.height(bottomInset))
    }
}
