/*
 * Picks one body by kind and casts the captured first and second values, and the single argument,
 * to the types that body expects; a value of the wrong type for its kind throws
 * ClassCastException. Kinds 0, 7, 13, 15, 17, 18, 19 and 27 return Unit. Kinds 2 to 5, 16, 20 and
 * 24 end with a call to Ia.e_2 and return its result. Kind 23 returns a list, kinds 1 and 14
 * return a computed value, and any kind not listed falls to the last branch, which returns a
 * Boolean.
 */
package app.ui.callbacks2

import E0.Z0_2
import E0.j0_2
import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import f0.c0_2
import f0.d0_2
import f0.f0_2
import f0.i0_2
import j1.S_2
import app.swipe.I0_2
import app.swipe.i1_2
import app.swipe.p0_2
import m1.U_2
import m1.c1_2
import m1.d1_2
import v0.q0_2

/**
 * The kinds of SwitchLambda that are merged lambdas of library internals, left out of the build
 * (see README): Compose layout placement and subcomposition, animation transition and enter/exit
 * bookkeeping, lazy-list interval content, window-insets listeners, composition-local fragment
 * and Choreographer frame callbacks, text-field key handling and fling behaviour, on shrunk
 * names (E0, f0, j1, m1, v0, o0, q0, F1, G0, b5, p0 ...) that no public API reaches (javap of
 * ui, foundation-layout and animation-core 1.7.6: 19 WrappedComposition$setContent$1, 20
 * WindowInsetsHolder$Companion$current$1$1, 17 and 18 AndroidUiFrameClock$withFrameNanos$2$1 and
 * $2$2, 2-5 TransitionKt's child-transition and animation effects; each kind's class in README). Kinds 12 (a
 * border's drawing) and 28 (a text field's change filter) run on public API and are built in
 * SwitchLambda.
 */
class SwitchLambdaLibrary(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * What arg holds depends on kind, and some kinds ignore it. A kind with no branch of its own
     * is treated as a key event, so arg must then be an e1.b.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val height = (second as s_2).c.k()
                val placeable = first as S_2
                j1.Q_2.c(placeable, 0, 0, height)
                Unit
            }
            23 -> {
                // Builds one pair for each entry of tab.x: a running index that starts at tab.w
                // and goes up by one per entry, and second's mapping of the running offset and
                // that entry's count. For example, with counts 3 and 2 and w = 5, the pairs are
                // (5, map(0, 3)) and (6, map(3, 2)).
                val tabIndex = (arg as Number).toInt()
                val tabState = first as p0.w_2
                val tab = tabState.b(tabIndex)
                
                val tabTabIds = tab.x as List<*>
                val mappedTab = ArrayList<Any?>(tabTabIds.size)
                
                val size = tabTabIds.size
                var currentOffset = 0
                var currentItem = tab.w

                for (i in 0 until size) {
                     val info = tabTabIds[i] as p0.b
                     val itemCount = info.a.toInt()
                     
                     val thisIndex = currentItem
                     val thisOffset = currentOffset
                     
                     val mappings = (second as b5.f_2).c(thisOffset, itemCount)
                     val mappingsArr = F1.a_2(mappings)

                     mappedTab.add(Pair(thisIndex, mappingsArr))
                    
                    currentItem += 1
                    currentOffset += itemCount
                }
                mappedTab
            }
            19 -> {
                val owner = arg as m1.m_2
                val state = first as d1_2
                
                // Once state.y is set, nothing happens. The first call records the lifecycle in
                // state.z and hands state to it. Later calls store the new content and pass it on
                // only while the lifecycle's state compares at or above CREATED.
                if (!state.y) {
                    val lifecycle = owner.a.lifecycle
                    val newContent = second as M0.a_2
                    state.X = newContent
                    
                    if (state.z == null) {
                         state.z = lifecycle
                         lifecycle.a(state)
                    } else if (lifecycle.b().compareTo(androidx.lifecycle.o_2.CREATED) >= 0) {
                        state.x.l(M0.a_2(c1_2(state, newContent, 1), true, -2000640158))
                    }
                }
                Unit
            }
            1 -> {
                val density = arg as d0_2
                val currentDimens = (first as j_2).d
                // A dimension with no entry in the map d counts as 0. If second holds no value, no
                // callback, or a callback that returns null, the result is f0.c.t(7, null).
                val widthBounds = currentDimens[density.a()] as Z0_2?
                val widthPx = if (widthBounds != null) (widthBounds.value as F1.k_2).a else 0L
                val heightBounds = currentDimens[density.c()] as Z0_2?
                val heightPx = if (heightBounds != null) (heightBounds.value as F1.k_2).a else 0L
                
                (((second as i_2).b.value as N_2?)?.a?.invoke(F1.k_2(widthPx), F1.k_2(heightPx)) as f0.z_2?) ?: f0.c.t(7, null)
            }
            7 -> {
                val event = arg as MotionEvent
                val handler = first as G0.a_2
                val wrapper = second as g1.v_2

                // Only ACTION_DOWN (masked action 0) records the callback's answer in handler.x: 2
                // if it returned true, otherwise 3. On every other action the callback still runs,
                // but its result is dropped.
                if (event.actionMasked == 0) {
                    val onTouchProvider = wrapper.a
                    handler.x = if (onTouchProvider.invoke(event) as Boolean) 2 else 3
                } else {
                    val onTouchProvider = wrapper.a
                    onTouchProvider.invoke(event)
                }
                Unit
            }
            2 -> {
                 val signal = arg as E0.G_2
                 val e = first as f0.I_2
                 val transition = second as f0.F_2
                 e.a.b(transition)
                 e.b.value = java.lang.Boolean.TRUE
                 Ia.e_2(e, 8, transition)
            }
            3 -> {
                val signal = arg as E0.G_2
                val e = first as i0_2
                val transition = second as i0_2
                // Kinds 3 and 5 add second to one of first's lists (i or h) before the tagged
                // call. Kind 4 adds nothing, and kind 2 passes the transition to e.a.b and sets
                // e.b to true instead.
                e.i.add(transition)
                Ia.e_2(e, 9, transition)
            }
            4 -> {
                val signal = arg as E0.G_2
                val e = first as i0_2
                val transition = second as c0_2
                Ia.e_2(e, 10, transition)
            }
            5 -> {
                val signal = arg as E0.G_2
                val e = first as i0_2
                val transition = second as f0_2
                e.h.add(transition)
                Ia.e_2(e, 11, transition)
            }
            20 -> {
                val signal = arg as E0.G_2
                val extension = first as n0.i0_2
                val view = second as View
                val count = extension.u
                
                // Installs the insets listener only for the first registration
                if (count == 0) {
                    val flagKey = extension.v
                    i2.G_2.u(view, flagKey)
                    if (view.isAttachedToWindow) view.requestApplyInsets()
                    view.addOnAttachStateChangeListener(flagKey)
                    i2.S_2.s(view, flagKey)
                }
                // The count goes up on every registration, but the listener is installed only
                // while it is 0. So the first call installs it and leaves 1, and a second call
                // only raises the count to 2.
                extension.u = count + 1
                Ia.e_2(extension, 13, view)
            }
            14 -> {
                val velocity = (arg as V0.b).a
                val gesture = first as I0_2
                // The same V0.b.i(-1.0f, …) step runs on the velocity before gesture.a and on its
                // result after it, both only when gesture.d is set. This keeps the value going in
                // and the value coming out on the same footing.
                val reverse = if (gesture.d) V0.b.i(-1.0f, velocity) else velocity
                val flingVal = gesture.a(second as p0_2, reverse, 2)
                val finalVec = if (gesture.d) V0.b.i(-1.0f, flingVal) else flingVal
                V0.b(finalVec)
            }
            24 -> {
                val signal = arg as E0.G_2
                val pool = first as q0.N_2
                val item = second
                // The item leaves pool.c before the tag-14 call, so that call never sees it still
                // in the pool.
                pool.c.remove(item)
                Ia.e_2(pool, 14, item)
            }
            27 -> {
                val handler = first as tb.e_2
                val runnable = second as tb.d_2
                // Removes any pending posts of runnable from handler.y.
                handler.y.removeCallbacks(runnable)
                Unit
            }
            13 -> {
                 val fields = first as b4.E_2
                 val err = second as k0.m_2
                 val producer = fields.x as G0.h_2
                 producer.m(err)
                 Unit
            }
            15 -> {
                (arg as Number).toLong()
                val state = first as i1_2
                val pending = state.e
                // The pending amount is cleared before the callback runs, so it is handed on
                // exactly once. For example, e = 12.5 gives the callback 12.5 and leaves e at 0.
                // Anything the callback adds to e during the call stays for the next frame.
                state.e = 0f
                (second as (Float) -> Any?).invoke(pending)
                Unit
            }
            16 -> {
                 val signal = arg as E0.G_2
                 val context = first as Context
                 val callback = second as m1.O_2
                 context.getApplicationContext().registerComponentCallbacks(callback)
                 Ia.e_2(context, 12, callback)
            }
            17 -> {
                val fragment = first as U_2
                val token = second as E0.z_2
                // Removes the token while holding fragment.X as the lock; every other access to
                // fragment.Z must take the same lock.
                synchronized(fragment.X) {
                    fragment.Z.remove(token)
                }
                Unit
            }
            18 -> {
                ((first as j0_2).x as Choreographer).removeFrameCallback(second as E0.z_2)
                Unit
            }
            else -> {
                val keyEvent = (arg as e1.b).a
                val kind = first as q0_2
                
                // Key code 4 is the back key
                if (kind.a() == v0.G_2.Selection && keyEvent.keyCode == 4) {
                    // Returns true only after second's e(null) has run. Any other key, kind, or
                    // failed check on the event returns false.
                    if (M.e_2.n(e1.c.x(keyEvent), 1)) {
                         (second as x0.H_2).e(null)
                         true
                    } else false
                } else false
            }
        }
    }
}
