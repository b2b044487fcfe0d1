/*
 * Serves several startup roles from one class by switching on the taskId fixed at construction. As
 * a Firebase ComponentFactory, create builds the user agent publisher for id 0, or one of the
 * sessions registrar's components for any other id. As a Facebook FeatureManager callback,
 * onCompleted turns on the SDK feature tied to its id, and only when the feature check reports
 * true. The ids used by the two methods do not overlap, so an instance used in the other role
 * falls to that method's else branch. It also acts as a window insets listener.
 */
package startup.tasks

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import analytics.DeprecatedEventFilter

import app.crash.CrashShield

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsManager
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.integrity.BlocklistEventsManager
import com.facebook.appevents.integrity.MACARuleMatchingManager
import com.facebook.appevents.integrity.RedactedEventsManager
import com.facebook.appevents.integrity.SensitiveParamsManager
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentManager

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.platforminfo.DefaultUserAgentPublisher

import host.Host

import setup.Initializer

/**
 * An id missing from a method's branches reaches that method's else branch. For example, id 12
 * passed to create builds the sessions component at index 5.
 */
class InitTask(
    val taskId: Int
) : Initializer, ComponentFactory<Any?>, FeatureManager.Callback, OnApplyWindowInsetsListener {

    /**
     * Always builds taskId 17, which both create and onCompleted send to their else branches.
     */
    constructor(host: Host) : this(17)

    /**
     * Hands back the same insets it receives, so they pass on unconsumed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        insets.getInsets(15)
        return insets
    }

    override fun create(container: ComponentContainer): Any? {
        // Ids 4 to 8 map in order to components 0 to 4, so id 6 builds the component at index 2.
        return when (taskId) {
            0 -> {
                // The injected library versions and the shared registry, created once, make the
                // user agent publisher.
                DefaultUserAgentPublisher.component().factory.create(container)
            }
            4 -> {
                sessionsFactory(0).create(container)
            }
            5 -> {
                sessionsFactory(1).create(container)
            }
            6 -> {
                sessionsFactory(2).create(container)
            }
            7 -> {
                sessionsFactory(3).create(container)
            }
            8 -> {
                sessionsFactory(4).create(container)
            }
            else -> {
                // Reached by every id except 0 and 4 to 8, including the ids meant for
                // onCompleted, such as 12.
                sessionsFactory(5).create(container)
            }
        }
    }

    /**
     * The factory of the sessions registrar's component at [index]. That registrar is internal to
     * its library, so it is loaded by name, as Firebase's component discovery loads registrars.
     */
    private fun sessionsFactory(index: Int): ComponentFactory<*> =
        (Class.forName("com.google.firebase.sessions.FirebaseSessionsRegistrar").getDeclaredConstructor()
            .newInstance() as ComponentRegistrar).components[index].factory

    /**
     * data is the result of the feature check. Every branch acts only when it is true, so a false
     * result leaves that feature untouched.
     */
    override fun onCompleted(data: Boolean) {
        when (taskId) {
            12 -> {
                if (data) {
                    InstrumentManager.start()
                }
            }
            13 -> {
                // The settings callback is registered before loading starts, so an early result
                // still reaches it; one failing feature cannot stop startup.
                if (data) {
                    AppEventsManager.start()
                }
            }
            14 -> {
                if (data) {
                    // The flags in this branch and the next two are only ever set to true here,
                    // never cleared on false.
                    FacebookSdk.hasCustomTabsPrefetching = true
                }
            }
            15 -> {
                if (data) {
                    FacebookSdk.ignoreAppSwitchToLoggedOut = true
                }
            }
            16 -> {
                if (data) {
                    FacebookSdk.bypassAppSwitch = true
                }
            }
            22 -> {
                if (data) {
                    MetadataIndexer.enable()
                }
            }
            23 -> {
                if (data) {
                    InAppPurchaseManager.enableAutoLogging()
                }
            }
            24 -> {
                if (data) {
                    RestrictiveDataManager.enable()
                }
            }
            25 -> {
                // Nothing is enabled while CrashShield reports the filter class as shielded.
                // Otherwise any Throwable from enabling or loading goes to CrashShield.handleCrash
                // with the same class instead of escaping the callback.
                if (data && !CrashShield.isShielded(DeprecatedEventFilter::class.java)) {
                    try {
                        DeprecatedEventFilter.enabled = true
                        DeprecatedEventFilter.loadDeprecatedEvents()
                    } catch (e: Throwable) {
                        CrashShield.handleCrash(e, DeprecatedEventFilter::class.java)
                    }
                }
            }
            26 -> {
                if (data) {
                    MACARuleMatchingManager.enable()
                }
            }
            27 -> {
                if (data) {
                    BlocklistEventsManager.enable()
                }
            }
            28 -> {
                if (data) {
                    RedactedEventsManager.enable()
                }
            }
            else -> {
                // Also reached by the create-only ids 0 and 4 to 8.
                if (data) {
                    SensitiveParamsManager.enable()
                }
            }
        }
    }
}
