/*
 * Base activity for AR screens that shows the back-camera preview, smooths rotation-vector
 * readings into a rotation matrix, multiplies it by a perspective projection and passes the result
 * to subclasses through onOrientationUpdated. It also tracks GPS fixes and, after the first fix,
 * asks the server once for an altitude that then replaces the GPS altitude. onCreate asks for
 * camera permission, and location permission is requested only after the camera is granted.
 * onResume registers the location and sensor listeners and onPause removes them. The matrices in
 * the companion object are shared by every instance of every subclass.
 */
package app.arview

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.location.LocationManager
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import app.dialog.MessageDialog
import app.game.GameActivity
import app.location3.DebugFlags
import app.game2.GameMapViewModel
import app.request.handleRequest
import app.util.dpToPx
import cz.ixderen.argame.R
import cz.ixderen.argame.service.ArGameService
import cz.ixderen.argame.ui.content.ar.ArDebugLayout
import java.text.MessageFormat
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * The cast lets a subclass pass its own view model class while this class stays typed on
 * ArGameViewModel. Subclasses supply debugLayout and onOrientationUpdated.
 */
@Suppress("UNCHECKED_CAST")
abstract class ArSensorActivity(layoutId: Int, reference: KClass<out ArGameViewModel>) :
    GameActivity<ArGameViewModel>(layoutId, reference as KClass<ArGameViewModel>), android.hardware.SensorEventListener, android.location.LocationListener {

    @Volatile var pitch = 0f
    @Volatile var azimuth = 0f
    @Volatile var roll = 0f
    /**
     * Becomes true once the preview has a measured size. Until then projectionMatrix is all zeros,
     * so the matrix passed to subclasses is all zeros too.
     */
    var projectionInitialized = false

    var gameMapViewModel: GameMapViewModel? = null
    /**
     * Used as a stack: onCreate pushes the current panel's definedPanelsBefore when it is present.
     */
    val panelHistory = java.util.ArrayDeque<cz.ixderen.argame.data.model.response.GameConfigurationData.GamePanel>()


    val cameraPermission = Manifest.permission.CAMERA
    val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION

    private val orientationAngles = FloatArray(3)

    private val previewView: PreviewView by lazy {
        findViewById<PreviewView>(R.id.camera_preview)!!
    }

    /**
     * Double.MIN_VALUE is the marker for "no server altitude yet", and onLocationChanged checks
     * for it.
     */
    protected var serverAltitude = Double.MIN_VALUE

    companion object {
        /**
         * These are column-major 4×4 arrays, as android.opengl.Matrix uses. viewMatrix is public
         * and is set once, to a camera at the origin looking down -Z with Y up.
         */
        val viewMatrix = FloatArray(16)
        private val rotationMatrix = FloatArray(16)
        private val projectionMatrix = FloatArray(16)
        private val mvpMatrix = FloatArray(16)
        private val remappedRotationMatrix = FloatArray(16)
    }

    /**
     * Holds copies of the most recent rotation vectors, capped at 15 by onSensorChanged.
     */
    private val rotationSamples = ArrayList<FloatArray>()

    /**
     * Only updates the debug text, and only when the debug layout is enabled. Any other status
     * code shows "Unknown status".
     */
    final override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        if (DebugFlags.developerConfig.showArDebugLayout) {
            debugLayout.sensorAccuraccyText.text = "Přesnost senzorů: " + when (accuracy) {
                SensorManager.SENSOR_STATUS_ACCURACY_LOW -> "Low accuracy"
                SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> "Hight accuracy"
                SensorManager.SENSOR_STATUS_NO_CONTACT -> "No Contact"
                SensorManager.SENSOR_STATUS_UNRELIABLE -> "Unreliable"
                SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> "Medium accuracy"
                else -> "Unknown status"
            }
        }
    }

    /**
     * Moves the debug layout below the top inset and keeps its bottom padding. For example, a 24
     * px top inset gives 4 dp plus 24 px of top padding.
     */
    override fun onApplyInsets(topInsets: Insets, bottomInsets: Insets, original: WindowInsetsCompat) {
        val view: View = debugLayout
        val top = 4.dpToPx + topInsets.top
        view.setPadding(20.dpToPx, top, 20.dpToPx, view.paddingBottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An id of -1 is marked when there is no current panel.
        state.markPanelVisited(gamePanel?.id ?: -1)
        sensorManager = getSystemService(android.content.Context.SENSOR_SERVICE) as SensorManager
        // Activity result launchers have to be registered before the activity is started, which is
        // why this happens in onCreate. The result is routed to handleCameraPermission.
        cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted ->
            handleCameraPermission(permissionGranted)
        }
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
        // If the permission is already granted, the camera starts at once. Otherwise the prompt's
        // result reaches the same method through the launcher.
        val cameraPermissionGranted = ContextCompat.checkSelfPermission(this, cameraPermission) == PackageManager.PERMISSION_GRANTED
        if (cameraPermissionGranted) {
            handleCameraPermission(cameraPermissionGranted)
        } else {
            cameraPermissionLauncher.launch(cameraPermission)
        }
        RotationHandler(this).enable()
        if (DebugFlags.developerConfig.showArDebugLayout) {
            debugLayout.locationText.text = "Neznámá lokace"
            debugLayout.locationText.setTextColor(ContextCompat.getColor(this, R.color.md_amber_500))
            // The shown interval matches the 500 ms, 0 m request made in onResume.
            debugLayout.locationIntervalText.text = "Interval Lokace: " + 0.5 + " (seconds) " + 0.0 + " (meters)"
        }
        gamePanel?.definedPanelsBefore?.let {
            panelHistory.push(it)
        }
        // A null saved state compares unequal to false, so the hint is shown only when a saved
        // state exists and records the dialog as unseen.
        if (state.savedStateFlow.value?.landscapeDialogSeen == false) {
            val landscapeDialog = LandscapeHintDialog(this)
            landscapeDialog.setOnDismissListener { state.onLandscapeDialogDismissed() }
            landscapeDialog.show()
        }
    }

    /**
     * On grant, the preview is bound once the camera provider future completes, on the main
     * thread. unbindAll first drops any use cases bound by an earlier call. On denial, API 23+
     * shows the rationale dialog and asks again when it is dismissed, repeating until the user
     * grants or permanently refuses, in which case the activity finishes. Below API 23 it simply
     * asks again.
     */
    fun handleCameraPermission(permission: Boolean) {
        if (permission) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener({
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                val cameraProvider = cameraProviderFuture.get()
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview)
            }, ContextCompat.getMainExecutor(this))
            if (ContextCompat.checkSelfPermission(this, locationPermission) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= 23) {
                // Request code 0 is used for the location prompt.
                ActivityCompat.requestPermissions(this, arrayOf(locationPermission), 0)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                if (shouldShowRequestPermissionRationale(cameraPermission)) {
                    val dialog = MessageDialog(this, getString(R.string.permission_used_for_confirmation_photos))
                    dialog.setOnDismissListener { cameraPermissionLauncher.launch(cameraPermission) }
                    dialog.show()
                } else {
                    Toast.makeText(this, getString(R.string.camera_permission_denied), Toast.LENGTH_LONG).show()
                    finish()
                }
            } else {
                cameraPermissionLauncher.launch(cameraPermission)
            }
        }
    }

    var lastLocation: android.location.Location? = null

    /**
     * The first fix triggers a single server altitude request. The flag is set before launching,
     * so later fixes never send another request, even if this one fails. lastLocation is the
     * passed Location itself, so the altitude replacement below changes that object.
     */
    override fun onLocationChanged(location: android.location.Location) {
        val altitude = location.altitude
        lastLocation = location
        if (!locationRequestSent) {
            locationRequestSent = true
            // Ask the server once for the altitude of the first fix
            val viewModel = state
            val altitudeCallback = ::onServerAltitudeReceived
            viewModel.viewModelScope.launch {
                // The compiled success step, AltitudeLoader, hands the first result's elevation (or
                // null) to the callback.
                @Suppress("UNCHECKED_CAST")
                handleRequest(viewModel, { viewModel.getServerAltitude(location) }, AltitudeLoader(altitudeCallback, null) as suspend (Any?) -> Unit)
            }
        }
        // Example: GPS gives 312.4 and the server gives 298.0, so the used altitude is 298.0.
        // Before the server answers, 312.4 is used.
        if (serverAltitude != Double.MIN_VALUE) {
            lastLocation?.altitude = serverAltitude
        } else {
            lastLocation?.altitude = location.altitude
        }
        if (DebugFlags.developerConfig.showArDebugLayout) {
            // altitude was read before the overwrite, so the debug text shows the raw GPS value
            // next to the value actually used.
            debugLayout.locationText.text = "lat: " + lastLocation?.latitude + " " + "lng: " + lastLocation?.longitude + "\n" + "alt: " + altitude + "\nserver alt: " + serverAltitude + "\n" + "used alt: " + lastLocation?.altitude
            debugLayout.locationText.setTextColor(ContextCompat.getColor(this, R.color.green_500))
        }
    }

    /**
     * A null result leaves the previous value in place, so the GPS altitude keeps being used.
     */
    fun onServerAltitudeReceived(altitude: Double?) {
        if (altitude != null) {
            serverAltitude = altitude
        }
    }

    /**
     * Never reset, so each activity instance sends at most one altitude request.
     */
    var locationRequestSent = false


    lateinit var sensorManager: SensorManager

    /**
     * Receives the projection × rotation matrix and the orientation angles in radians. Both arrays
     * are reused on every event, so an implementation that keeps them must copy them.
     */
    abstract fun onOrientationUpdated(rotationMatrix: FloatArray, orientationAngles: FloatArray)
    abstract val debugLayout: ArDebugLayout

    /**
     * Only rotation-vector events are handled; magnetic-field events fall through the when and are
     * ignored.
     */
    final override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ROTATION_VECTOR -> {
                // Smooth over the last samples, starting over when the first component changes sign
                if (rotationSamples.size > 14) {
                    rotationSamples.removeAt(0)
                }
                rotationSamples.add(event.values.clone())
                // If any stored sample's first component has the opposite sign to the new one, the
                // history restarts from the new sample, so the average never mixes signs there. A
                // zero counts as neither sign.
                for (sample in rotationSamples) {
                    if ((event.values[0] > 0f && sample[0] < 0f) || (event.values[0] < 0f && sample[0] > 0f)) {
                        rotationSamples.clear()
                        rotationSamples.add(event.values.clone())
                        break
                    }
                }
                // Averages each component into event.values in place. The stored samples are
                // clones, so the history is unaffected. For example, 0.10, 0.20 and 0.30 average
                // to 0.20.
                for (i in event.values.indices) {
                    var sum = 0f
                    for (sample in rotationSamples) {
                        sum += sample[i]
                    }
                    event.values[i] = sum / rotationSamples.size
                }
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)


                // Runs once, on the first rotation event after the preview has been measured, using
                // its measured size at that moment. A 1920×1080 preview gives a ratio of about
                // 1.78, so the frustum spans x from -1.78 to 1.78, y from -1 to 1, and depth from
                // 1 to 100.
                if (!projectionInitialized && previewView.measuredWidth > 0 && previewView.measuredHeight > 0) {
                    projectionInitialized = true
                    val ratio = previewView.measuredWidth.toFloat() / previewView.measuredHeight
                    Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1f, 1f, 1f, 100f)
                    Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 0f, 0f, 0f, -1f, 0f, 1f, 0f)
                }
                // Remapping with X and Z suits a device held upright with the camera facing
                // outward. The remapped matrix feeds only the angles, while the projection below
                // uses the unremapped rotationMatrix.
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, remappedRotationMatrix)
                SensorManager.getOrientation(remappedRotationMatrix, orientationAngles)
                // getOrientation fills index 0 with azimuth, 1 with pitch and 2 with roll. For
                // example, 1.5708 rad becomes about 90°.
                pitch = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
                azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
                roll = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()
                if (state.developerConfigRepo.config.value.showArDebugLayout) {
                    debugLayout.rotationText.text = "x: " + pitch + "\n" + "y: " + azimuth + "\n" + "z: " + roll
                }
                for (i in mvpMatrix.indices) {
                    mvpMatrix[i] = projectionMatrix[i]
                }
                // The result is projection × rotation, written into mvpMatrix.
                Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, rotationMatrix, 0)
                onOrientationUpdated(mvpMatrix, orientationAngles)
            }
        }
    }

    /**
     * Assigned in onCreate; handleCameraPermission must not run before that.
     */
    lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Location updates start only when the service exists and permission is granted, every 500 ms
     * with no minimum distance. This activity is stored as locationSettings so onPause can remove
     * it. registerListener returns false for a missing sensor. For example, a device with no
     * magnetic sensor gets a toast naming TYPE_MAGNETIC_FIELD.
     */
    final override fun onResume() {
        super.onResume()
        val service = ArGameService.instance
        if (service != null && ContextCompat.checkSelfPermission(this, locationPermission) == PackageManager.PERMISSION_GRANTED) {
            service.locationSettings = this
            service.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 500, 0f, this@ArSensorActivity)
        }
        val registerGyro = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), SensorManager.SENSOR_DELAY_UI)
        val registerCompass = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL)
        if (registerGyro && registerCompass) {
            return
        }
        val missingSensors = (if (!registerGyro) "ROTATION_VECTOR" else "") + " "
        Toast.makeText(this, MessageFormat.format("Zařízení nemá potřebné senzory ({0})", if (!registerCompass) missingSensors + "TYPE_MAGNETIC_FIELD" else missingSensors), Toast.LENGTH_LONG).show()
    }

    /**
     * Stops location updates for whichever listener the service holds and clears it, then
     * unregisters both sensors before calling super.onPause.
     */
    final override fun onPause() {
        val service = ArGameService.instance
        if (service != null) {
            val listener = service.locationSettings
            if (listener != null) {
                service.locationManager.removeUpdates(listener)
            }
            service.locationSettings = null
        }
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR))
        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
        super.onPause()
    }
}
