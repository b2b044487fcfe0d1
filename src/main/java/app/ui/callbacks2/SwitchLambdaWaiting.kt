package app.ui.callbacks2

import E0.Z_2
import android.content.Context
import androidx.lifecycle.X_2
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet
import m1.U_2

/**
 * The kinds of SwitchLambda that wait for pieces no file holds, left out of the build (see
 * README). 8, 9 and 26 fill a lazy list (LazyListScope.items in its compiled form, o0.e_2.N) with
 * the compiled item and content-type lambdas of list screens (Ca.c, app.game.ui.C_2, Y3.a_2,
 * S9.l_2, N9.x_2) that no file holds and no caller describes; 11 is an input filter on J9.k_2,
 * whose validator (c) no file holds. Nothing creates these kinds.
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
            26 -> {
                 val scope = arg as o0.e_2
                 val oppFacts = first
                 scope.N(
                    (oppFacts as List<*>).size,
                     null,
                     N9.x_2(oppFacts, 4),
                     M0.a_2(
                         Ca.c(oppFacts, 6, second as M0.a_2),
                         true,
                         -632812321
                     )
                 )
                 Unit
            }
            11 -> {
                 val str = arg as String
                 val history = first as J9.k_2
                 val ref = second as Z_2
                 
                 // ref keeps its previous value unless history.c.a accepts the string.
                 if (history.c.a(str)) {
                     ref.value = str
                 }
                 Unit
            }
        }
    }
}
