/*
 * Single-argument callback that dispatches on kind. The branches build a TextView from a raw HTML
 * resource, launch the results e-mail send, submit action or place updates through a repository,
 * forward text changes, pass lists to scope.N, store an accepted string into ref, call S8.a_2.l,
 * or invoke a callback when a value changes. Each branch casts arg, first and second to the types
 * it expects, so a mismatch throws ClassCastException. Every branch except kind 25 returns Unit,
 * and an unlisted kind throws IllegalArgumentException.
 */
package app.ui.callbacks2

import E0.Z_2
import J9.a
import J9.c
import android.content.Context
import o0.N
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.viewModelScope

import app.ui.actions.ActionDispatcher
import app.ui.actions.a
import app.ui.base2.ResultsEmailErrorHandler
import app.ui.base2.ResultsEmailFailureHandler
import app.ui.base2.ResultsEmailLoadingHandler
import app.ui.base2.gameEndedStateCoroutine
import cz.ixderen.argame.ui.content.end.GameEndedActivity
import cz.ixderen.argame.ui.content.end.ResultsEmailSheet
import cz.ixderen.arthur.data.cache.CacheConfig
import cz.ixderen.arthur.data.model.request.ActionDetailRequestResponse
import cz.ixderen.arthur.data.model.request.PlaceDetailUpdateRequest
import kotlinx.coroutines.launch

import app.theme.AppTheme

import java.io.InputStreamReader

import kotlin.jvm.internal.Lambda

/**
 * Single-argument callback whose behaviour is selected by [kind]; [first] and [second]
 * are the values captured for that behaviour.
 */
class SwitchLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            25 -> {
                val ctx = arg as Context
                val res = first as Resources
                val locale = second as String
                
                val tv = TextView(ctx)
                // Text colour comes from the current AppTheme, converted to an ARGB int.
                // LinkMovementMethod lets links inside the HTML respond to taps.
                tv.setTextColor(AppTheme.current.textDark.toArgb())
                tv.setMovementMethod(LinkMovementMethod.getInstance())

                // Ukrainian locale gets its own raw HTML resource
                val id = if (locale == "uk") 2131821037 else 2131821036
                // openRawResource throws Resources.NotFoundException when the id is absent.
                val stream = res.openRawResource(id)
                // use closes the reader, and with it the stream, even if reading throws. The whole
                // resource is read into one string.
                val htmlStr = InputStreamReader(stream, Charsets.UTF_8).use { it.readText() }
                // The two-argument fromHtml exists only from API 24, so older releases fall back
                // to the one-argument form.
                tv.text = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(htmlStr, 63) else Html.fromHtml(htmlStr)
                tv
            }
            21 -> {
                 val input = arg as String
                 val screen = first as GameEndedActivity
                 val state = screen.viewModel
                 val sheet = second as ResultsEmailSheet
                 
                 // Sends the statistics e-mail to the typed address; the sheet shows the progress and
                 // the outcome, and closes once it is sent.
                 state.viewModelScope.launch {
                     // launch returns at once, so this branch yields Unit before the send
                     // finishes. The job belongs to viewModelScope and is cancelled with the view
                     // model.
                     gameEndedStateCoroutine(
                         ResultsEmailErrorHandler(sheet),
                         ResultsEmailFailureHandler(sheet),
                         ResultsEmailLoadingHandler(sheet),
                         state,
                         input,
                         ActionDispatcher(sheet, 2)
                     )
                 }
                 Unit
            }
            6 -> {
                val request = arg as ActionDetailRequestResponse
                // Kinds 6 and 10 follow one pattern. They differ only in the request type, the
                // cache key, the last int passed to D9.s_2 and the controller field handed to g.
                val fieldId = (second as Int)
                val controller = first as app.action.C_2
                val key = "update_action"

                val repository = controller.c_2.h
                // The result of b goes straight to controller.g together with the chosen
                // controller field.
                val res = repository.b(key, CacheConfig.NoCache, D9.s_2(repository, fieldId, request, null, 0))
                controller.g(controller.p, res)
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
                // The typed string is cast but not used, because onTextChanged receives only the
                // context.
                sheet.onTextChanged(ctx)
                Unit
            }
            26 -> {
                 val scope = arg as o0.e_2
                 val oppFacts = first
                 // Kinds 26, 9 and 8 share this call shape. Each passes the list size, null, a
                 // lambda built from the list, and an M0.a_2 wrapping a second lambda that also
                 // captures second.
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
                 val ref = second as Z_2<String>
                 
                 // ref keeps its previous value unless history.c.a accepts str.
                 if (history.c.a(str)) {
                     ref.value = str
                 }
                 Unit
            }
            9 -> {
                val scope = arg as o0.e_2
                val tabCounts = first as List<*>
                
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
                val players = first as O0.t_2<*>
                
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
            12 -> {
                val drawScope = arg as app.ui.actions.E_2
                drawScope.a()
                S8.a_2.l(drawScope, first as W0.g_2, second as W0.N_2, 0.0f, null, 60)
                Unit
            }
            28 -> {
                val a = arg as z1.v_2
                val b = first as z1.v_2
                // != compares with equals, so an arg equal to first skips the callback even when
                // it is a different instance. Only a differing value reaches second.
                if (b != a) {
                    (second as C0.d0_2).invoke(a)
                }
                Unit
            }
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
