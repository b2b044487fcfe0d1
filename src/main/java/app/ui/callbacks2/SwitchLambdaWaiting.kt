package app.ui.callbacks2

import androidx.lifecycle.X_2
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet
import m1.U_2

/**
 * The kind of SwitchLambda not built yet, left out of the build (see README): 8 fills a lazy
 * list (LazyListScope.items in its compiled form, o0.e_2.N) with the item lambda of a list screen
 * (Ca.c's kind 5 on a Ba.z_2) whose body no file holds; its content type (Y3.a_2) is the inline
 * items' own. Nothing creates this kind.
 */
class SwitchLambdaWaiting(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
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
