/*
 * Receives platform location updates and writes each accepted fix straight into the tracker's AR
 * location as a non-user Location.Success. Unlike LoggingLocationListener it bypasses
 * onLocationUpdate, so the global and list locations are not touched.
 */
package app.location

import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import cz.ixderen.arthur.data.model.local.Location
import android.location.Location as TransformedLocation

class GpsLocationListener(
    private val tracker: LocationTracker
) : LocationListener {
    /**
     * Read once when the listener is built; later changes to the AR location do not update it.
     */
    val provider = tracker.arLocationAlias.value.provider

    @Override
    override fun onFlushComplete(flushCode: Int) {
    }

    @Override
    override fun onLocationChanged(locations: MutableList<TransformedLocation>) {
        // Batched fixes are handled one by one in list order, so the last accepted one is what
        // remains.
        locations?.forEach {
            onLocationChanged(it)
        }
    }

    @Override
    override fun onLocationChanged(location: TransformedLocation) {
        // Once the current location came from GPS, ignore updates from other providers
        if (provider == LocationManager.GPS_PROVIDER && location.provider != LocationManager.GPS_PROVIDER) {
            return
        }
        // Overwrites the AR location even when the current one is already valid for AR.
        tracker.arLocation.value = Location.Success(
            latitude = location.latitude,
            longitude = location.longitude,
            altitude = location.altitude,
            provider = location.provider ?: "Unknown",
            isFromUser = false
        )
    }

    @Override
    override fun onProviderDisabled(provider: String) {
    }

    @Override
    override fun onProviderEnabled(provider: String) {
    }

    @Override
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }
}
