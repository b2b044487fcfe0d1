// Mode 1 is a second copy of media3-exoplayer 1.4.1's private DefaultAudioSink.lambda$releaseAudioTrackAsync$1 (javap).
package app.util2

import android.media.AudioTrack
import android.os.Handler
import app.audio.player.AudioCallback
import app.audio.AudioOutput
import app.concurrent.ResourceReleaser
import app.media.TaskContext
import app.audio.TaskRunnable
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.AnnotationManagerImpl
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * BackgroundTask's modes 1 and 2, left out of the build (see README): mode 1 is media3
 * DefaultAudioSink's release of an audio track on its private static release executor, mode 2 the
 * Maps SDK AnnotationManagerImpl's query (not served).
 */
class BackgroundTaskLibrary : Runnable {
    /**
     * Each field is an untyped slot whose meaning depends on mode; run casts the slots back to the
     * types that mode expects.
     */
    val target: Any?
    val result: Any?
    val value: Any?
    val extra: Any?
    val latch: Any?
    val mode: Int

    /**
     * For mode 1 the slots must hold, in order, an AudioTrack, a nullable TaskContext, a Handler,
     * a nullable AudioCallback and a ResourceReleaser. Any mode other than 1 takes run's second
     * branch, so it needs the types the second constructor stores.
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
     * Fixes mode 2. The parameter order differs from the slot order: the coordinate goes into
     * value, the features into extra and the ObjectRef into result.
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
            1 -> {
                val track = this.target as AudioTrack
                val taskContext = this.result as TaskContext?
                val handler = this.value as Handler
                val callback = this.extra as AudioCallback?
                val releaser = this.latch as ResourceReleaser
                // The finally block runs the bookkeeping even when flush or release throws.
                try {
                    track.flush()
                    track.release()
                } finally {
                    // The callback task is posted only when there is a context and the handler's
                    // looper thread is still alive.
                    if (taskContext != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(TaskRunnable(taskContext, 11, callback))
                    }
                    releaser.signal()
                    // The count change is made under releaseLock. The release that brings the
                    // count to zero shuts the executor down and clears it. For example, with two
                    // pending releases the first run leaves 1 and the second reaches 0.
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
                // Any mode other than 1 hands the five slots, cast back, to
                // AnnotationManagerImpl.b.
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
