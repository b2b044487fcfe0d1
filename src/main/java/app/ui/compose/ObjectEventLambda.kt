/*
 * Packs two composable bodies into one four-argument function object whose eight value slots
 * change meaning with kind. Each public constructor fixes kind and places its arguments into the
 * slots in its own order, and invoke casts the slots and its arguments back to that kind's types,
 * so invoking with the other kind's arguments throws ClassCastException. Kind 0 takes a lazy item
 * scope and an index and hands the looked-up item to ObjectListItem; kind 1 takes a top bar height
 * and its callback and builds DetailScaffold for an event.
 */
package app.ui.compose

import app.support.DetailScreen
import app.navigation2.NavController
import app.support.DetailScaffold
import E0.E
import E0.M
import E0.Q
import E0.W
import E0.d
import E0.e
import E0.g
import E0.h0
import E0.i
import E0.l
import E0.Z
import E0.O
import E0.n
import E0.k0
import E0.x
import E0.s
import app.support.NavigateLambda
import app.navigation.navigateToEventMap
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

/**
 * Composable content shared by two screens; [kind] selects which one is rendered:
 * 0 renders a list item inside a box, 1 renders the object event detail header.
 */
class ObjectEventLambda private constructor(
    private val kind: Int,
    private val stateOrTitle: Any?,
    private val itemsOrEvent: Any?,
    private val onItemClickOrImageEvent: Any?,
    private val callbacksOrDetail: Any?,
    private val onItemActionOrNavController: Any?,
    private val optionsOrFlagState: Any?,
    private val styleOrActionState: Any?,
    private val flagsOrObjectId: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Kind 0: state takes the first slot, then items, onItemClick, callbacks, onItemAction,
     * options and style, and flags takes the Int slot that invoke later spreads into
     * ObjectListItem's flags.
     */
    constructor(
        flags: Int,
        callbacks: ListCallbacks,
        items: ObjectItem,
        style: ListStyle,
        options: ListOptions,
        state: ObjectListState,
        onItemClick: Function1<*, *>,
        onItemAction: Function1<*, *>
    ) : this(0, state, items, onItemClick, callbacks, onItemAction, options, style, flags)

    /**
     * Kind 1: objectId takes the Int slot, detail goes into the slot cast back to DetailScreen,
     * and flagState and actionState take the last two object slots.
     */
    constructor(
        title: String?,
        event: ObjectEventV2?,
        imageEvent: ObjectEventV2?,
        navController: NavController,
        objectId: Int,
        detail: DetailScreen,
        flagState: E0.Z_2<*>,
        actionState: E0.Z_2<*>
    ) : this(1, title, event, imageEvent, detail, navController, flagState, actionState, objectId)

    override fun invoke(scopeOrHeight: Any?, indexOrCallback: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = scopeOrHeight as o0.a_2
                val index = (indexOrCallback as Number).toInt()
                val composer = composerArg as E0.p_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                // When the caller's bits under 0xe are clear, composer.g(itemScope) fills them
                // with 4 if it returns true or 2 otherwise. The index gets 32 or 16 the same way
                // inside the next test only, so dirty keeps just the scope's bits.
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.g(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // 146 is 2 + 16 + 128 under the mask 0x2db, so the body is passed over only when
                // those three bits are set, the bits 1, 8, 64 and 512 are clear, and composer.E()
                // returns true; then only composer.Q() runs.
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty) and 0x2db) == 146 && composer.E()) {
                    composer.Q()
                } else {
                    val listState = stateOrTitle as ObjectListState
                    val items = itemsOrEvent as ObjectItem
                    val item = listState.source.itemAt(items, index)
                    val modifier = androidx.compose.foundation.lazy.a_2.b(itemScope)
                    composer.W(733328855)
                    val measurePolicy = n0.n.c(Q0.a_2.w, false, composer)
                    composer.W(-1323940314)
                    val density = composer.l(m1.e0_2.e) as F1.b
                    val layoutDirection = composer.l(m1.e0_2.k) as F1.l_2
                    val viewConfiguration = composer.l(m1.e0_2.p) as m1.J0_2
                    val factory = l1.i_2.b
                    val materialized = j1.X_2.i(modifier)
                    composer.Z()
                    if (composer.O) {
                        composer.n(factory)
                    } else {
                        composer.k0()
                    }
                    composer.x = false
                    E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                    E0.q_2.U(composer, l1.i_2.d, density)
                    E0.q_2.U(composer, l1.i_2.g, layoutDirection)
                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0, materialized, A0.b.m(composer, viewConfiguration, l1.i_2.h, composer), composer,
                        2058660585
                    )
                    val flags = flagsOrObjectId
                    val shifted3 = flags shl 3
                    val shifted6 = flags shl 6
                    val onItemAction = onItemActionOrNavController as Function1<*, *>
                    // The flags word moves bit groups of the constructor's flags into new
                    // positions, with 0x6000 always set. For flags = 2, shifted3 and 0x70 gives
                    // 0x10 and every other group is 0, so ObjectListItem receives 0x6010.
                    ObjectListKt.ObjectListItem(
                        item, onItemClickOrImageEvent as Function1<*, *>, callbacksOrDetail as ListCallbacks, listState,
                        onItemAction, optionsOrFlagState as ListOptions, styleOrActionState as ListStyle, composer,
                        ((flags shl 9) and 0x380000) or ((shifted3 and 0x70000) or ((shifted3 and 0x70) or 0x6000 or (shifted6 and 0x1c00))) or (0x1c00000 and shifted6)
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
                return Unit
            }
            else -> {
                val topBarHeight = (scopeOrHeight as Number).toFloat()
                val onTopBarHeight = indexOrCallback as Function1<*, *>
                val composer = composerArg as E0.p_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.d(topBarHeight)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.i(onTopBarHeight)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.E()) {
                    composer.Q()
                } else {
                    val event = itemsOrEvent as ObjectEventV2?
                    val title = stateOrTitle as String? ?: event?.title ?: ""
                    val canEdit = event?.canEdit == true
                    val canDestroy = event?.canDestroy == true
                    // The cast throws if the state holds null or a non-Boolean value.
                    val flagValue = (optionsOrFlagState as E0.Z_2<*>).value as Boolean
                    val imageEvent = onItemClickOrImageEvent as ObjectEventV2?
                    val image = imageEvent?.image
                    val navController = onItemActionOrNavController as NavController
                    val objectId = flagsOrObjectId
                    val onNavigate = NavigateLambda(navController, objectId, 3)
                    composer.W(-994634335)
                    val detail = callbacksOrDetail as DetailScreen
                    val currentId = flagsOrObjectId
                    // Re-create the remembered action only when its inputs changed.
                    val invalid = composer.g(detail) or composer.e(currentId)
                    var action = composer.M()
                    // actionState is captured only when the action is built and is not part of
                    // this check, so a different state passed later is ignored until detail or the
                    // id changes.
                    if (invalid || action == E0.l_2.a) {
                        action = DetailActionLambda(detail, currentId, styleOrActionState as E0.Z_2<*>, 2)
                        composer.h0(action)
                    }
                    val onAction = action as Function0<*>
                    composer.s(false)
                    // Shifting dirty left by 3 moves the height's bits from under 0xe to under
                    // 0x70 and the callback's from under 0x70 to under 0x380, matching their
                    // second and third places in the call; dirty = 18 yields 0x7090.
                    val shifted = dirty shl 3
                    DetailScaffold(
                        title, topBarHeight, onTopBarHeight, navController, true, objectId, canEdit, canDestroy,
                        onNavigate, onAction, flagValue, image, null, composer,
                        (shifted and 0x70) or 0x7000 or (shifted and 0x380), 4096,
                        // The map icon opens the event's own map, as the place's opens the place's.
                        { navController.navigateToEventMap(objectId) },
                    )
                }
                return Unit
            }
        }
    }
}
