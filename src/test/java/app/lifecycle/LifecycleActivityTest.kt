/*
 * Drives a LifecycleActivity subclass through Robolectric's setup, which brings it to RESUMED. It
 * then saves instance state and checks that the registry was lowered to CREATED.
 */
package app.lifecycle

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleActivityTest {

    class TestActivity : LifecycleActivity() {
        /**
         * Exposes the base class's lifecycleRegistry so the test reads the state that
         * LifecycleActivity moves.
         */
        override val lifecycle: Lifecycle get() = lifecycleRegistry
    }

    @Test
    fun reportsLifecycleAndLowersItToCreatedOnSave() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)

        controller.saveInstanceState(Bundle())
        assertEquals(Lifecycle.State.CREATED, activity.lifecycle.currentState)
    }
}
