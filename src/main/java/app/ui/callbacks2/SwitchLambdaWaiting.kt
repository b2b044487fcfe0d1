package app.ui.callbacks2

import androidx.lifecycle.X_2
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet
import m1.U_2

/**
 * The kinds of SwitchLambda not built yet, left out of the build (see README): 8 and 9 fill a lazy
 * list (LazyListScope.items in its compiled form, o0.e_2.N) with item lambdas of list screens
 * (Ca.c's kind 5 on a Ba.z_2, app.game.ui.C_2 on the nav controller) whose bodies no file holds;
 * their content types (Y3.a_2, S9.l_2) are the inline items' own. Nothing creates these kinds.
 */
class SwitchLambdaWaiting(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            9 -> {
                val scope = arg as o0.e_2
                val tabCounts = first as List<*>
                
                // The item count equals the list size, so keys and content cover the same range.
                scope.N(
                    tabCounts.size,
                    null,
                    S9.l_2(10, tabCounts),
                    M0.a_2(
                        app.game.ui.C_2(tabCounts, second as V3.B_2, 1),
                        true,
                        -1091073711
                    )
                )
                Unit
            }
            8 -> {
                val scope = arg as o0.e_2
                val players = first as O0.t_2
                
                scope.N(
                    players.size,
                    null,
                    Y3.a_2(players, 13),
                    M0.a_2(
                        Ca.c(players, 5, second as Ba.z_2),
                        true,
                        -1091073711
                    )
                )
                Unit
            }
        }
    }
}
