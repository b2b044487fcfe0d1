package app.ui.callbacks2

import kotlin.jvm.internal.Lambda

class ExitStateReducer(
    arity: Int,
    val kind: Int
) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {

     companion object {
        val postExitCheck = ExitStateReducer(2, 1)
        val sizeSpec = ExitStateReducer(2, 0)
    }
    
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val first = p0 as F1.k_2
                val second = p1 as F1.k_2
                // Both sizes are ignored, so every call yields the same spec.
                f0.c.t(1, F1.k_2(x5.n.k(1, 1)))
            }
            else -> {
                val currentState = p0 as u_2
                val newState = p1 as u_2
                // True only when the state stays at PostExit. Two equal states other than PostExit
                // still give false.
                currentState == newState && newState == u_2.PostExit
            }
        }
    }
}
