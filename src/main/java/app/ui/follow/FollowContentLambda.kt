/*
 * Routes one two-argument callback to a screen or handler chosen by its kind. Every kind except 5
 * and 9 treats the first argument as the composer and either calls a composable such as ListTab,
 * LocationDetail or FollowedUserRow with the stored slots, or, for kinds 0, 7 and 8, lays out text
 * inline. Kind 5 handles an indexed toggle and kind 9 handles a crop-frame drag. The secondary
 * constructors fix each kind and which slot every argument lands in, and h reads the slots back by
 * cast, so both sides must change together. The slots are read-only; any mutable state arrives as
 * state holders stored in them.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.follow

import C0.M_2
import C0.N5_2
import C0.O2_2
import C0.O_2
import C0.P2_2
import C0.b1_2
import C0.e5_2

import E0.D0_2
import E0.*
import androidx.compose.ui.geometry.Offset
import crop.CropFrame
import app.compose.getValue
import g1.a
import V0.a
import android.support.v4.media.session.h
import androidx.compose.foundation.layout.k
import C0.a
import C0.b
import C0.d
import C0.j
import theme.accent
import theme.palette
import E0.a1_2
import E0.l0_2



import O7.m0_2

import Q0.m_2

import V3.B_2


import actions.PendingAction


import androidx.compose.foundation.layout.FillElement


import cz.ixderen.arthur.data.model.UserFromFollow
import cz.ixderen.arthur.data.model.local.Location

import extra.ExtraTab

import followers.FollowActions
import followers.FollowedUserRow

import hb.e_2

import home.DetailTabCallbacks
import home.ExtraTabCallbacks
import home.ListTab
import home.ListTabCallbacks

import j1.I_2
import j1.X_2


import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import locations.LocationSummary

import main.MainState

import n0.Z_2
import n0.h_2




import places.LocationDetail




import t1.D_2

import theme.AppColors
import theme.AppDimens
import theme.AppTypography

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.place.ui.CollectLocationCoroutine
import app.ui2.CachedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.support.v4.media.session.f


/**
 * One two-argument lambda that serves many unrelated call sites, chosen by `kind`. The five
 * untyped slots mean something different for each kind, and every branch of `h` casts them. A
 * constructor must therefore store each value in the exact slot its branch reads, or the cast
 * fails at run time. Kinds 4, 10 and 11 stand in FollowContentLambdaLibrary.kt, left out of the
 * build (see README).
 */
class FollowContentLambda private constructor(
	@JvmField val kind: Int,
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val third: Any?,
	@JvmField val fourth: Any?,
	@JvmField val fifth: Any?
) : Lambda<Any?>(2), e_2 {

	/**
	 * Builds kind 13, handled by the else branch of h, which reads the title from first, the user
	 * from second, the callbacks from third, the data from fourth and the actions from fifth.
	 * Modifier and changed are not stored.
	 */
	constructor(
		modifier: m_2,
		user: UserFromFollow,
		userCallbacks: ya.e_2,
		data: Data,
		title: String,
		actions: FollowActions,
		changed: Int
	) : this(13, title, user, userCallbacks, data, actions)

	/**
	 * The controller always goes in the first slot, which kinds 1, 2, 3, 6 and 12 cast to B_2. The
	 * changed value is dropped and kind comes last.
	 */
	constructor(
		controller: B_2,
		second: Any?,
		third: Any?,
		fourth: Any?,
		fifth: Any?,
		changed: Int,
		kind: Int
	) : this(kind, controller, second, third, fourth, fifth)

	/**
	 * Stores all five slots unchanged under the given kind. The caller must supply them in exactly
	 * the order the matching branch of h casts them.
	 */
	constructor(
		first: Any?,
		second: Any?,
		third: Any?,
		fourth: Any?,
		fifth: Any?,
		kind: Int
	) : this(kind, first, second, third, fourth, fifth)

	/**
	 * Builds kind 0. The slot order differs from the parameter order: the two action labels go
	 * into third and fourth and onAction goes into fifth, matching how branch 0 reads them.
	 */
	constructor(
		title: String,
		subtitle: String,
		onAction: hb.c,
		firstAction: String,
		secondAction: String
	) : this(0, title, subtitle, firstAction, secondAction, onAction)

	/**
	 * Every kind returns `unit`.
	 */
	override fun h(p1: Any?, p2: Any?): Any? {
		// This sentinel is compared against the value read back from the composer, so a remembered
		// click handler is built the first time through as well as whenever its input changes.
		val empty: U_2 = E0.l_2.a
		val modifierBase = Q0.j_2.a
		val unit = Ua.o_2.a
		when (kind) {
			0 -> {
				val composer = p1 as E0.p_2
				// Only bits 0x1, 0x2 and 0x8 of p2 are tested. When they equal exactly 2 and
				// composer.E() is true, nothing is laid out.
				if (((p2 as Number).toInt() and 0xb) == 2 && composer.E()) {
					composer.Q()
				} else {
					// The same fill element sizes both the outer column and the inner row, so both
					// span the available width.
					val fill: FillElement = androidx.compose.foundation.layout.c.a
					val fillModifier: m_2 = androidx.compose.foundation.layout.c.s(fill)
					val colorSchemeLocal: a1_2 = O_2.a
					// The column background takes its colour from the composition-local colour
					// scheme and its shape from a second local.
					val background: m_2 = androidx.compose.foundation.a_2.b(
						fillModifier,
						(composer.l(colorSchemeLocal) as M_2).a(),
						(composer.l(P2_2.a) as O2_2).d
					)
					val horizontalAlignment = Q0.a_2.j0
					composer.W(-483455358)
					val columnPolicy: I_2 = n0.s_2.a(h_2.c, horizontalAlignment, composer)
					composer.W(-1323940314)
					val columnHash = composer.P
					val columnLocals: l0_2 = composer.o()
					val nodeFactory: l1.n = l1.i_2.b
					val columnContent = X_2.j(background)
					composer.Z()
					// The column and, further down, the row each follow the same steps: open a
					// node one of two ways depending on composer.O, apply the measure policy, then
					// the locals, then the hash.
					if (composer.O) {
						composer.n(nodeFactory)
					} else {
						composer.k0()
					}
					val setPolicy: l1.h_2 = l1.i_2.f
					E0.q_2.U(composer, setPolicy, columnPolicy)
					val setLocals: l1.h_2 = l1.i_2.e
					E0.q_2.U(composer, setLocals, columnLocals)
					val setHash: l1.h_2 = l1.i_2.i
					// The hash is written only when composer.O is set or the value read back
					// differs from columnHash, so an unchanged hash is not written again.
					if (composer.O || composer.M() != columnHash) {
						com.mapbox.maps.extension.style.layers.a_2.t(columnHash, composer, columnHash, setHash)
					}
					com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, D0_2(composer), composer, 2058660585)
					// Vertical spacing is 16 above the title, 6 between title and body, and 32
					// before the action row. The same 16 is also reused as the vertical padding of
					// both action labels.
					val largeSpacing = 16f
					m0_2.d(composer, androidx.compose.foundation.layout.c.e(modifierBase, largeSpacing))
					val titleStyle: D_2 = AppTypography.title
					val titleColor = (composer.l(colorSchemeLocal) as M_2).j()
					val sidePadding = 12f
					// Both the title and the body are inset by 12 on the sides only; the vertical
					// inset is 0.
					val titleModifier: m_2 = androidx.compose.foundation.layout.a_2.l(modifierBase, sidePadding, 0.0f, 2)
					e5_2.b(
						first as String, titleModifier, titleColor, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, null,
						titleStyle, composer, 48, 1575984, 55288
					)
					m0_2.d(composer, androidx.compose.foundation.layout.c.e(modifierBase, 6f))
					val bodyStyle: D_2 = AppTypography.body
					val bodyColor = AppColors.palette.accent
					val bodyModifier: m_2 = androidx.compose.foundation.layout.a_2.l(modifierBase, sidePadding, 0.0f, 2)
					e5_2.b(
						second as String, bodyModifier, bodyColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						bodyStyle, composer, 48, 1572864, 65528
					)
					m0_2.d(composer, androidx.compose.foundation.layout.c.e(modifierBase, 32f))
					composer.W(693286680)
					val rowPolicy: I_2 = Z_2.a(h_2.a, Q0.a_2.f0, composer)
					composer.W(-1323940314)
					val rowHash = composer.P
					val rowLocals: l0_2 = composer.o()
					val rowContent = X_2.j(fill)
					composer.Z()
					if (composer.O) {
						composer.n(nodeFactory)
					} else {
						composer.k0()
					}
					E0.q_2.U(composer, setPolicy, rowPolicy)
					E0.q_2.U(composer, setLocals, rowLocals)
					if (composer.O || composer.M() != rowHash) {
						com.mapbox.maps.extension.style.layers.a_2.t(rowHash, composer, rowHash, setHash)
					}
					com.mapbox.maps.extension.style.layers.a_2.u(0, rowContent, D0_2(composer), composer, 2058660585)
					val actionStyle: D_2 = AppTypography.action
					val firstActionColor = AppColors.palette.accent
					// Both labels get weight 1.0, so the row is split evenly: each takes half of
					// the width.
					val firstWeighted: m_2 = j0.r_2.I(modifierBase, 1.0f)
					composer.W(37056848)
					// Both click handlers wrap the same onAction from slot fifth and differ only
					// in the integer passed alongside it, 2 for the first label and 3 for the
					// second.
					val onAction = fifth as hb.c
					val firstChanged = composer.g(onAction)
					var firstRemembered = composer.M()
					// The handler is rebuilt only when onAction differs from the last composition
					// or nothing is stored yet; otherwise the stored instance is reused.
					if (firstChanged || firstRemembered === empty) {
						firstRemembered = C0.D0_2(onAction, 2)
						composer.h0(firstRemembered)
					}
					val onFirstClick = firstRemembered as hb.a_2
					composer.s(false)
					val firstActionModifier: m_2 = androidx.compose.foundation.layout.a_2.l(
						androidx.compose.foundation.a_2.f(firstWeighted, false, onFirstClick, 7),
						0.0f,
						largeSpacing,
						1
					)
					val firstAlign = E1.i_2(3)
					e5_2.b(
						third as String, firstActionModifier, firstActionColor, 0L, null, 0L, null, firstAlign, 0L, 2,
						false, 1, 0, null, actionStyle, composer, 0, 1575984, 54776
					)
					val secondActionColor = AppColors.palette.accent
					val secondWeighted: m_2 = j0.r_2.I(modifierBase, 1.0f)
					composer.W(37057356)
					val secondChanged = composer.g(onAction)
					var secondRemembered = composer.M()
					if (secondChanged || secondRemembered === empty) {
						secondRemembered = C0.D0_2(onAction, 3)
						composer.h0(secondRemembered)
					}
					val onSecondClick = secondRemembered as hb.a_2
					composer.s(false)
					val secondActionModifier: m_2 = androidx.compose.foundation.layout.a_2.l(
						androidx.compose.foundation.a_2.f(secondWeighted, false, onSecondClick, 7),
						0.0f,
						largeSpacing,
						1
					)
					val secondAlign = E1.i_2(3)
					e5_2.b(
						fourth as String, secondActionModifier, secondActionColor, 0L, null, 0L, null, secondAlign, 0L,
						2, false, 1, 0, null, actionStyle, composer, 0, 1575984, 54776
					)
					// One closing call follows each of the two nested layouts opened above.
					com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
					com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
				}
				return unit
			}
			1 -> {
				val composer = p1 as E0.p_2
				// Kinds 1 and 2 pass the same flag constant, while kind 3 uses a different one.
				// Only p1 is read, and p2 is ignored.
				val flags = E0.q_2.W(33353)
				val mainState = third as MainState
				ListTab(first as B_2, second as B_2, mainState, fourth as n0.S_2, fifth as ListTabCallbacks, composer, flags)
				return unit
			}
			2 -> {
				val composer = p1 as E0.p_2
				val flags = E0.q_2.W(33353)
				val mainState = third as MainState
				// Same slot layout as kind 1, but the fifth slot must hold DetailTabCallbacks
				// rather than ListTabCallbacks.
				android.support.v4.media.session.b.f(
					first as B_2,
					second as B_2,
					mainState,
					fourth as n0.S_2,
					fifth as DetailTabCallbacks,
					composer,
					flags
				)
				return unit
			}
			3 -> {
				val composer = p1 as E0.p_2
				val flags = E0.q_2.W(585)
				val mainState = third as MainState
				ExtraTab(first as B_2, second as B_2, mainState, fourth as n0.S_2, fifth as ExtraTabCallbacks, composer, flags)
				return unit
			}
			5 -> {
				// For example, (3, true) while the state in third is false only sets the flag held
				// in first to true; index 3 and the checked value go unused and no coroutine
				// starts.
				val index = (p1 as Number).toInt()
				val checked = p2 as Boolean
				if (!((third as State<*>).value as Boolean)) {
					((first as Ref.ObjectRef<*>).element as MutableState<Boolean>).value = true
				} else {
					val store = fourth as CachedViewModel
					val pendingState = fifth as MutableState<Data>
					// Only when the state in third is true does the update run, launched in the
					// scope from second with the store, index, checked value and pending state.
					val update = CollectLocationCoroutine(store, index, checked, pendingState)
					(second as CoroutineScope).launch { update(this) }
				}
				return unit
			}
			6 -> {
				val composer = p1 as E0.p_2
				val flags = E0.q_2.W(4105)
				val listState = fifth as A0.l_2
				// The sheet state sits in third and the list state in fifth, yet LocationDetail
				// takes them in slot order, so swapping either slot breaks the cast.
				val sheetState = third as C0.Z_2
				LocationDetail(first as B_2, second as Location, sheetState, fourth as Data, listState, composer, flags)
				return unit
			}
			7 -> {
				val composer = p1 as E0.p_2
				if (((p2 as Number).toInt() and 0xb) == 2 && composer.E()) {
					composer.Q()
				} else {
					// Kinds 7 and 8 show the same string resource with the same padding and differ
					// in how the click handler is obtained.
					val label = G5.t_2.R(2131886519, composer)
					composer.W(-779110415)
					val firstChanged = composer.g(first as N5_2)
					val visibleState = second as E0.Z_2<Any?>
					// The remembered handler is keyed on first, second, third and fourth. A change
					// in fifth alone keeps the stored handler, which still holds the earlier
					// fifth.
					val changed = firstChanged or composer.g(visibleState) or composer.g(third as E0.Z_2<Any?>)
					val action = fourth as PendingAction
					val anyChanged = changed or composer.g(action)
					var remembered = composer.M()
					if (anyChanged || remembered === empty) {
						val host = first as N5_2
						val selectedState = third as E0.Z_2<Any?>
						val resultState = fifth as E0.Z_2<Any?>
						// Kind 7 passes the integer 4 to J1.f_2, while kind 8 passes 5 with a host
						// of type b1_2 rather than N5_2.
						remembered = J1.f_2(host, action, visibleState, selectedState, resultState, 4)
						composer.h0(remembered)
					}
					val onClick = remembered as hb.a_2
					composer.s(false)
					e5_2.b(
						label,
						androidx.compose.foundation.layout.a_2.k(
							androidx.compose.foundation.a_2.f(modifierBase, false, onClick, 7),
							AppDimens.screenPadding,
							4
						),
						0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
					)
				}
				return unit
			}
			8 -> {
				val composer = p1 as E0.p_2
				if (((p2 as Number).toInt() and 0xb) == 2 && composer.E()) {
					composer.Q()
				} else {
					val label = G5.t_2.R(2131886519, composer)
					// Unlike kind 7, the action comes from second rather than fourth. The handler
					// is also built anew on every pass instead of being remembered.
					val action = second as PendingAction
					val visibleState = third as E0.Z_2<Any?>
					val selectedState = fourth as E0.Z_2<Any?>
					val resultState = fifth as E0.Z_2<Any?>
					val host = first as b1_2
					e5_2.b(
						label,
						androidx.compose.foundation.layout.a_2.k(
							androidx.compose.foundation.a_2.f(
								modifierBase,
								false,
								J1.f_2(host, action, visibleState, selectedState, resultState, 5),
								7
							),
							AppDimens.screenPadding,
							4
						),
						0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068
					)
				}
				return unit
			}
			9 -> {
				val change = p1 as g1.r_2
				val dragAmount = p2 as Offset
				val offsetState = first as E0.Z_2<Any?>
				// Drags are applied only while both coordinates of the current offset are
				// non-negative. Otherwise the frame stays put, but the change is still passed to
				// change.a().
				if ((offsetState.getValue() as Offset).x >= 0.0f && (offsetState.getValue() as Offset).y >= 0.0f) {
					// The new offset is the old offset plus the drag, clamped to the bounds taken
					// from the state in second.
					val clamped = CropFrame.clampOffset(
						(offsetState.getValue() as Offset) + dragAmount,
						CropFrame.bounds(second as E0.Z_2<Any?>)
					)
					offsetState.setValue(clamped)
					val bottomLeftState = third as E0.Z_2<Any?>
					// The bottom-left corner is rebuilt from its current value with a component
					// taken from the new offset's x. The top-right corner is then rebuilt the same
					// way from its y.
					val bottomLeft = V0.b.a(
						CropFrame.bottomLeft(bottomLeftState),
						com.bumptech.glide.d_2.l((offsetState.getValue() as Offset).x, 0.0f),
						0.0f,
						2
					)
					bottomLeftState.setValue(bottomLeft)
					val topRightState = fourth as E0.Z_2<Any?>
					val topRight = V0.b.a(
						CropFrame.topRight(topRightState),
						0.0f,
						com.bumptech.glide.d_2.l((offsetState.getValue() as Offset).y, 0.0f),
						1
					)
					topRightState.setValue(topRight)
					// The size is the top-right x minus the offset x by the bottom-left y minus
					// the offset y. For example, offset (10, 20), top-right x 110 and bottom-left
					// y 220 give a size of (100, 200).
					val size = android.support.v4.media.session.b.h(
						(topRightState.getValue() as Offset).x - (offsetState.getValue() as Offset).x,
						(bottomLeftState.getValue() as Offset).y - (offsetState.getValue() as Offset).y
					)
					CropFrame.setSize(fifth as E0.Z_2<Any?>, size)
				}
				// This runs on every drag event, whether or not the frame moved.
				change.a()
				return unit
			}
			12 -> {
				val composer = p1 as E0.p_2
				val flags = E0.q_2.W(36873)
				// Here the list state sits in third, and the fourth and fifth slots both hold
				// Data.
				val listState = third as A0.l_2
				LocationSummary(first as B_2, second as Location, listState, fourth as Data, fifth as Data, composer, flags)
				return unit
			}
			else -> {
				// Every kind without its own branch lands here and is cast as the followed-user
				// row. The row receives the slots in the order second, third, fourth, first and
				// fifth.
				val composer = p1 as E0.p_2
				val flags = E0.q_2.W(4161)
				val actions = fifth as FollowActions
				val userCallbacks = third as ya.e_2
				val data = fourth as Data
				FollowedUserRow(second as UserFromFollow, userCallbacks, data, first as String, actions, composer, flags)
				return unit
			}
		}
	}
}
