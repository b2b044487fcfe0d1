// Maps the compiled build's made-up names of Kotlin's reflection (package app.reflect) onto the
// standard library.
package app.reflect

import kotlin.reflect.KClass

/** Reflection.getOrCreateKotlinClass: a Java class's KClass. */
object ClassRef {
    fun <T : Any> of(javaClass: Class<T>): KClass<T> = javaClass.kotlin
}

/** A bound function reference by name (its kind picks the body): app.search's ActionInvoker. */
typealias MethodReference = app.search.ActionInvoker
