package app.ui.callbacks2

import E0.Z_2
import android.content.Context
import androidx.lifecycle.X_2
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import m1.U_2

/**
 * The kinds of SwitchLambda that wait for other parts of the app, left out of the build (see
 * README). 22 is ResultsEmailSheet's own text watcher, which it no longer takes. 6 and 10
 * save an action or place update (ActionViewModel, PlaceViewModel2 and their fetch lambda
 * D9.s_2, F9); 8, 9, 11 and 26 are list contents and an input filter on shrunk names of screens
 * not yet matched.
 */
class SwitchLambdaWaiting(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            6 -> {
                val request = arg as ActionDetailRequestResponse
                val fieldId = (second as Int)
                val controller = first as app.action.C_2
                val key = "update_action"

                val repository = controller.c_2.h
                // NoCache sends every update to the repository instead of serving it from cache.
                // The trailing 0 marks an action update, where kind 10 passes 1 for places.
                val res = repository.b(key, CacheConfig.NoCache, D9.s_2(repository, fieldId, request, null, 0))
                controller.g(controller.p, res)
                Unit
            }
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
            10 -> {
                val body = arg as PlaceDetailUpdateRequest
                val fieldId = (second as Int)
                val controller = first as ha.v_2
                val key = "update_place"

                val repository = controller.c_2.h
                val res = repository.b(key, CacheConfig.NoCache, D9.s_2(repository, fieldId, body, null, 1))
                controller.g(controller.o, res)
                Unit
            }
             22 -> {
                val input = arg as String
                val sheet = first as ResultsEmailSheet
                val ctx = second as Context
                sheet.onTextChanged(ctx)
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
