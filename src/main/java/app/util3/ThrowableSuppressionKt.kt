package app.util3

import java.lang.reflect.Method

/**
 * Looks up, once at initialization, the public Throwable method addSuppressed that takes a single
 * Throwable, or null when reflection finds none.
 */
val addSuppressedMethod: Method? = run {
    val throwableMethods = Throwable::class.java.methods

    val addSuppressed = throwableMethods.find {
        it.name == "addSuppressed" &&
                it.parameterTypes.singleOrNull() == Throwable::class.java
    }
    throwableMethods.find { it.name == "getSuppressed" }
    addSuppressed
}
