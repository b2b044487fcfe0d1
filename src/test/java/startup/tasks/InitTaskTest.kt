/*
 * Checks InitTask, whose integer id picks its role: ids 14, 15, 16 and 25 act as feature callbacks
 * through onCompleted, and id 0 acts as a component factory through create. The callbacks set
 * static flags on FacebookSdk and DeprecatedEventFilter, so every test resets them afterwards.
 */
package startup.tasks

import analytics.DeprecatedEventFilter
import com.facebook.FacebookSdk
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.platforminfo.UserAgentPublisher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start-up task's roles, chosen by its id: feature callbacks and component factories. */
@RunWith(RobolectricTestRunner::class)
class InitTaskTest {

    @After
    fun reset() {
        // These flags are static and outlive a test, so each is cleared for the next one.
        FacebookSdk.hasCustomTabsPrefetching = false
        FacebookSdk.ignoreAppSwitchToLoggedOut = false
        FacebookSdk.bypassAppSwitch = false
        DeprecatedEventFilter.enabled = false
    }

    @Test
    fun featureCallbacksActOnlyWhenTheFeatureIsOn() {
        // A disabled feature leaves every flag as it was.
        for (id in listOf(14, 15, 16, 25)) InitTask(id).onCompleted(false)
        assertFalse(FacebookSdk.hasCustomTabsPrefetching || FacebookSdk.ignoreAppSwitchToLoggedOut || FacebookSdk.bypassAppSwitch)
        assertFalse(DeprecatedEventFilter.enabled)

        // Together these three ids set all three FacebookSdk flags.
        for (id in listOf(14, 15, 16)) InitTask(id).onCompleted(true)
        assertTrue(FacebookSdk.hasCustomTabsPrefetching && FacebookSdk.ignoreAppSwitchToLoggedOut && FacebookSdk.bypassAppSwitch)
        // Turning the feature off later never clears a flag.
        InitTask(14).onCompleted(false)
        assertTrue(FacebookSdk.hasCustomTabsPrefetching)
    }

    @Test
    fun deprecationFeatureEnablesTheEventFilterEvenWhenItsSettingsCannotLoad() {
        // The filter is turned on even though its settings are not available in this test.
        InitTask(25).onCompleted(true)
        assertTrue(DeprecatedEventFilter.enabled)
    }

    @Test
    fun taskZeroPublishesTheInjectedLibraryVersionsAsUserAgent() {
        // Only setOfProvider works; the others throw, so create is shown to need nothing but the
        // set of library versions.
        val container = object : ComponentContainer {
            override fun <T : Any?> getProvider(qualified: Qualified<T>): Provider<T> = throw UnsupportedOperationException()
            override fun <T : Any?> getDeferred(qualified: Qualified<T>): Deferred<T> = throw UnsupportedOperationException()
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> setOfProvider(qualified: Qualified<T>): Provider<Set<T>> = Provider {
                // One library version component, named arthur at 1.0, built by its own factory
                // from this container.
                setOf(LibraryVersionComponent.create("arthur", "1.0").factory.create(this) as T)
            }
        }
        val publisher = InitTask(0).create(container) as UserAgentPublisher
        // The user agent includes name/version, here arthur/1.0; the message shows the whole
        // string on failure.
        assertTrue(publisher.userAgent, publisher.userAgent.contains("arthur/1.0"))
        // A second create gives a publisher of the same class.
        assertEquals(publisher.javaClass, (InitTask(0).create(container) as UserAgentPublisher).javaClass)
    }
}
