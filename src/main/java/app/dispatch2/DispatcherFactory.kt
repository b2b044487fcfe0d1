package app.dispatch2

import B.b0_2
import F7.a_2
import F7.b
import F7.c
import F7.d_2
import G7.f_2
import G7.s_2
import sb.S_2
import java.util.concurrent.Executor

/**
 * Picks one of four Executor lookups by kind; any kind other than 0, 1 or 2 resolves through the
 * last branch.
 */
class DispatcherFactory(private val kind: Int) : f_2 {
    override fun f(container: b0_2): Any = when (kind) {
        0 -> S_2(container.c(s_2(a_2::class.java, Executor::class.java)) as Executor)
        1 -> S_2(container.c(s_2(c::class.java, Executor::class.java)) as Executor)
        2 -> S_2(container.c(s_2(b::class.java, Executor::class.java)) as Executor)
        else -> S_2(container.c(s_2(d_2::class.java, Executor::class.java)) as Executor)
    }

    /**
     * One shared instance per kind, 0 to 3.
     */
    companion object {
        @JvmField
        val FIRST = DispatcherFactory(0)
        @JvmField
        val SECOND = DispatcherFactory(1)
        @JvmField
        val THIRD = DispatcherFactory(2)
        @JvmField
        val FOURTH = DispatcherFactory(3)
    }
}
