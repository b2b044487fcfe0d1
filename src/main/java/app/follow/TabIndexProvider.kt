package app.follow

import androidx.compose.runtime.mutableIntStateOf
import kotlin.jvm.internal.Lambda

/**
 * id 0 returns a boxed 2; any other id returns a new int state holding 0.
 */
class TabIndexProvider(
    arity: Int,
    val id: Int,
) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke() =
        when (this.id) {
            0 -> Integer.valueOf(2)
            else -> mutableIntStateOf(0)
        }

    companion object {
        @JvmField
        val twoProvider = TabIndexProvider(0, 0)

        @JvmField
        val zeroProvider = TabIndexProvider(0, 1)
    }
}
