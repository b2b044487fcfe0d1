package app.ui.compose

import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2

/**
 * Kind 0 of ObjectEventLambda, left out of the build (see README): an object list's item, drawn in a
 * Box that it drives by hand, through the object-list composable and its types (ObjectListKt's
 * ObjectListItem, ObjectListState, ObjectItem, ListCallbacks, ListOptions, ListStyle), which match
 * no class of the tree or the libraries; nothing creates this kind. Kind 1 is built in
 * ObjectEventLambda.
 */
class ObjectEventLambdaLibrary private constructor(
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
     * List-item form: kind 0, with flags kept in the last slot.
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

    override fun invoke(scopeOrHeight: Any?, indexOrCallback: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = scopeOrHeight as o0.a_2
                val index = (indexOrCallback as Number).toInt()
                val composer = composerArg as E0.p_2
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                // A slot is filled in only when the caller left its bits zero. Example: changed =
                // 0 and g(itemScope) true gives dirty = 4.
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.g(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The index bits are or-ed in only for this test; dirty is not read again in this
                // branch.
                if (((if ((changed and 0x70) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty) and 0x2db) == 146 && composer.E()) {
                    composer.Q()
                } else {
                    val listState = stateOrTitle as ObjectListState
                    val items = itemsOrEvent as ObjectItem
                    // The item is looked up through listState.source by index on every
                    // recomposition of the row.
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
                    // flags is spread into several bit slots. Example: flags = 1 gives 8 | 0x6000
                    // = 0x6008, and flags = 2 gives 0x6010.
                    ObjectListKt.ObjectListItem(
                        item, onItemClickOrImageEvent as Function1<*, *>, callbacksOrDetail as ListCallbacks, listState,
                        onItemAction, optionsOrFlagState as ListOptions, styleOrActionState as ListStyle, composer,
                        ((flags shl 9) and 0x380000) or ((shifted3 and 0x70000) or ((shifted3 and 0x70) or 0x6000 or (shifted6 and 0x1c00))) or (0x1c00000 and shifted6)
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
                return Unit
            }
        }
        return Unit
    }
}
