/*
 * Runs one small job chosen by argument, with type and target as that job's two operands, each
 * cast to the classes its case needs, so a wrong pairing fails with ClassCastException only when
 * run. The when has no branch for 3 or for any unlisted value, so those fall to the else case. The
 * private helpers hold the longer cases (10, 18, 21, 28), and run keeps three locals whose
 * starting values cases 7 and 17 read.
 */
package app.audio

import I.Y_2
import I.a0_2
import I.b0_2
import R2.e0_2
import Y2.X_2
import Y2.c0_2
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.view.Surface
import androidx.camera.view.PreviewView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.mapbox.bindgen.Expected
import com.mapbox.common.BatteryMonitorObserver
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleState
import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver
import com.mapbox.common.battery.AndroidBatteryMonitor
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LiveTrackingState
import com.mapbox.common.movement.AndroidMovementMonitor
import com.mapbox.maps.MapView
import com.mapbox.maps.renderer.MapboxRenderer
import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.RendererSetupErrorListener
import com.mapbox.maps.renderer.egl.EGLCore
import app.arview.ArSensorActivity
import util.DeviceInfo
import util.Diagnostics
import java.util.Collections
import java.util.LinkedList
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

/**
 * TaskRunnable's cases but 3, moved here (see README): merged Runnables of library internals on
 * shrunk names: media3's ExoPlayerImpl and its analytics collector (7, 8, 10, 11, 17, 20-22), the
 * Maps SDK's renderer and common SDK (1, 2, 12-16; not served), CameraX (5, 6, 18; camera-core
 * not served), facebook-core's login logger (4), Firebase Messaging's token store (26),
 * datatransport's job service (23), WorkManager's serial executor, processor and worker wrapper
 * (24, 28, else), ui's layout nodes (25), and private lambdas of media3-ui's PlayerView (0),
 * profileinstaller's initializer (9), ComponentActivity's back dispatcher (19) and Firebase
 * Messaging's image download (27).
 */
class TaskRunnableLibrary(@JvmField val type: Any?, @JvmField val argument: Int, @JvmField val target: Any?) : Runnable {

    /**
     * Builds an event time from collector.z.e through collector.I and hands it to collector.L with
     * the id 1013 and W7.c(27); sdkInt is read but not used.
     */
    private fun notifyDecoderDisabled() {
        val dispatcher = type as a3.m_2
        val counters = target as Y2.e_2
        synchronized(counters) {}
        val listener = dispatcher.c
        val sdkInt = DeviceInfo.sdkInt
        val collector = listener.w.r
        collector.L(collector.I(collector.z.e as f3.z_2), 1013, W7.c(27))
    }

    /**
     * Binds a preview and a new image capture to activity's lifecycle through the provider that
     * target's future yields, showing the preview on activity.previewView's surface provider.
     */
    private fun bindCamera() {
        var mode = 0
        val activity = type as ArSensorActivity
        val providerFuture = target as N.b<*>
        val provider = providerFuture.get() as W.e_2
        activity.imageCapture = A.a_2(1).c()
        val filters = LinkedHashSet<Any?>()
        // The selector's filter set holds the single filter K.K_2(1).
        filters.add(K.K_2(1))
        val selector = I.o_2()
        selector.a = filters
        // The preview's config is built from three options set on the builder before K.S_2 wraps
        // them and K.G_2.b checks them.
        val previewBuilder = I.I_2()
        previewBuilder.b.h(K.H_2.j, 0)
        previewBuilder.b.h(K.H_2.k, 0)
        previewBuilder.b.h(K.H_2.i, 1)
        val config = K.S_2(K.Q_2.a(previewBuilder.b))
        K.G_2.b(config)
        val preview = I.L_2(config)
        preview.n = I.L_2.t
        preview.B((activity.previewView.value as PreviewView).surfaceProvider)
        val useCaseGroup = b0_2()
        useCaseGroup.a.add(preview)
        useCaseGroup.a.add(activity.imageCapture)
        p7.a_2.j()
        provider.c(0)
        val registry = provider.c
        // Under registry.x's lock, every camera in registry.y has u() called and its q() passed to
        // registry.R before any binding.
        synchronized(registry.x) {
            for (key in (registry.y as HashMap<*, *>).keys) {
                val camera = (registry.y as HashMap<*, *>)[key] as W.b
                camera.u()
                registry.R(camera.q())
            }
        }
        val useCases = useCaseGroup.a
        // An empty use case list fails here with that message, and any effect in the group is
        // thrown at once, so only effect-free groups reach the bind.
        I.c.p("UseCase must not be empty.", !useCases.isEmpty())
        val effects = useCaseGroup.b
        val iterator = effects.iterator()
        if (iterator.hasNext()) {
            throw A0.b.p(iterator)
        }
        val cameraX = provider.d
        val firstMode: Int
        if (cameraX == null) {
            firstMode = 0
        } else {
            val f = cameraX.f
            if (f == null) {
                throw IllegalStateException("CameraX not initialized yet.")
            }
            firstMode = (f.a as G.a_2).w
        }
        // Mode 2 stops the bind with UnsupportedOperationException; with no CameraX instance the
        // mode stays 0, while an instance whose f is null throws IllegalStateException.
        if (firstMode == 2) {
            throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
        }
        // The first bind passes the group's effects and use cases, the second below an empty
        // effect list and the same two use cases, each after the same mode check.
        provider.c(1)
        provider.a(activity, selector, effects, useCases.toArray(arrayOfNulls<a0_2>(0)))
        val imageCapture = activity.imageCapture
        val useCaseArray = arrayOf<a0_2>(preview, imageCapture)
        val cameraX1 = provider.d
        if (cameraX1 != null) {
            val f = cameraX1.f
            if (f == null) {
                throw IllegalStateException("CameraX not initialized yet.")
            }
            mode = (f.a as G.a_2).w
        }
        if (mode == 2) {
            throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
        }
        provider.c(1)
        provider.a(activity, selector, Collections.emptyList(), useCaseArray)
    }

    /**
     * Builds an event time as in notifyDecoderDisabled and hands collector.L the id 1020 with
     * X.q_2(eventTime, counters, 9).
     */
    private fun notifyPlayerStateChange() {
        val dispatcher = type as a3.m_2
        val counters = target as Y2.e_2
        synchronized(counters) {}
        val listener = dispatcher.c
        val sdkInt = DeviceInfo.sdkInt
        val collector = listener.w.r
        val eventTime = collector.I(collector.z.e as f3.z_2)
        collector.L(eventTime, 1020, X.q_2(eventTime, counters, 9))
    }

    /**
     * Calls e(id, false) on every listener in processor.j while holding processor.k, so the list
     * is read under that lock.
     */
    private fun notifyExecutionCompleted() {
        val processor = type as t4.e_2
        val id = target as B4.j_2
        synchronized(processor.k) {
            for (listener in processor.j as ArrayList<*>) {
                (listener as t4.c).e(id, false)
            }
        }
    }

    override fun run() {
        // Shared by the cases: position and discontinuity feed case 7's final call, and in case 17
        // discontinuity still holds 1, which becomes y0 when flag stays false.
        var position = -9223372036854775807L
        var flag = false
        var discontinuity = 1
        when (this.argument) {
            0 -> ExoPlayerView.applyBitmap(this.type as ExoPlayerView, this.target as Bitmap)
            1 -> EGLCore.a(this.type as HashSet<*>, this.target as RendererError)
            2 -> EGLCore.b(this.type as LinkedList<*>, this.target as RendererSetupErrorListener)
            // Logs the bundle under "fb_mobile_login_heartbeat" only while T5.a_2.b reports false
            // for the logger's class; any Throwable goes to T5.a_2.a with that class instead of
            // leaving run.
            4 -> {
                val logger = this.type as W5.t_2
                val bundle = this.target as Bundle
                if (!T5.a_2.b(W5.t_2::class.java)) {
                    try {
                        logger.b.H("fb_mobile_login_heartbeat", bundle)
                    } catch (e: Throwable) {
                        T5.a_2.a(e, W5.t_2::class.java)
                    }
                }
            }
            5 -> ((this.type as s6.i_2).x as PreviewView).j0.b(this.target as Y_2)
            // Clears h and g only when h is this very target (===), so a newer pending request is
            // left alone; the callback is called once and dropped.
            6 -> {
                val surfaceView = this.type as X.s_2
                val pending = surfaceView.h
                if (pending != null && pending === this.target as Y_2) {
                    surfaceView.h = null
                    surfaceView.g = null
                }
                val callback = surfaceView.l
                if (callback != null) {
                    callback.a()
                    surfaceView.l = null
                }
            }
            7 -> {
                val player = this.type as Y2.C_2
                val update = this.target as R3.u_2
                // Subtracts the update's count from player.G; with G = 2 and c = 1 it becomes 1
                // and nothing more happens, and the next update with c = 1 brings it to 0 and the
                // rest runs.
                player.G -= update.c
                val pendingOps = player.G
                // The flag and H saved here survive earlier updates while G is above 0, and are
                // consumed and reset below.
                if (update.d) {
                    player.H = update.e
                    player.I = true
                }
                if (pendingOps == 0) {
                    val timeline = (update.f as X_2).a
                    // When the player's current timeline was non-empty and the new one is empty,
                    // i0 and j0 go back to -1 and 0.
                    if (!player.h0.a.p() && timeline.p()) {
                        player.i0 = -1
                        player.j0 = 0L
                    }
                    if (!timeline.p()) {
                        val list = (timeline as c0_2).h.asList()
                        // The period list and player.o must be the same length, since each entry
                        // of player.o gets the period at its own index.
                        Diagnostics.verify(list.size == player.o.size)
                        for (index in list.indices) {
                            (player.o[index] as Y2.B_2).b = list[index] as R2.U_2
                        }
                    }
                    if (player.I) {
                        // Same period id and same start position means no position jump, so
                        // discontinuity drops to 0 and position keeps its starting value.
                        if ((update.f as X_2).b.equals(player.h0.b) && (update.f as X_2).d == player.h0.s) {
                            discontinuity = 0
                        }
                        if (discontinuity != 0) {
                            if (!timeline.p() && !(update.f as X_2).b.b()) {
                                val info = update.f as X_2
                                val periodId = info.b
                                val startPosition = info.d
                                val uid = periodId.a
                                val period = player.n
                                timeline.g(uid, period)
                                // The new position adds period.e to the start position: a start of
                                // 2000 with e = 500 gives 2500.
                                position = startPosition + period.e
                            } else {
                                position = (update.f as X_2).d
                            }
                        }
                    } else {
                        // Without a saved flag no discontinuity is reported and position gets the
                        // same value it started with.
                        position = -9223372036854775807L
                        discontinuity = 0
                    }
                    player.I = false
                    player.Y(update.f as X_2, 1, discontinuity != 0, player.H, position, -1, false)
                }
            }
            8 -> {
                val message = this.target as Y2.a0_2
                try {
                    synchronized(message) {}
                    try {
                        // message.b(true) runs in finally, so it happens whether or not delivery
                        // throws; a Y2.k_2 is logged and rethrown wrapped, other failures pass
                        // unchanged.
                        message.a.d(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                } catch (e: Y2.k_2) {
                    Diagnostics.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            9 -> {
                // The handler's kind depends only on SDK 28; both are given the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) Z3.h_2.a(Looper.getMainLooper()) else Handler(Looper.getMainLooper())
                // nextInt(1000) gives 0 to 999, so the post waits 5000 to 5999 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(Z3.e_2(this.target as Context, 0), (delay + 5000).toLong())
            }
            10 -> notifyDecoderDisabled()
            11 -> {
                val format = this.target as app.audio.player.K_2
                val dispatcher = ((this.type as s6.i_2).x as app.audio.player.M_2).B1
                val handler = dispatcher.b
                // With no handler on the dispatcher the format is dropped rather than posted.
                if (handler != null) {
                    handler.post(a3.l_2(dispatcher, format, 2))
                }
            }
            12 -> LifecycleMonitorAndroid.b(this.type as Map.Entry<*, *>, this.target as LifecycleState)
            13 -> AndroidBatteryMonitor.a(this.type as BatteryMonitorObserver, this.target as Expected<*, *>)
            14 -> BaseLiveTrackingClient.d(this.type as Map.Entry<*, *>, this.target as LiveTrackingState)
            15 -> AndroidMovementMonitor.a(this.type as MovementModeObserver, this.target as MovementInfo)
            16 -> MapboxRenderer.a(this.type as MapView.OnSnapshotReady, this.target as MapboxRenderer)
            17 -> {
                val source = this.type as f3.M_2
                val metadata = source.n0
                val map = this.target as l3.z_2
                // v0 takes the map only while n0 is null; otherwise a new l3.r_2 is built from the
                // same starting value that position had.
                source.v0 = if (metadata == null) map else l3.r_2(-9223372036854775807L)
                source.w0 = map.l()
                // flag turns true only when C0 is false and the map's l() equals that value, so y0
                // is 7 in that case and 1 otherwise.
                if (!source.C0 && map.l() == -9223372036854775807L) {
                    flag = true
                }
                source.x0 = flag
                source.y0 = if (flag) 7 else discontinuity
                // With r0 set, Z.t gets the duration, c() and x0; otherwise x() is called.
                if (source.r0) {
                    val duration = source.w0
                    val seekable = map.c()
                    val live = source.x0
                    source.Z.t(duration, seekable, live)
                } else {
                    source.x()
                }
            }
            18 -> bindCamera()
            19 -> {
                val activity = this.type as g.l_2
                val holder = this.target as g.J_2
                val marker = g.l_2.p0
                val callback = g.f_2(holder, activity)
                activity.w.a(callback)
            }
            // Sets player.f0 to the new size before sending Y2.y_2 with id 25 through player.l.
            20 -> {
                val dispatcher = this.type as a3.m_2
                val sdkInt = DeviceInfo.sdkInt
                val player = dispatcher.c.w
                val size = this.target as e0_2
                player.f0 = size
                val event = Y2.y_2(size)
                player.l.g(25, event)
            }
            21 -> notifyPlayerStateChange()
            // Swaps in the new texture and a Surface over it, hands that surface to every
            // listener, and releases the old pair only after all listeners have the new one.
            22 -> {
                val holder = this.type as k3.k_2
                val oldTexture = holder.f0
                val oldSurface = holder.g0
                val texture = this.target as SurfaceTexture
                val surface = Surface(texture)
                holder.f0 = texture
                holder.g0 = surface
                for (listener in holder.w as CopyOnWriteArrayList<*>) {
                    (listener as Y2.z_2).w.S(surface)
                }
                if (oldTexture != null) {
                    oldTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            // jobFinished with false tells the JobScheduler the job needs no reschedule.
            23 -> {
                val marker = JobInfoSchedulerService.w
                (this.type as JobInfoSchedulerService).jobFinished(this.target as JobParameters, false)
            }
            24 -> {
                val task = this.target as Runnable
                val executor = this.type as C4.o_2
                // executor.c() sits in finally, so it runs even when the task throws.
                try {
                    task.run()
                } finally {
                    executor.c()
                }
            }
            25 -> m1.C_2.a(this.type as m1.G_2, this.target as LongSparseArray<*>)
            // The token's result or any Exception goes to completion; an Error is not caught and
            // leaves run.
            26 -> {
                val completion = this.target as S6.j_2<Any?>
                val store = FirebaseMessaging.k
                val messaging = this.type as FirebaseMessaging
                try {
                    completion.b(messaging.a())
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
            // Like case 26: source.b()'s result or its Exception completes the completion.
            27 -> {
                val completion = this.target as S6.j_2<Any?>
                val source = this.type as o8.m_2
                try {
                    completion.b(source.b())
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
            28 -> notifyExecutionCompleted()
            else -> {
                // Reached by argument 3 and every value without its own branch; future is
                // cancelled with interruption allowed, but only while worker.l0.w is a D4.a_2.
                val worker = this.type as t4.r_2
                val future: D4.i_2<*> = this.target as D4.k_2<*>
                if (worker.l0.w is D4.a_2) {
                    future.cancel(true)
                }
            }
        }
    }
}
