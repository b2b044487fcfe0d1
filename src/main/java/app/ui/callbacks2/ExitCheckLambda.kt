package app.ui.callbacks2

import f0.f0_2
import f0.i0_2

import kotlin.jvm.internal.Lambda

class ExitCheckLambda(val stateHolder: i0_2, val kind: Int) : Lambda<Any?>(0), () -> Any? {
     override fun invoke(): Any? {
         return when(kind) {
             0 -> {
                val parentState = stateHolder
                // True only when both b() and c.value are PostExit.
                parentState.b() == u_2.PostExit && parentState.c.value == u_2.PostExit
             }
             else -> {
                 val state = stateHolder
                 // Longest duration across both child lists; 0 when both lists are empty.
                 var max = 0L
                 state.h.forEach { max = max.coerceAtLeast((it as f0_2).b().h) }
                 state.i.forEach { max = max.coerceAtLeast(((it as i0_2).k.value as Number).toLong()) }
                 max
             }
        }
     }
}
