package app.location

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.game.launch.MapPinSetupAction
import app.map.MapComposables
import com.google.android.gms.maps.model.LatLng

/** A map around [latLng] with its pin (MapPinSetupAction), movable, until dismissed. */
@Composable
fun LocationMapDialog(latLng: LatLng, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        MapComposables.pointMap(Modifier.fillMaxWidth().aspectRatio(0.75f), latLng.latitude, latLng.longitude, MapPinSetupAction(latLng), true, 12.0)
    }
}
