package app.search

import app.compose.ComposerUtils
import app.compose.StateEqualityPolicy
import kotlin.jvm.internal.Lambda

/**
 * All shared instances use arity 0, which matches the no-argument invoke.
 */
class InitialValueProvider(arity: Int, val tag: Int) : Lambda<Any>(arity), () -> Any {

    /**
     * Each call creates a new state. Tag 1 reads the clock when invoked, not when the provider is
     * built. Unknown tags yield the String state.
     */
    override fun invoke(): Any {
        return when (tag) {
            0 -> ComposerUtils.mutableStateOf(false, StateEqualityPolicy.DEFAULT)
            1 -> ComposerUtils.mutableLongStateOf(System.currentTimeMillis())
            else -> ComposerUtils.mutableStateOf("", StateEqualityPolicy.DEFAULT)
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
