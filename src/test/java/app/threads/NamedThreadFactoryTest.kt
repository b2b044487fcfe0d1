/*
 * Checks that the factory gives every thread the same name, with no counter added, and sets the
 * daemon flag it was given.
 */
package app.threads

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NamedThreadFactoryTest {

    @Test
    fun everyThreadGetsTheNameAndDaemonFlag() {
        val factory = NamedThreadFactory("uploader", true)
        val threads = listOf(factory.newThread {}, factory.newThread {})
        assertEquals(listOf("uploader", "uploader"), threads.map { it.name })
        assertTrue(threads.all { it.isDaemon })
        // A false flag yields a non-daemon thread.
        assertFalse(NamedThreadFactory("ui", false).newThread {}.isDaemon)
    }
}
