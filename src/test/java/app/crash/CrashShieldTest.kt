/*
 * Exercises CrashShield's shared state: handleCrash records the crashed object only while
 * crashShieldEnabled is set, and isShielded answers for that object alone.
 */
package app.crash

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The crash shield: what it remembers while enabled, and that it remembers nothing while disabled. */
@RunWith(RobolectricTestRunner::class)
class CrashShieldTest {

    /**
     * Flag and set live in the shield object, so each test resets them lest an enabled flag or a
     * recorded owner carry into the next.
     */
    @After
    fun reset() {
        CrashShield.crashShieldEnabled = false
        CrashShield.shieldedObjects.clear()
    }

    @Test
    fun disabledShieldRecordsNothing() {
        val owner = Any()
        CrashShield.handleCrash(IllegalStateException("boom"), owner)
        assertFalse(CrashShield.isShielded(owner))
    }

    @Test
    fun enabledShieldKeepsTheCrashedObjectShieldedAndOnlyThatOne() {
        CrashShield.crashShieldEnabled = true
        val owner = Any()
        CrashShield.handleCrash(IllegalStateException("boom"), owner)
        assertTrue(CrashShield.isShielded(owner))
        // A fresh Any equals only itself, so it is not among the recorded owners.
        assertFalse(CrashShield.isShielded(Any()))
    }
}
