package app.arthur.concurrent

import com.google.common.util.concurrent.MoreExecutors.directExecutor
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** A chain runs its function on the input's value and completes with the future that returns. */
class ChainedFutureTest {

    /** Joins the chain to its input as a transform does: it runs once the input is done. */
    private fun <I, O> chain(input: SettableFuture<I>, function: (I) -> SettableFuture<O>) =
        ChainedFuture<I, O>(AsyncFunction { function(it) }, input).also { input.addListener(it, directExecutor()) }

    private fun causeOf(future: ChainedFuture<*, *>): Throwable? = try {
        future.get(1, TimeUnit.SECONDS)
        null
    } catch (e: ExecutionException) {
        e.cause
    }

    @Test
    fun chainCompletesWithTheOutputOfTheFunction() {
        val input = SettableFuture.create<Int>()
        val output = SettableFuture.create<String>()
        var seen: Int? = null
        val chain = chain(input) { seen = it; output }
        input.set(4)
        assertEquals(4, seen)
        assertFalse(chain.isDone)
        try {
            chain.get(10, TimeUnit.MILLISECONDS)
            fail("output not done yet")
        } catch (expected: TimeoutException) {
        }
        output.set("four")
        assertEquals("four", chain.get(1, TimeUnit.SECONDS))
    }

    @Test
    fun failuresOfEachStageFailTheChainWithTheirCause() {
        val inputFailure = IllegalStateException("input")
        val failedInput = SettableFuture.create<Int>()
        var called = false
        val first = chain(failedInput) { called = true; SettableFuture.create<String>() }
        failedInput.setException(inputFailure)
        assertSame(inputFailure, causeOf(first))
        assertFalse(called)

        val functionFailure = IllegalArgumentException("function")
        val input = SettableFuture.create<Int>()
        val second = chain<Int, String>(input) { throw functionFailure }
        input.set(1)
        assertSame(functionFailure, causeOf(second))

        val outputFailure = RuntimeException("output")
        val output = SettableFuture.create<String>()
        val third = chain(SettableFuture.create<Int>().also { it.set(1) }) { output }
        output.setException(outputFailure)
        assertSame(outputFailure, causeOf(third))
    }

    @Test
    fun cancellationPassesBetweenTheChainAndItsStages() {
        // Cancelling the chain cancels a pending input, and the chain stays cancelled.
        val input = SettableFuture.create<Int>()
        val chain = chain(input) { SettableFuture.create<String>() }
        assertTrue(chain.cancel(true))
        assertTrue(input.isCancelled)
        assertTrue(chain.isCancelled)

        // A pending output is cancelled with the chain.
        val output = SettableFuture.create<String>()
        val running = chain(SettableFuture.create<Int>().also { it.set(1) }) { output }
        running.cancel(false)
        assertTrue(output.isCancelled)

        // A chain cancelled while its function runs cancels the output the function returns.
        val late = SettableFuture.create<String>()
        val lateInput = SettableFuture.create<Int>()
        lateinit var cancelling: ChainedFuture<Int, String>
        cancelling = chain(lateInput) { cancelling.cancel(true); late }
        lateInput.set(1)
        assertTrue(late.isCancelled)

        // An output cancelled on its own cancels the chain.
        val dropped = SettableFuture.create<String>()
        val waiting = chain(SettableFuture.create<Int>().also { it.set(1) }) { dropped }
        dropped.cancel(false)
        assertTrue(waiting.isCancelled)
    }
}
