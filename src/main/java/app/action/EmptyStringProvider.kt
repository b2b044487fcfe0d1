package app.action

import E0.U_2
import E0.q_2

/**
 * Creates the initial state holding an empty string.
 */
object EmptyStringProvider : () -> Any? {
    override fun invoke(): Any? {
        // The state starts as an empty string, not null.
        return q_2.N("", U_2.X)
    }
}
