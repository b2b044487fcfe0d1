/*
 * Feeds built accelerometer readings to ShakeListener and counts calls to its shakeCallback. The
 * second test turns CrashShield on, so a callback that throws marks the listener as shielded and
 * later readings never reach the callback. The @After step clears CrashShield's global flag and
 * shielded set, which would otherwise carry over into the next test.
 */
package app.factory

import android.hardware.Sensor
import android.hardware.SensorEvent
import app.crash.CrashShield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Shake detection: above 2.3 g is a shake, and a listener whose callback threw goes quiet. */
@RunWith(RobolectricTestRunner::class)
class ShakeListenerTest {

    private fun event(x: Float, y: Float, z: Float): SensorEvent =
        SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), floatArrayOf(x, y, z)).build()

    @After
    fun reset() {
        CrashShield.crashShieldEnabled = false
        CrashShield.shieldedObjects.clear()
    }

    @Test
    fun onlyAccelerationAboveThresholdIsAShake() {
        var shakes = 0
        val listener = ShakeListener().apply { shakeCallback = ListenerChain { shakes++ } }
        listener.onSensorChanged(event(0f, 0f, 9.81f))      // at rest, 1 g
        // Worked: 22.5 / 9.81 is about 2.29 g, just under the threshold, so no shake.
        listener.onSensorChanged(event(0f, 0f, 22.5f))      // 2.29 g
        assertEquals(0, shakes)
        // No single axis is above 2.3 g here (15 / 9.81 is about 1.53), but the combined magnitude
        // √(15² + 15² + 9.81²) ≈ 23.4 m/s² is about 2.38 g, so the length of the whole vector is
        // what counts.
        listener.onSensorChanged(event(15f, 15f, 9.81f))    // about 2.3 g on three axes together
        listener.onSensorChanged(event(0f, 0f, 30f))        // about 3 g
        assertEquals(2, shakes)
    }

    @Test
    fun callbackFailureShieldsTheListenerFromLaterEvents() {
        CrashShield.crashShieldEnabled = true
        var calls = 0
        // The callback counts first and then throws, so the count shows how often it was reached.
        val listener = ShakeListener().apply { shakeCallback = ListenerChain { calls++; throw IllegalStateException() } }
        // With the shield on, the exception stays inside onSensorChanged; if it escaped, the test
        // would fail here.
        listener.onSensorChanged(event(0f, 0f, 30f))
        assertTrue(CrashShield.isShielded(listener))
        listener.onSensorChanged(event(0f, 0f, 30f))
        assertEquals(1, calls)
    }
}
