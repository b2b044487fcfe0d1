/*
 * Calls shakeCallback.onShake when a sensor reading's total force exceeds 2.3 g, and guards both
 * sensor callbacks with CrashShield.
 */
package app.factory

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.crash.CrashShield

class ShakeListener : SensorEventListener {

    var shakeCallback: ListenerChain? = null

    override fun onSensorChanged(event: SensorEvent) {
        // A shielded listener ignores events. Anything thrown below, including an event with fewer
        // than three values, goes to CrashShield.handleCrash.
        if (CrashShield.isShielded(this)) return
        try {
            // With no callback set, the event is dropped before any math.
            val cb = shakeCallback ?: return
            val values = event.values
            // Each axis is divided by standard gravity. A reading of (0, 0, 9.81) gives about 1 g,
            // under the limit. A reading of 20 on every axis gives about 3.53 g and fires.
            val gForceX = (values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val gForceY = (values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val gForceZ = (values[2] / SensorManager.GRAVITY_EARTH).toDouble()
            val gForceSquared = gForceX * gForceX + gForceY * gForceY + gForceZ * gForceZ
            val gForce = Math.sqrt(gForceSquared)
            // A total acceleration above 2.3 g counts as a shake.
            if (gForce > 2.3) {
                cb.onShake()
            }
        } catch (t: Throwable) { CrashShield.handleCrash(t, this) }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashShield.isShielded(this)) return
        try {
        } catch (t: Throwable) { CrashShield.handleCrash(t, this) }
    }
}
