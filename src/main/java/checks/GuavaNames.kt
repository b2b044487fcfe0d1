// Maps the compiled build's made-up name of Guava's precondition helpers (checks.Checks) onto
// Guava's public API.
package checks

import com.google.common.base.Preconditions
import com.google.common.base.Strings

object Checks {
    /** MathPreconditions.checkNonNegative (package-private in Guava): its public check. */
    fun checkNonNegative(x: Long, role: String): Long {
        Preconditions.checkArgument(x >= 0, "%s (%s) must be >= 0", role, x)
        return x
    }

    /** Strings.lenientFormat. */
    fun lenientFormat(template: String, vararg args: Any?): String = Strings.lenientFormat(template, *args)
}
