/*
 * Checks that DispatcherFactory turns an integer kind into a coroutine dispatcher wrapping the
 * executor bound under one Firebase concurrency qualifier. A hand-built ComponentContainer answers
 * getProvider from a map of four separate run-inline executors, one per qualifier, and throws on
 * the other two lookups, so a factory that asks for anything else fails the test.
 */
package app.dispatch2

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import java.util.concurrent.Executor
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.junit.Assert.assertSame
import org.junit.Test

/** Each kind wraps the executor of its own Firebase qualifier; unknown kinds take the UI thread's. */
class DispatcherFactoryTest {

    @Test
    fun eachKindDispatchesOnItsQualifiedExecutor() {
        // associate builds an insertion-ordered map, so the values list below keeps this order:
        // index 0 is Background, 1 Lightweight, 2 Blocking, 3 UiThread; each lambda is its own
        // instance, which lets assertSame tell them apart.
        val executors = listOf(Background::class.java, Lightweight::class.java, Blocking::class.java, UiThread::class.java)
            .associate { Qualified(it, Executor::class.java) to Executor { r -> r.run() } }
        val container = object : ComponentContainer {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?> getProvider(qualified: Qualified<T>): Provider<T> = Provider { executors.getValue(qualified as Qualified<Executor>) as T }
            override fun <T : Any?> getDeferred(qualified: Qualified<T>): Deferred<T> = throw UnsupportedOperationException()
            override fun <T : Any?> setOfProvider(qualified: Qualified<T>): Provider<Set<T>> = throw UnsupportedOperationException()
        }
        val expected = executors.values.toList()
        // Kind n must use the nth qualifier of that list; kind 7 lies outside 0 to 3 and must fall
        // back to expected[3], the UiThread executor.
        for (kind in 0..3) {
            assertSame(expected[kind], (DispatcherFactory(kind).create(container) as ExecutorCoroutineDispatcher).executor)
        }
        assertSame(expected[3], (DispatcherFactory(7).create(container) as ExecutorCoroutineDispatcher).executor)
    }
}
