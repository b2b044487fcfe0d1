package app.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

/**
 * Opens Google Maps' directions from the user to the event (the event detail's location card);
 * moved out of app.ui.compose.MultiActionLambda's kind 7, which calls it.
 */
class EventDirectionsAction(
    val userMarker: Location,
    val marker: ObjectEventV2,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Each part is appended only when its coordinates are present. With only a valid
        // user position, the URI ends in "&" with no destination.
        var uri = "http://maps.google.com/maps?"
        if (userMarker.isValidLatLng()) uri += "saddr=${userMarker.latitude},${userMarker.longitude}&"
        if (marker.latitude != null && marker.longitude != null) uri += "daddr=${marker.latitude},${marker.longitude}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        val chooser = Intent.createChooser(intent, context.getString(R.string.select3))
        context.startActivity(chooser)
    }
}
