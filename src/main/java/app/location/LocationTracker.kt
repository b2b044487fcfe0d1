/*
 * Collects device location and fans each fix out into three state flows: globalLocation always
 * takes it, while listLocation and arLocation take it only while their current value is unusable.
 * fetchLocation asks the fused provider for one fix, falls back to the last known GPS fix, and
 * passes the result to onLocationUpdate, which LoggingLocationListener also calls. When the device
 * has moved far from the list location, the shared otherRefresh flag is set so lists can be
 * reloaded.
 */
package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.TaskExecutors
import cz.ixderen.arthur.data.model.local.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.cancellation.CancellationException
import android.location.Location as TransformedLocation

class LocationTracker(
    private val context: Context,
    private val refreshListRequiredRepo: RefreshRequests
) {
    /**
     * Created lazily on the first fetchLocation and reused afterwards; it stays null if creation
     * throws ApiException, and then only the last known GPS fix is used.
     */
    private var locationClient: FusedLocationProviderClient? = null
    private var started = false

    // Location used for browsing lists of items
    val listLocation = MutableStateFlow<Location>(Location.Unknown)

    // Latest location reported by any source
    val globalLocation = MutableStateFlow<Location>(Location.Unknown)

    // Location used for AR, only replaced while it is not valid for AR
    val arLocation = MutableStateFlow<Location>(Location.Unknown)
    /**
     * The same flow object as arLocation, not a copy; reads and writes through either name are
     * shared.
     */
    val arLocationAlias = arLocation

    /**
     * Checked only once at construction, so a later grant is not reflected here.
     */
    val hasPermission = MutableStateFlow(hasLocationPermission())

    /**
     * Throws a NullPointerException at construction if the service is unavailable.
     */
    val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)!!

    private val loggingListener = LoggingLocationListener(this)
    val locationListener = GpsLocationListener(this)

    private val listeners = ArrayList<LocationListener>()

    /** The home tabs' refresh requests (app.feed.ListRefreshRequest), each added once. */
    @JvmField val notifiers = ArrayList<Any>()

    /**
     * Suspends until one fix is found or the attempt fails; without location permission it returns
     * at once and no flow changes.
     */
    suspend fun fetchLocation(priority: Boolean) {
        val locationPermission = hasLocationPermission()
        if (!locationPermission) {
            return
        }
        var locationResult: TransformedLocation? = null
        try {
            if (locationClient == null) {
                try {
                    locationClient = LocationServices.getFusedLocationProviderClient(context)
                } catch (e: ApiException) {
                    e.printStackTrace()
                }
            }
            val client = locationClient
            if (client != null) {
                val p = if (priority) Priority.PRIORITY_HIGH_ACCURACY else Priority.PRIORITY_BALANCED_POWER_ACCURACY
                // A cached fix up to 10 seconds old may be returned instead of a fresh one.
                val req = CurrentLocationRequest.Builder().setMaxUpdateAgeMillis(10000L).setPriority(p).build()
                val task = client.getCurrentLocation(req, null)
                if (task != null) {
                    // Bridges the Task to the coroutine: success resumes with the result, which
                    // may be null, and failure resumes with the exception that the catch below
                    // logs.
                    locationResult = suspendCancellableCoroutine { continuation ->
                        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { continuation.resume(it) }
                        task.addOnFailureListener { continuation.resumeWithException(it) }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not swallowed by the general
            // catch.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (locationResult == null) {
            checkEmulatorProduct()
            // Fall back to the last known GPS fix
            locationResult = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        }
        locationResult?.also {
            onLocationUpdate(Location.fromAndroidLocation(it))
        }
    }

    /**
     * Example: the list location is valid and not chosen by the user, and the new fix is 250 m
     * away and not at the same place, so otherRefresh is set; at 150 m nothing is signalled.
     */
    fun onLocationUpdate(newLocation: Location.Success) {
        globalLocation.value = newLocation
        if (!listLocation.value.isValidLatLng()) {
            Log.d("alex", "new List location ${newLocation.latLngString()}")
            listLocation.value = newLocation
        }
        // Replaced only when the old AR fix is unusable and the new one is usable, so a good AR
        // fix is kept.
        if (!arLocationAlias.value.isValidForAr() && newLocation.isValidForAr()) {
            arLocation.value = newLocation
        }
        // globalLocation now holds newLocation, so both checks compare the new fix with the list
        // location.
        val isOnSamePlace = listLocation.value.isAtSamePlace(globalLocation.value)
        val distance = listLocation.value.distanceBetween(globalLocation.value)

        // A list location picked by the user never triggers a refresh offer.
        val isByMap = listLocation.value.isFromUser
        if (distance >= 200f && !isOnSamePlace && !isByMap) {
            // Moved 200 m or more away from the list location: offer a hard refresh
            Log.d(
                "alex", "offering hard refresh\n" +
                        "transformed: ${newLocation.latLngString()}\n" +
                        "list:  ${listLocation.value.latLngString()}\n" +
                        "glob:  ${globalLocation.value.latLngString()}"
            )

            // Throws if otherRefresh was never assigned on the RefreshRequests instance.
            refreshListRequiredRepo.otherRefresh!!.value = true
        }
    }

    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        @SuppressLint("ObsoleteSdkInt")
        fun checkEmulatorProduct() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The result is not used
                Build.PRODUCT.startsWith("sdk_gphone64", true)
            }
        }
    }
}
