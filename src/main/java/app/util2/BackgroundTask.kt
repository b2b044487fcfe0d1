/*
 * Runs a blocking job on whatever thread executes it. In mode 0 it downloads a JSON document over
 * HTTP, stores the string under the requested key into a shared reference, and then signals a
 * condition so that a thread waiting under the paired lock can read the result.
 */
package app.util2

import android.util.Log
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runnable shared by several background jobs; [mode] selects the job:
 * 0 reads a public key from a JSON document, 1 releases an audio track,
 * any other value delegates to the annotation manager.
 * Modes 1 and 2 stand in BackgroundTaskLibrary.kt (see README).
 */
class BackgroundTask : Runnable {
    val target: Any?
    val result: Any?
    val value: Any?
    val extra: Any?
    val latch: Any?
    val mode: Int

    constructor(target: Any?, result: Any?, value: Any?, extra: Any?, latch: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.result = result
        this.value = value
        this.extra = extra
        this.latch = latch
    }

    override fun run() {
        when (this.mode) {
            0 -> {
                // Mode 0 needs this slot layout: latch is a Condition, target a URL, result an
                // ObjectRef for the key, value the key name, and extra the ReentrantLock that owns
                // the condition. Any other layout throws ClassCastException.
                val condition = this.latch as Condition
                val url = this.target as URL
                @Suppress("UNCHECKED_CAST")
                val keyResult = this.result as Ref.ObjectRef<String?>
                val keyId = this.value as String
                val lock: Lock = this.extra as ReentrantLock
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val text = connection.getInputStream().bufferedReader().readText()
                    connection.getInputStream().close()
                    // optString yields an empty string for a missing key, so any parsed document
                    // sets the reference, while a failure leaves it untouched.
                    keyResult.element = JSONObject(text).optString(keyId)
                } catch (e: Exception) {
                    Log.d(AppHelpers::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    // Signalling in finally wakes the waiter on both success and failure, and the
                    // lock must be held around signal.
                    connection.disconnect()
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
