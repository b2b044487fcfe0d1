/*
 * Starts AR input: it sets the system bar colour, registers the orientation tracker for
 * rotation-vector and magnetic-field sensors, and reports any that fail through the status
 * callback. When a gps provider exists and permission is held, it restarts location updates on the
 * repository's listener; with no gps provider it marks location unavailable instead.
 */
package app.ar

import S8.CanvasDrawing
import W0.g
import W0.s_2
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import androidx.compose.runtime.MutableState
import app.R
import app.state.SystemBarsController

class SensorLocationStarter(
    private val systemBarController: SystemBarsController,
    private val orientationTracker: OrientationTracker,
    private val viewModel: ArViewModel,
    private val isLocationAvailable: MutableState<Boolean>,
) {
    fun start() {
        CanvasDrawing.setBarsColor(systemBarController, s_2.g, false)

        orientationTracker.run {
            val rotationVectorRegistered =
                sensorManager.registerListener(
                    this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                    SensorManager.SENSOR_DELAY_UI,
                )

            val magneticFieldRegistered =
                sensorManager.registerListener(
                    this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_NORMAL,
                )

            // registerListener returns false when getDefaultSensor finds no such sensor; if both
            // are missing the message lists ROTATION_VECTOR TYPE_MAGNETIC_FIELD, and if only the
            // magnetic one is missing it gets a leading space.
            if (!rotationVectorRegistered || !magneticFieldRegistered) {
                val missingSensors =
                    buildString {
                        if (!rotationVectorRegistered) append("ROTATION_VECTOR")
                        append(" ")
                        if (!magneticFieldRegistered) append("TYPE_MAGNETIC_FIELD")
                    }

                val errorMessage = context.getString(R.string.sensor_registration_failed, missingSensors)

                statusCallback.invoke(errorMessage)
            }
        }

        viewModel.repoContainer.let { appViewModel ->
            if ("gps" in appViewModel.locationRepo.locationManager.allProviders) {
                val locationRepo = appViewModel.locationRepo
                // Without permission no updates are requested and isLocationAvailable is left as
                // it is.
                if (locationRepo.hasLocationPermission()) {
                    val locationListener = locationRepo.locationListener
                    // Removing the listener first clears its earlier provider registrations before
                    // the requests are made again.
                    locationRepo.locationManager.removeUpdates(locationListener)
                    // The fused provider is public from API 31, so older devices get gps updates
                    // alone; a minimum distance of 0 means updates follow time only, every 30 s
                    // for fused and every 1 s for gps.
                    if (Build.VERSION.SDK_INT >= 31) {
                        locationRepo.locationManager.requestLocationUpdates("fused", 30000L, 0f, locationListener)
                    }
                    locationRepo.locationManager.requestLocationUpdates("gps", 1000L, 0f, locationListener)
                }
            } else {
                isLocationAvailable.value = false
            }
        }
    }
}
