/*
 * Builds a coroutine dispatcher from one of four qualified Executors held in a Firebase
 * ComponentContainer, chosen by an integer kind. create looks the executor up under the
 * Background, Lightweight, Blocking or UiThread qualifier and wraps it with asCoroutineDispatcher.
 * The companion keeps one shared factory for each kind.
 */
package app.dispatch2

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class DispatcherFactory(private val kind: Int) : ComponentFactory<Any> {
    /**
     * Kinds 0, 1 and 2 map to Background, Lightweight and Blocking. Any other value falls to the
     * UiThread executor, such as 3 for FOURTH, or a negative number.
     */
    override fun create(container: ComponentContainer): Any = when (kind) {
        0 -> (container.get(Qualified(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        1 -> (container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        2 -> (container.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        else -> (container.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }

    companion object {
        @JvmField
        val FIRST = DispatcherFactory(0)
        @JvmField
        val SECOND = DispatcherFactory(1)
        @JvmField
        val THIRD = DispatcherFactory(2)
        @JvmField
        val FOURTH = DispatcherFactory(3)
    }
}
