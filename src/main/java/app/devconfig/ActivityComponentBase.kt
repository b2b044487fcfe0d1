package app.devconfig

import android.os.Bundle
import androidx.lifecycle.e0_2
import app.game.GameActivity
import app.navigation.ContextListener
import cz.ixderen.argame.ui.content.defined.DefinedPanelActivity
import cz.ixderen.argame.ui.content.description.DescriptionActivity
import cz.ixderen.argame.ui.content.description.MainDescriptionActivity

/**
 * Component holder shared by the panel and description activities.
 * [variant] selects the layout and the activity the context listener is bound to.
 */
abstract class ActivityComponentBase(
    bindingInflater: kotlin.jvm.internal.e_2,
    @JvmField val variant: Int,
) : GameActivity(
    when (variant) {
        /**
         * Layout resource picked by variant: 1 and 2 have their own layouts, and any other value
         * uses the default.
         */
        1 -> 2131558433
        2 -> 2131558432
        else -> 2131558431
    },
    bindingInflater,
), Ra.b {

    @JvmField
    var delegate: q8.d_2? = null

    @Volatile
    @JvmField
    var componentManager: Pa.b? = null

    @JvmField
    val lock = Any()

    @JvmField
    var injected = false

    init {
        when (variant) {
            // Each cast must match variant. A subclass passing a variant that does not fit its
            // type fails with ClassCastException during construction.
            1 -> k(ContextListener(this as DescriptionActivity, 4))
            2 -> k(ContextListener(this as MainDescriptionActivity, 5))
            else -> k(ContextListener(this as DefinedPanelActivity, 3))
        }
    }

    // Double-checked locking. The @Volatile field plus the second null check under lock mean only
    // one Pa.b is created, even across threads.
    private fun createComponentManager(): Pa.b {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = Pa.b(this)
                }
            }
        }

        return componentManager!!
    }

    final override fun c(): Any = getComponentManager().c()

    final override fun d(): e0_2 = com.bumptech.glide.c.u(this, super.d())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is Ra.b) {
            val holder = getComponentManager().d()
            delegate = holder
            if (holder.n()) {
                holder.x = e()
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        // Clears the x set in onCreate, so the holder keeps no reference to it after destroy.
        delegate?.let {
            it.x = null
        }
    }

    fun getComponentManager(): Pa.b = createComponentManager()
}
