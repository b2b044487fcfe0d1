/*
 * Draws one follow-suggestion card inside a lazy list, given the item scope, the index, the
 * composer and the changed flags. It builds dirty bits and may skip the body. Otherwise it reads
 * the suggestion at the index, keeps a `Data` holder and a followed state across passes, and runs
 * a data effect on the holder. It then builds a click action and draws
 * FeedComponents.suggestionCard.
 */
package app.feed

import C0.g0_2
import E0.E
import E0.Q
import E0.e
import E0.g
import E0.h0
import E0.s
import E0.Z0_2
import components.FeedComponents
import cz.ixderen.arthur.data.model.ProfileToFollowSuggestion
import cz.ixderen.arthur.data.model.local.Data
import ui.photoedit.DataEffects
import suggestions.SuggestionStateInit

class SuggestionItemLambda(
    val itemData: List<*>,
    val unavailable: V3.B_2,
    val mutableData: E0.Z_2<*>,
    val viewModel: HomeTabViewModel,
    val coroutineScope: xb.e_2,
) : kotlin.jvm.internal.Lambda<Any?>(4), hb.g_2 {

    override fun g(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        val lazyItemScope = arg1 as o0.a_2
        val intValue = (arg2 as Number).toInt()
        val composer = arg3 as E0.p_2
        val changed = (arg4 as Number).toInt()
        // If bits 0xe of changed are clear, 4 or 2 is added, depending on
        // composer.g(lazyItemScope).
        val dirty = if ((changed and 0xe) == 0) {
            (if (composer.g(lazyItemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The same check is done for the index in bits 0x70, adding 32 or 16 from
        // composer.e(intValue).
        val dirtyWithIndex = if ((changed and 0x70) == 0) {
            dirty or (if (composer.e(intValue)) 32 else 16)
        } else {
            dirty
        }
        // Skip when neither the item scope nor the index changed
        if ((dirtyWithIndex and 0x2db) == 146 && composer.E()) {
            composer.Q()
        } else {
            // intValue comes from the list's item count, so it stays within itemData's range.
            val suggestion = itemData[intValue] as ProfileToFollowSuggestion
            var dataHolder = com.mapbox.maps.extension.style.layers.a_2.j(-669708894, -669708857, composer)
            // When the slot holds E0.l_2.a, a holder starting at `Data.empty` is created and given
            // to composer.h0, so later passes reuse it.
            if (dataHolder === E0.l_2.a) {
                dataHolder = E0.q_2.N(Data.empty<Any?>(), E0.U_2.X)
                composer.h0(dataHolder)
            }
            val onConfirm: Z0_2<*> = dataHolder as E0.Z_2<*>
            composer.s(false)
            // followed's value is read as a Boolean below; SuggestionStateInit is given the
            // suggestion.
            val followed = D6.a_2.W(
                arrayOfNulls<Any>(0), null, null, SuggestionStateInit(suggestion, 1), composer, 6
            ) as E0.Z_2<*>
            val viewModel = this.viewModel
            DataEffects.dataEffect(
                onConfirm.value as Data<*>, SuggestionFollowEffect(suggestion, mutableData, followed, viewModel, null),
                false, composer, 72, 4
            )
            // The click action receives the same holder the effect above reads.
            val onFollowClick = g0_2(coroutineScope, viewModel, suggestion, onConfirm, 12)
            val isFollowed = followed.value as Boolean
            val data = onConfirm.value as Data<*>
            FeedComponents.suggestionCard(suggestion, unavailable, onFollowClick, isFollowed, data, composer, 32840)
            composer.s(false)
        }
        return Ua.o_2.a
    }
}
