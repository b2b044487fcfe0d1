/*
 * Converts latitude, longitude and altitude into earth-centred earth-fixed (ECEF) coordinates on
 * the WGS84 ellipsoid. It also rotates the ECEF difference between two points into the east,
 * north, up frame of the current location. ECEF positions come from locationToEcefInto, which
 * fills the caller's array, or from locationToEcef, which allocates a new one; both are then
 * passed to ecefToEnu. All results are floats, whose step near Earth's radius of about 6.4 million
 * metres is 0.5 m.
 */
package cz.ixderen.argame.ar

import android.location.Location
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object LocationHelper {
    @JvmStatic
    fun ecefToEnu(currentLocation: Location, ecefCurrentLocation: FloatArray, ecefPOIPosition: FloatArray, outArray: FloatArray) {
        val lat = Math.toRadians(currentLocation.latitude)
        val lon = Math.toRadians(currentLocation.longitude)
        val cosLat = cos(lat).toFloat()
        val sinLat = sin(lat).toFloat()
        val cosLon = cos(lon).toFloat()
        val sinLon = sin(lon).toFloat()

        // The vector is current minus POI; outArray receives its east, north and up components and
        // must hold at least four elements.
        val x = ecefCurrentLocation[0] - ecefPOIPosition[0]
        val y = ecefCurrentLocation[1] - ecefPOIPosition[1]
        val z = ecefCurrentLocation[2] - ecefPOIPosition[2]

        outArray[0] = -sinLon * x + cosLon * y
        outArray[1] = -sinLat * cosLon * x - sinLat * sinLon * y + cosLat * z
        outArray[2] = cosLat * cosLon * x + cosLat * sinLon * y + sinLat * z
        outArray[3] = 1f // Homogeneous
    }

    @JvmStatic
    fun locationToEcefInto(location: Location, outArray: FloatArray) {
        val lat = Math.toRadians(location.latitude)
        val lon = Math.toRadians(location.longitude)
        val cosLat = cos(lat).toFloat()
        val sinLat = sin(lat).toFloat()
        val a = 6378137.0 // WGS84 major axis
        val e2 = 0.00669437999014 // WGS84 first eccentricity squared
        // q is the prime vertical radius a / sqrt(1 − e2·sin²lat); at the equator sinLat is 0, so
        // q equals a, and longitude 0 gives x = altitude + 6378137 and z = 0.
        val chi = sqrt(1 - e2 * sinLat * sinLat)
        val q = (a / chi).toFloat()
        val qcp = (location.altitude + q) * cosLat
        val x = (qcp * cos(lon).toFloat()).toFloat()
        val y = (qcp * sin(lon).toFloat()).toFloat()
        val z = ((location.altitude + q * (1 - e2)) * sinLat).toFloat()
        // Only the first three elements are written.
        outArray[0] = x
        outArray[1] = y
        outArray[2] = z
    }

    @JvmStatic
    fun locationToEcef(location: Location): FloatArray {
        // Constants from WGS84
        val a = 6378137.0 // major axis
        val e2 = 0.00669437999014 // first eccentricity squared
        val lat = Math.toRadians(location.latitude)
        val lon = Math.toRadians(location.longitude)
        val cosLat = cos(lat).toFloat()
        val sinLat = sin(lat).toFloat()
        val chi = sqrt(1 - e2 * sinLat * sinLat)
        val q = (a / chi).toFloat()
        val qcp = (location.altitude + q) * cosLat
        val x = (qcp * cos(lon).toFloat()).toFloat()
        val y = (qcp * sin(lon).toFloat()).toFloat()
        val z = ((location.altitude + q * (1 - e2)) * sinLat).toFloat()
        return floatArrayOf(x, y, z)
    }
}
