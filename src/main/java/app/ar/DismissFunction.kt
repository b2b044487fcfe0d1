/*
 * Adapts the held controller's n call to a no-argument Unit function.
 */
package app.ar

import V3.B_2
import V3.n

class DismissFunction(
    private val navController: B_2,
    private val kind: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        navController.n()
    }
}
