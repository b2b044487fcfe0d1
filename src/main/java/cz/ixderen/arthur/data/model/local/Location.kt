package cz.ixderen.arthur.data.model.local

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng

/**
 * Represents a location as:
 * - [Success] - Location was successfully retrieved
 * - [Unknown] - Location was not retrieved or is unknown
 */
@Keep
sealed class Location(
  /**
   * Is location set by the user?
   */
  open val isFromUser: Boolean,
  open val latitude: Double,
  open val longitude: Double,
  open val altitude: Double,
  open val provider: String
) {

  // Evaluated once during construction
  private val validLatLng: Boolean = latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE

  /**
   * Is appropriate for AR use?
   */
  fun isValidForAr(): Boolean {
    // Altitude must also differ from the Double.MIN_VALUE sentinel used by Unknown; valid latitude
    // and longitude alone are not enough for AR.
    return validLatLng && altitude != Double.MIN_VALUE
  }

  /**
   * Do both latitude AND longitude have real values?
   */
  fun isValidLatLng(): Boolean {
    return validLatLng
  }

  /**
   * Latitude and longitude as String
   */
  fun latLngString(): String {
    return "$latitude, $longitude"
  }

  /**
   * Returns [LatLng] representation.
   */
  fun toLatLng(): LatLng {
    return LatLng(latitude, longitude)
  }

  /**
   * Distance between two [Location] in meters.
   */
  fun distanceBetween(other: Location): Float {
    // Only latitude and longitude are copied, so altitude never affects the result, and neither
    // side is checked for validity first.
    val genericLocationA = android.location.Location("")
    genericLocationA.latitude = this.latitude
    genericLocationA.longitude = this.longitude

    val genericLocationB = android.location.Location("")
    genericLocationB.latitude = other.latitude
    genericLocationB.longitude = other.longitude

    return genericLocationA.distanceTo(genericLocationB)
  }

  /**
   * Returns whether location is the same as in [other] object.
   *
   * Only latitude and longitude are compared.
   */
  fun isAtSamePlace(other: Location): Boolean {
    // Invalid coordinates never match, so Unknown is not at the same place even as itself.
    if (!validLatLng || !other.isValidLatLng()) {
      return false
    }

    // Exact double equality with no tolerance: any difference, however tiny, counts as a different
    // place.
    val isSameLatitude = this.latitude == other.latitude
    val isSameLongitude = this.longitude == other.longitude

    return isSameLatitude && isSameLongitude
  }

  /**
   * Successfully retrieved location.
   */
  @Keep
  data class Success(
    override val latitude: Double,
    override val longitude: Double,
    override val altitude: Double,
    override val provider: String,
    override val isFromUser: Boolean
  ) : Location(
    isFromUser = isFromUser,
    latitude = latitude,
    longitude = longitude,
    altitude = altitude,
    provider = provider
  ) {

    companion object {

      /**
       * Provides Success object with coordinates but without any additional data.
       */
      fun atCoordinates(
        latitude: Double,
        longitude: Double
      ): Success {
        // Altitude 0.0 is not the sentinel, so the result passes isValidForAr.
        return Success(
          latitude = latitude,
          longitude = longitude,
          altitude = 0.0,
          provider = "",
          isFromUser = false
        )
      }
    }
  }

  /**
   * Location unknown.
   */
  @Keep
  data object Unknown : Location(
    isFromUser = false,
    latitude = Double.MIN_VALUE,
    longitude = Double.MIN_VALUE,
    altitude = Double.MIN_VALUE,
    provider = "NONE"
  )

  companion object {

    /**
     * Generates [Success] from its generic Android counterpart.
     */
    fun fromAndroidLocation(
      androidLocation: android.location.Location
    ): Success {
      // A null provider is replaced so provider stays non-null; platform locations are never
      // marked as set by the user.
      return Success(
        latitude = androidLocation.latitude,
        longitude = androidLocation.longitude,
        altitude = androidLocation.altitude,
        provider = androidLocation.provider ?: "Unknown",
        isFromUser = false
      )
    }
  }
}
