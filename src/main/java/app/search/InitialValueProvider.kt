/*
 * Supplies initial Compose state holders chosen by tag: tag 0 gives a false Boolean state, tag 1 a
 * long state holding the current time in milliseconds, and any other tag a String state.
 */
package app.search

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.jvm.internal.Lambda

class InitialValueProvider(arity: Int, val tag: Int) : Lambda<Any>(arity), () -> Any {

    /**
     * Each call builds a new holder, so every caller of a shared provider receives its own
     * independent state.
     */
    override fun invoke(): Any {
        return when (tag) {
            0 -> mutableStateOf(false, structuralEqualityPolicy())
            1 -> mutableLongStateOf(System.currentTimeMillis())
            else -> mutableStateOf("", structuralEqualityPolicy())
        }
    }

    companion object {
        @JvmField
        val falseState: app.search.InitialValueProvider = InitialValueProvider(0, 0)

        @JvmField
        val timeState: app.search.InitialValueProvider = InitialValueProvider(0, 1)

        @JvmField
        val emptyStringState: app.search.InitialValueProvider = InitialValueProvider(0, 2)
    }
}
