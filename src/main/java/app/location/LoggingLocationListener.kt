/*
 * Location listener that writes each callback to the debug log and forwards every fix, converted
 * with Location.fromAndroidLocation, to the tracker's onLocationUpdate, so all three tracker flows
 * and the refresh check see it.
 */
package app.location

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.util.Log

class LoggingLocationListener(
    private val tracker: LocationTracker
) : LocationListener {
    @Override
    override fun onFlushComplete(flushCode: Int) {
        Log.d("alex", "Flush complete $flushCode")
    }

    @Override
    override fun onLocationChanged(locations: MutableList<Location>) {
        // Batched fixes are forwarded one at a time in list order, each running the full update
        // and refresh check.
        locations?.forEach {
            onLocationChanged(it)
        }
    }

    @Override
    override fun onLocationChanged(location: Location) {
        cz.ixderen.arthur.data.model.local.Location.fromAndroidLocation(location).also {
            Log.d("alex", "update from listener ${it.latLngString()}")
            tracker.onLocationUpdate(it)
        }
    }

    @Override
    override fun onProviderDisabled(provider: String) {
        Log.d("alex", "provider disabled: $provider")
    }

    @Override
    override fun onProviderEnabled(provider: String) {
        Log.d("alex", "provider enabled: $provider")
    }

    @Override
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        Log.d("alex", "provider: $provider $status $extras")
    }
}
