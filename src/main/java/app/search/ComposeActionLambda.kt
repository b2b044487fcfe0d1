/*
 * Draws one of several screens or pieces of UI for a composable call, chosen by switchId. The
 * secondary constructors fill four untyped slots, first to fourth, plus a changed-flag Int. invoke
 * later casts each slot back to the type its branch needs, so a constructor and the branch it
 * targets must agree on which value sits in which slot. The composer arrives as p1, p2 must be a
 * Number, and every branch returns Unit after calling the drawing function for its id.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class) // case 2 draws the date picker's headline, which is experimental

package app.search

import app.pin.MapConfig
import app.game.ArGameHolder
import app.post.PostDetailScreenKt
import app.post.ProfileSearchHolder
import app.ui.screens.UiHelpers
import app.ui.screens.drawObjectEvent
import app.ui.screens.drawProfileSearch
import app.util2.AppHelpers
import app.util2.drawStateContent
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import app.profiles.ProfilesToFollowScreens
import app.profiles.follow.ProfilesToFollowViewModel
import app.chart.TrackScreenKt
import app.chart.TrackViewModel
import app.home.HomeScreens
import app.home.items.HomeViewModelFactory
import app.notify.Notifier
import C0.a
import C0.g
import app.state.ApiContainerState

/**
 * Composable lambda shared by several screens; switchId selects which body runs.
 */
class ComposeActionLambda private constructor(
    val switchId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val changedFlags: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Keeps the argument order as given, so firstValue goes to first, secondValue to second, and
     * so on; kind chooses the branch.
     */
    constructor(
        firstValue: Q0.j_2?,
        secondValue: String?,
        thirdValue: Any?,
        fourthValue: String?,
        changed: Int,
        kind: Int
    ) : this(kind, firstValue, secondValue, thirdValue, fourthValue, changed)

    /**
     * Always targets branch 0. The modifier is not stored; secondValue goes to second and data to
     * third, which are the slots branch 0 casts to String and Data.
     */
    constructor(
        modifier: Q0.m_2?,
        navController: V3.B_2?,
        data: Data?,
        fourthValue: n0.S_2?,
        secondValue: String?,
        changed: Int
    ) : this(0, navController, secondValue, data, fourthValue, changed)

    /**
     * Targets branch 9, with action in first and data in third, the slots drawPostDetail reads.
     */
    constructor(
        modifier: Q0.m_2?,
        data: Data?,
        action: (() -> Unit)?,
        secondValue: String?,
        fourthValue: n0.S_2?,
        changed: Int
    ) : this(9, action, secondValue, data, fourthValue, changed)

    /**
     * Targets branch 7; flag lands in third, which branch 7 casts to Boolean?.
     */
    constructor(
        modifier: Q0.m_2?,
        flag: Boolean?,
        secondValue: String?,
        fourthValue: String?,
        changed: Int
    ) : this(7, modifier, secondValue, flag, fourthValue, changed)

    /**
     * Arguments arrive in the order first, third, fourth, second and are put back into their
     * slots; kind chooses the branch.
     */
    constructor(
        navController: V3.B_2?,
        thirdValue: Any?,
        fourthValue: Any?,
        secondValue: Any?,
        changed: Int,
        kind: Int
    ) : this(kind, navController, secondValue, thirdValue, fourthValue, changed)

    /**
     * Uses the same slot order as the previous constructor but takes an untyped first value.
     */
    constructor(
        firstValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        secondValue: Any?,
        changed: Int,
        kind: Int
    ) : this(kind, firstValue, secondValue, thirdValue, fourthValue, changed)

    /**
     * Targets branch 12. Here value, not changed, is stored in changedFlags, and branch 12 passes
     * it to drawTrack as its Int argument while using the fixed 73 for E0.q_2.W.
     */
    constructor(
        navController: V3.B_2?,
        viewModel: TrackViewModel?,
        value: Int,
        secondValue: String?,
        state: ApiContainerState?,
        changed: Int
    ) : this(12, navController, secondValue, viewModel, state, value)

    /**
     * Targets branch 6, with state in third and factory in fourth. value again fills changedFlags
     * and is passed on to drawHome, while 9 is fixed for E0.q_2.W.
     */
    constructor(
        navController: V3.B_2?,
        state: ApiContainerState?,
        secondValue: String?,
        factory: HomeViewModelFactory?,
        value: Int,
        changed: Int
    ) : this(6, navController, secondValue, state, factory, value)

    /**
     * p1 must be an E0.p_2 and p2 a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as E0.p_2
        val flags = (p2 as Number).toInt()
        return when (switchId) {
            0 -> {
                // Most branches pass changedFlags with its lowest bit set to E0.q_2.W, so a stored
                // 6 becomes 7 and a stored 7 stays 7.
                val updated = E0.q_2.W(changedFlags or 1)
                SearchScreens.drawSearchResults(
                    first as V3.B_2,
                    third as Data,
                    fourth as n0.S_2,
                    second as String,
                    composer,
                    updated
                )
                Unit
            }

            1 -> {
                val updated = E0.q_2.W(changedFlags or 1)
                C0.C1_2.a(
                    first as () -> Unit,
                    third as Q0.m_2,
                    fourth as J1.o_2,
                    second as M0.a_2,
                    composer,
                    updated
                )
                Unit
            }

            // The call is made on first, which must be a C0.k0_2, rather than on a static helper.
            2 -> {
                val updated = E0.q_2.W(changedFlags or 1)
                (first as C0.k0_2).a(
                    third as C0.b1_2,
                    fourth as C0.p0_2,
                    second as Q0.m_2,
                    composer,
                    updated
                )
                Unit
            }

            5 -> {
                val updated = E0.q_2.W(changedFlags or 1)
                C0.C1_2.g(
                    first as C0.M_2,
                    third as C0.O2_2,
                    fourth as C0.Q5_2,
                    second as M0.a_2,
                    composer,
                    updated
                )
                Unit
            }

            // Uses a fixed 9 rather than changedFlags, because in this branch changedFlags holds
            // the value that is passed to drawHome.
            6 -> {
                val updated = E0.q_2.W(9)
                val factory = fourth as HomeViewModelFactory
                val state = third as ApiContainerState
                val text = second as String
                HomeScreens.drawHome(
                    first as V3.B_2,
                    state,
                    text,
                    factory,
                    changedFlags,
                    composer,
                    updated
                )
                Unit
            }

            7 -> {
                val updated = E0.q_2.W(changedFlags or 1)
                Notifier.drawNotification(
                    first as Q0.m_2,
                    third as Boolean?,
                    second as String,
                    fourth as String,
                    composer,
                    updated
                )
                Unit
            }

            // The slots are read out of order: third holds the view model and fourth the
            // ApiContainerState.
            12 -> {
                val updated = E0.q_2.W(73)
                val viewModel = third as TrackViewModel
                TrackScreenKt.drawTrack(
                    first as V3.B_2,
                    viewModel,
                    changedFlags,
                    second as String,
                    fourth as ApiContainerState,
                    composer,
                    updated
                )
                Unit
            }

            // second and third are both cast to String and passed to drawTrackInfo in that order.
            13 -> {
                val updated = E0.q_2.W(changedFlags or 1)
                val thirdText = third as String
                val secondText = second as String
                TrackScreenKt.drawTrackInfo(
                    first as Q0.j_2,
                    secondText,
                    thirdText,
                    fourth as String,
                    composer,
                    updated
                )
                Unit
            }

            // third goes first as the MapConfig, and second is the view model.
            14 -> {
                val updated = E0.q_2.W(changedFlags or 1)
                val padding = fourth as n0.S_2
                val viewModel = second as ProfilesToFollowViewModel
                ProfilesToFollowScreens.drawProfilesToFollow(
                    third as MapConfig,
                    first as V3.B_2,
                    padding,
                    viewModel,
                    composer,
                    updated
                )
                Unit
            }

            // Cases 3 and 4 stand in ComposeActionLambdaLibrary.kt (see README).
            3, 4 -> Unit

            // third is passed on without a cast; fourth must be a three-argument function, or the
            // cast throws.
            8 -> {
                val updated = E0.q_2.W(changedFlags or 1)
                val content = fourth as (Any?, Any?, Any?) -> Unit
                AppHelpers.drawStateContent(
                    first as Q0.m_2,
                    third,
                    content,
                    second as j1.j_2,
                    composer,
                    updated
                )
                Unit
            }

            9 -> {
                val updated = E0.q_2.W(changedFlags or 1)
                PostDetailScreenKt.drawPostDetail(
                    third as Data,
                    first as () -> Unit,
                    second as String,
                    fourth as n0.S_2,
                    composer,
                    updated
                )
                Unit
            }

            // fourth is passed before second, and both are cast to M0.a_2.
            10 -> {
                val updated = E0.q_2.W(changedFlags or 1)
                val primaryContent = fourth as M0.a_2
                val secondaryContent = second as M0.a_2
                UiHelpers.drawProfileSearch(
                    third as ProfileSearchHolder,
                    first as V3.B_2,
                    primaryContent,
                    secondaryContent,
                    composer,
                    updated
                )
                Unit
            }

            // Needs an ObjectEventV2 in third, a CategoryData in fourth and a Location in second.
            11 -> {
                val updated = E0.q_2.W(changedFlags or 1)
                val data = fourth as CategoryData
                val location = second as Location
                UiHelpers.drawObjectEvent(
                    third as ObjectEventV2,
                    first as V3.B_2,
                    data,
                    location,
                    composer,
                    updated
                )
                Unit
            }

            else -> {
                // Any id not matched above, such as 15 or a negative id, draws the AR game, with
                // third as a one-argument callback.
                val updated = E0.q_2.W(changedFlags or 1)
                ArGameHolder.drawArGame(
                    first as Q0.j_2,
                    second as String,
                    third as (Any?) -> Unit,
                    fourth as String,
                    composer,
                    updated
                )
                Unit
            }
        }
    }
}
