package app.crash

import Q5.b
import s4.w_2
import t4.q_2
import w5.K_2
import java.util.Collections
import java.util.WeakHashMap

/**
 * Remembers objects whose code has crashed while the shield is enabled.
 */
object CrashShield {
    @JvmField var crashShieldEnabled: Boolean = false

    /**
     * Weak keys mean membership never keeps an object alive.
     */
    @JvmField
    val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun isShielded(obj: Any): Boolean {
        return shieldedObjects.contains(obj)
    }

    fun handleCrash(throwable: Throwable, obj: Any) {
        // While disabled, nothing is recorded or reported.
        if (!crashShieldEnabled) return
        shieldedObjects.add(obj)
        // The object stays shielded even when K_2.c() is false and nothing is reported.
        if (K_2.c()) {
            w_2.x(throwable)
            q_2.h(throwable, b.CrashShield).b()
        }
    }
}
