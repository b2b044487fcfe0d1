package app.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.resultutil.AppScreens
import com.google.android.gms.maps.model.LatLng

/**
 * A map around [latLng] with its pin, until dismissed: the first game point's bottom sheet that the
 * first commit holds (AppScreens.firstGamePointBottomSheet: the map, and a button that closes it).
 */
@Composable
fun LocationMapDialog(latLng: LatLng, onDismiss: () -> Unit) =
    AppScreens.firstGamePointBottomSheet(latLng, onDismiss, currentComposer, 0)
