package app.util2

import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import app.audio.player.AudioCallback
import app.audio.AudioOutput
import app.concurrent.ResourceReleaser
import app.media.TaskContext
import app.audio.TaskRunnable
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.AnnotationManagerImpl
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runnable shared by several background jobs; [mode] selects the job:
 * 0 reads a public key from a JSON document, 1 releases an audio track,
 * any other value delegates to the annotation manager.
 */
class BackgroundTask : Runnable {
    val target: Any?
    val result: Any?
    val value: Any?
    val extra: Any?
    val latch: Any?
    val mode: Int

    /**
     * Which object each field holds depends on mode, and run casts the fields to match it.
     */
    constructor(target: Any?, result: Any?, value: Any?, extra: Any?, latch: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.result = result
        this.value = value
        this.extra = extra
        this.latch = latch
    }

    /**
     * This constructor always builds a mode 2 task, so run sends it to the annotation-manager
     * branch.
     */
    constructor(manager: AnnotationManagerImpl, coordinate: ScreenCoordinate, features: ArrayList<*>, latch: CountDownLatch, result: Ref.ObjectRef<*>) {
        this.mode = 2
        this.target = manager
        this.value = coordinate
        this.extra = features
        this.latch = latch
        this.result = result
    }

    override fun run() {
        when (this.mode) {
            0 -> {
                // In mode 0, latch holds the Condition, extra holds its lock, and result receives
                // the key text.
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
                    // On any failure keyResult.element is left as it was, and the error is only
                    // logged.
                    keyResult.element = JSONObject(text).optString(keyId)
                } catch (e: Exception) {
                    Log.d(AppHelpers::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    // The signal is sent under the lock in finally, so a thread waiting on the
                    // condition wakes even when the request fails.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            1 -> {
                val track = this.target as AudioTrack
                val taskContext = this.result as TaskContext?
                val handler = this.value as Handler
                val callback = this.extra as AudioCallback?
                val releaser = this.latch as ResourceReleaser
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The completion task is posted only while the handler's looper thread is
                    // alive.
                    if (taskContext != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(TaskRunnable(taskContext, 11, callback))
                    }
                    releaser.signal()
                    // The release that brings the shared count to zero shuts the executor down and
                    // clears it. So the count must equal the number of releases started.
                    synchronized(AudioOutput.releaseLock) {
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor!!.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }
            else -> {
                val countDownLatch = this.latch as CountDownLatch
                val featureResult = this.result as Ref.ObjectRef<*>
                // Any mode other than 0 or 1 hands all its fields to the annotation manager.
                AnnotationManagerImpl.b(
                    this.target as AnnotationManagerImpl,
                    this.value as ScreenCoordinate,
                    this.extra as ArrayList<*>,
                    countDownLatch,
                    featureResult
                )
            }
        }
    }
}
