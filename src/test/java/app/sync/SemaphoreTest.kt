package app.sync

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's mutex: one permit, a second lock waits until unlock hands the permit on. */
class SemaphoreTest {

    @Test
    fun secondLockSuspendsUntilUnlockResumesIt() = runBlocking {
        val mutex = SemaphoreFactory.createSemaphore()
        assertFalse(mutex.isLocked)
        mutex.lock(null)
        assertFalse(mutex.tryLock(null))
        val waiter = launch(start = CoroutineStart.UNDISPATCHED) { mutex.lock(null) }
        assertTrue(waiter.isActive)
        mutex.unlock(null)
        waiter.join()
        // The permit passed to the waiter, so the mutex is still held.
        assertTrue(mutex.isLocked)
        mutex.unlock(null)
        assertTrue(mutex.tryLock(null))
    }

    @Test
    fun cancelledWaiterMarksItsCell() {
        val segment = SemaphoreSegment(0, null, 0)
        segment.onCancellation(3, null, kotlin.coroutines.EmptyCoroutineContext)
        assertSame(SemaphoreConstants.CANCELLED, segment.cells.get(3))
        assertSame(null, segment.cells.get(2))
    }
}
