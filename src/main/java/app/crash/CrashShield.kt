package app.crash

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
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
        // The object stays shielded even when auto-logging is off and nothing is reported.
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
        }
    }
}
