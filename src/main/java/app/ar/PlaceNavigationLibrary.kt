// PlaceNavigation's kinds 1 and 2, moved here: NavController's own lambda over its private
// backStackMap (whether a destination's id has a saved back stack), which no public API reaches:
// NavController$executePopOperations$3 and $6 (javap of navigation-runtime 2.8.5).
package app.ar

import V3.B_2
import V3.w_2

class PlaceNavigationLibrary(
    private val navController: B_2,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val dest = p1 as w_2
                // Kind 1 and the other kinds behave identically, returning true when dest.Y is
                // absent.
                return !navController.m.containsKey(dest.Y)
            }
            else -> {
                val dest = p1 as w_2
                return !navController.m.containsKey(dest.Y)
            }
        }
    }
}
