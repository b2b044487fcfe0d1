package app.bootstrap

import android.os.Bundle
import androidx.lifecycle.e0_2
import app.arview.ArSensorActivity
import app.navigation.ContextAvailableListener
import cz.ixderen.argame.R
import cz.ixderen.argame.ui.content.ar.find.FindPinActivity
import cz.ixderen.argame.ui.content.ar.upload.UploadPinActivity
import startup.tasks.StateHolder

/**
 * Type 1 selects the upload layout and requires this to be an UploadPinActivity. Any other type
 * requires a FindPinActivity. Otherwise the cast in init throws ClassCastException.
 */
abstract class BasePinActivity(
    inflater: kotlin.jvm.internal.e_2,
    @JvmField val type: Int
) : ArSensorActivity(if (type == 1) R.layout.ar_upload_pin else R.layout.ar_find_pin, inflater),
    Ra.b {
    @JvmField
    var stateHolder: StateHolder? = null

    @Volatile
    @JvmField
    var componentManager: Pa.b? = null

    @JvmField
    val componentManagerLock = Object()

    @JvmField
    var injected = false

    // Type 1 is the upload screen, any other value the find screen
    init {
        when (type) {
            1 -> {
                addContextListener(ContextAvailableListener(this as UploadPinActivity, 2))
            }
            else -> {
                addContextListener(ContextAvailableListener(this as FindPinActivity, 1))
            }
        }
    }

    /**
     * Double-checked locking creates at most one manager. The volatile field lets other threads
     * see it fully built.
     */
    fun getComponentManager(): Pa.b {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    protected fun createComponentManager(): Pa.b {
        return Pa.b(this)
    }

    final override fun c(): Any {
        return getComponentManager().c()
    }

    final override fun d(): e0_2 {
        return com.bumptech.glide.c.u(
            this,
            super.d()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application
        // The state holder is only wired up when the application implements Ra.b.
        if (application is Ra.b) {
            val holder = getComponentManager().d()
            stateHolder = holder
            if (holder.needsStateOwner()) {
                holder.stateOwner = stateOwner
            }
        }
    }

    /**
     * Clears the owner so the holder keeps no reference to this destroyed activity.
     */
    final override fun onDestroy() {
        super.onDestroy()
        if (stateHolder != null) {
            stateHolder!!.stateOwner = null
        }
    }
}
