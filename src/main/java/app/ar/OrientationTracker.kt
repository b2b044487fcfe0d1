/*
 * Turns rotation-vector events into smoothed orientation angles in degrees and a
 * projection-times-rotation matrix, which each event hands to the listener together with the roll.
 * SensorLocationStarter registers it for rotation-vector and magnetic-field sensors; only
 * rotation-vector events reach the math, while accuracy reports from either sensor overwrite the
 * same raw-code and label states.
 */
package app.ar

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.Matrix
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.R
import app.ui.compose.StateSetterLambda

class OrientationTracker(
    val context: Context,
    val halfWidth: Float,
    val listener: AugmentedCallbacks,
    val statusCallback: StateSetterLambda,
) : SensorEventListener {
    /**
     * These matrices live in the companion, so every tracker instance writes the same arrays; the
     * listener receives mvpMatrix itself, which the next event overwrites.
     */
    companion object {
        private val viewMatrix = FloatArray(16)
        private val rotationMatrix = FloatArray(16)
        private val projectionMatrix = FloatArray(16)
        private val mvpMatrix = FloatArray(16)
        private val remappedRotationMatrix = FloatArray(16)
    }

    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var projectionInitialized = false
    private val orientationAngles = FloatArray(3)

    private val recentReadings = mutableListOf<FloatArray>()

    @Volatile var roll: Float = 0f

    @Volatile var pitch: Float = 0f

    @Volatile var azimuth: Float = 0f

    val accuracyState = mutableStateOf("Unknown")

    val orientationText = mutableStateOf("Unknown")

    /**
     * Int.MIN_VALUE marks that no accuracy report has arrived yet.
     */
    val accuracy = mutableIntStateOf(Int.MIN_VALUE)

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(
                rotationMatrix,
                event.values.apply {
                    // Smooth over the recent readings; start over when the first component changes sign
                    if (recentReadings.size > 14) {
                        // Dropping the oldest reading before adding the new one caps the history
                        // at 15 readings.
                        recentReadings.removeAt(0)
                    }

                    // The raw values are cloned because the loop below overwrites event.values
                    // with the average.
                    val clonedValues = event.values.clone()
                    recentReadings.add(clonedValues)

                    for (reading in recentReadings) {
                        // A stored reading whose first component has the opposite sign resets the
                        // history to the current reading, while zero never does; a history of 0.1
                        // and 0.2 plus a new -0.05 leaves only -0.05.
                        if ((this[0] > 0 && reading[0] < 0) || (this[0] < 0 && reading[0] > 0)) {
                            recentReadings.clear()
                            recentReadings.add(clonedValues)
                            break
                        }
                    }

                    forEachIndexed { index, _ ->
                        var currentValue = 0f
                        for (reading in recentReadings) {
                            currentValue += reading[index]
                        }
                        // Each component becomes the mean over the history, so 0.2, 0.4 and 0.3
                        // give 0.3, and getRotationMatrixFromVector reads this averaged array.
                        this[index] = currentValue / recentReadings.size
                    }
                },
            )

            // Built once per tracker, the frustum spans ±halfWidth horizontally and ±1 vertically,
            // with near 1 and far 100, so halfWidth acts as the width-to-height ratio.
            if (!projectionInitialized) {
                Matrix.frustumM(
                    projectionMatrix,
                    0,
                    -halfWidth,
                    halfWidth,
                    -1.0F,
                    1.0F,
                    1.0F,
                    100.0F,
                )

                Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, 0f, 0f, 0f, -1.0f, 0f, 1.0f, 0.0f)

                projectionInitialized = true
            }

            // Axes are remapped, keeping device X and using device Z as the new Y, before the
            // angles are read; the MVP product below uses the unremapped matrix.
            SensorManager.remapCoordinateSystem(
                rotationMatrix,
                SensorManager.AXIS_X,
                SensorManager.AXIS_Z,
                remappedRotationMatrix,
            )

            SensorManager.getOrientation(remappedRotationMatrix, orientationAngles)

            pitch = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
            azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
            roll = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()

            orientationText.value = "x: $pitch" + "y: $azimuth" + "z: $roll"

            System.arraycopy(projectionMatrix, 0, mvpMatrix, 0, 16)

            // multiplyMM needs a result array distinct from both inputs, and mvpMatrix provides
            // one.
            Matrix.multiplyMM(
                mvpMatrix,
                0,
                projectionMatrix,
                0,
                rotationMatrix,
                0,
            )

            listener.invoke(mvpMatrix, roll)
        }
    }

    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracyCode: Int,
    ) {
        accuracy.intValue = accuracyCode

        val resourceId =
            when (accuracyCode) {
                SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> R.string.sensor_accuracy_high
                SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> R.string.sensor_accuracy_medium
                SensorManager.SENSOR_STATUS_ACCURACY_LOW -> R.string.sensor_accuracy_low
                SensorManager.SENSOR_STATUS_UNRELIABLE -> R.string.sensor_accuracy_unreliable
                else -> R.string.sensor_accuracy_unknown
            }

        accuracyState.value = context.getString(resourceId)
    }
}
