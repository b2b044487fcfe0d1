/*
 * Holds three two-argument lambdas chosen by kind and run through h: a composable body given a
 * navigation controller, graph and saved state (4), a keyframe reader over an XML parser (10), and
 * a grid measure pass (11). The five untyped fields carry each kind's captured values and are cast
 * back to concrete types on every call. The measure pass reads padding, the slot cache and the
 * span layout, finds the first visible line from the scroll state, fills lines backward and
 * forward within the viewport, and adds pinned items outside the visible range. It then places
 * everything, works through the animator's key maps and writes the result back into the state. The
 * keyframe reader appends each parsed keyframe to the caller's list and returns the resolved value
 * type.
 */
package app.ui.follow

import C0.M_2
import C0.N5_2
import C0.O2_2
import C0.O_2
import C0.P2_2
import C0.U1_2
import C0.b1_2
import C0.e5_2

import E0.D0_2
import E0.U_2
import E0.a1_2
import E0.l0_2

import F1.i_2
import F1.l_2

import O0.o_2

import O7.m0_2

import Q0.m_2

import V3.B_2

import Va.u_2

import actions.PendingAction

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet

import androidx.compose.foundation.layout.FillElement

import crop.CropFrame

import cz.ixderen.arthur.data.model.UserFromFollow
import cz.ixderen.arthur.data.model.local.Data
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
import j1.J_2
import j1.S_2
import j1.X_2

import app.swipe.f0_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import locations.LocationSummary

import main.MainState

import n0.T_2
import n0.Z_2
import n0.h_2

import o0.j_2

import ob.g_2

import p0.d_2
import p0.k_2
import p0.q_2
import p0.r_2
import p0.s_2
import p0.t_2

import places.LocationDetail

import q0.x_2
import q0.y_2
import q0.z_2

import s4.w_2

import t.s1_2

import t1.D_2

import theme.AppColors
import theme.AppDimens
import theme.AppTypography


/**
 * FollowContentLambda's kinds 4, 10 and 11 (its other kinds, app/ui/follow/FollowContentLambda.kt,
 * are built), left out of the build (see README).
 */
class FollowContentLambdaLibrary private constructor(
	@JvmField val kind: Int,
	@JvmField val first: Any?,
	@JvmField val second: Any?,
	@JvmField val third: Any?,
	@JvmField val fourth: Any?,
	@JvmField val fifth: Any?
) : Lambda<Any?>(2), e_2 {

	/**
	 * Builds the measure lambda (kind 11): padding, item provider state, slot cache, scroll state
	 * and spacing become first through fifth, in the same order that measure casts them back.
	 */
	constructor(
		contentPadding: T_2,
		itemProviderState: g_2,
		slotCache: p0.c,
		state: p0.z_2,
		spacing: n0.f_2,
		arrangement: n0.d_2,
		scope: xb.e_2
	) : this(11, contentPadding, itemProviderState, slotCache, state, spacing)

	/** Measures the grid lines that fit into the constraints and positions their items. */
	private fun measure(p1: Any?, p2: Any?): Any? {
		// The scope supplies density and layout direction through its x field; the constraints
		// arrive boxed, are unwrapped once, and are then used both raw and as contentConstraints.
		val scope = p1 as z_2
		val constraints = (p2 as F1.a_2).a
		val orientation = f0_2.Vertical
		w_2.q(constraints, orientation)
		val layoutDirection: l_2 = scope.x.getLayoutDirection()
		val padding = first as T_2
		// Start and end padding depend on layout direction, so in a right-to-left layout c and a
		// resolve to the opposite sides; both are converted to pixels with U.
		val startPaddingDp = padding.c(layoutDirection)
		val startPadding = scope.x.U(startPaddingDp)
		val endPaddingDp = padding.a(scope.x.getLayoutDirection())
		val endPadding = scope.x.U(endPaddingDp)
		val topPaddingDp = padding.b
		val beforeContentPadding = scope.x.U(topPaddingDp)
		val density: F1.b = scope.x
		// Vertical padding is top plus bottom in pixels, so afterContentPadding equals the bottom
		// alone. Example: top 8 px and bottom 16 px give a total of 24, before 8 and after 16.
		val totalVerticalPadding = density.U(padding.d) + beforeContentPadding
		val totalHorizontalPadding = startPadding + endPadding
		val afterContentPadding = totalVerticalPadding - beforeContentPadding
		// The content constraints shrink the incoming ones by both padding totals, which are
		// passed negated.
		val contentConstraints = t7.b.C(-totalHorizontalPadding, -totalVerticalPadding, constraints)
		val itemProvider = ((second as g_2) as j_2).get() as k_2
		val spanLayoutProvider: p0.w_2 = itemProvider.b.c
		val slotCache = third as p0.c
		val slots: s_2
		// Slots are recomputed only when none are cached, the constraints differ, or the density
		// value b() has changed. The cache fields are written before slotCache.a.h runs, so the
		// next pass compares against these inputs.
		if (slotCache.d != null && F1.a_2.c(slotCache.b_2, constraints) && slotCache.c == density.b()) {
			slots = slotCache.d!!
		} else {
			slotCache.b_2 = constraints
			slotCache.c = density.b()
			val boxedConstraints = F1.a_2(constraints)
			slots = slotCache.a.h(scope, boxedConstraints) as s_2
			slotCache.d = slots
		}
		val slotCount = slots.a.size
		if (slotCount != spanLayoutProvider.i) {
			spanLayoutProvider.i = slotCount
			val buckets = spanLayoutProvider.b
			buckets.clear()
			buckets.add(t_2(0, 0))
			spanLayoutProvider.c = 0
			spanLayoutProvider.d = 0
			spanLayoutProvider.e = 0
			spanLayoutProvider.f = -1
			spanLayoutProvider.g.clear()
		}
		val state = fourth as p0.z_2
		val scrollPosition: o0.p_2 = state.a
		// The state's e receives the slot count on every pass, whether the slots were cached or
		// not.
		state.e.l(slotCount)
		val spacing = fifth as n0.f_2
		val mainAxisSpacing = density.U(spacing.a())
		val itemsCount = itemProvider.b.s().x
		// Example: an 800 px height constraint with 24 px of vertical padding leaves 776 px for
		// lines.
		val mainAxisAvailableSize = F1.a_2.h(constraints) - totalVerticalPadding
		val visualItemOffset = x5.j_2.b(startPadding, beforeContentPadding)
		val measuredItemProvider = p0.m_2(
			itemProvider,
			scope,
			mainAxisSpacing,
			state,
			beforeContentPadding,
			afterContentPadding,
			visualItemOffset
		)
		// The line provider groups items into lines using the slots and the span provider; the
		// same instance goes to e0.c, whose result is stored in state.o.
		val lineProvider = b5.f_2(slots, itemsCount, mainAxisSpacing, measuredItemProvider, spanLayoutProvider)
		val prefetchInfo = e0.c(spanLayoutProvider, 23, lineProvider)
		state.o.setValue(prefetchInfo)
		// The index and offset are read inside a snapshot built from o_2.a.B(). j() enters it and
		// returns the prior snapshot, which the inner finally restores, and the outer finally
		// calls c() on it, so both steps run even when a read throws.
		val snapshot = o_2.h(o_2.a.B() as O0.g_2?, null, false)
		var firstLineScrollOffset = 0
		var firstLineIndex = 0
		try {
			val previousSnapshot = snapshot.j()
			try {
				val index = state.g()
				// x5.g_2.u may map the stored index to another one using scrollPosition.e; when it
				// does, the position's b gets the new index and f.b gets the old one.
				val updatedIndex = x5.g_2.u(index, scrollPosition.e, itemProvider)
				if (index != updatedIndex) {
					scrollPosition.b.l(updatedIndex)
					scrollPosition.f.b(index)
				}
				// When items exist and the stored index is at or past the end, it clamps to the
				// line holding the last item, at offset 0. Example: with 50 items and stored index
				// 60, measuring starts at the line of item 49.
				if (updatedIndex >= itemsCount && itemsCount > 0) {
					firstLineIndex = spanLayoutProvider.c(itemsCount - 1)
					firstLineScrollOffset = 0
				} else {
					firstLineIndex = spanLayoutProvider.c(updatedIndex)
					firstLineScrollOffset = scrollPosition.c.k()
				}
			} finally {
				O0.g_2.p(previousSnapshot)
			}
		} finally {
			snapshot.c()
		}
		// Pinned indices come from w_2.o with the provider and the state's r and q; they are
		// measured later, and only if they fall outside the visible range.
		val pinnedItems = w_2.o(itemProvider, state.r, state.q)
		val scrollToBeConsumed = state.d
		val layoutCallback = o0.l_2(scope, constraints, totalHorizontalPadding, totalVerticalPadding, 1)
		// Both values come from the top and bottom padding in pixels, so negative padding is
		// rejected before any line is measured.
		if (beforeContentPadding < 0) {
			throw IllegalArgumentException("negative beforeContentPadding")
		}
		if (afterContentPadding < 0) {
			throw IllegalArgumentException("negative afterContentPadding")
		}
		val emptyItems: List<*> = u_2.w
		val result: p0.p_2
		if (itemsCount > 0) {
			var scrollDelta = jb.b.B(scrollToBeConsumed)
			var currentFirstLineScrollOffset = firstLineScrollOffset - scrollDelta
			if (firstLineIndex == 0 && currentFirstLineScrollOffset < 0) {
				scrollDelta += currentFirstLineScrollOffset
				currentFirstLineScrollOffset = 0
			}
			val visibleLines = Va.j_2<r_2>()
			val startOffset = -beforeContentPadding
			// minOffset lets the first line start inside the top padding, and further still by a
			// negative spacing. Example: before padding 8 and spacing 0 give -8.
			val minOffset = (if (mainAxisSpacing < 0) mainAxisSpacing else 0) + startOffset
			var currentOffset = currentFirstLineScrollOffset + minOffset
			// Adds lines before the first one until the scroll offset is covered.
			while (currentOffset < 0 && firstLineIndex > 0) {
				firstLineIndex--
				val line = lineProvider.i(firstLineIndex)
				visibleLines.add(0, line)
				currentOffset += line.g
			}
			if (currentOffset < minOffset) {
				scrollDelta += currentOffset
				currentOffset = minOffset
			}
			var firstLineOffset = currentOffset - minOffset
			// maxOffset is the end of the usable area including the bottom padding; maxMainAxis is
			// that value clamped to at least 0 and serves as the fill limit.
			val maxOffset = mainAxisAvailableSize + afterContentPadding
			val maxMainAxis: Int
			if (maxOffset < 0) {
				maxMainAxis = 0
			} else {
				maxMainAxis = maxOffset
			}
			// Lines prepended above are walked from the top. firstLineIndex moves past each kept
			// line and lineEnd adds its size, while a line starting at or past maxMainAxis is
			// removed in place without advancing the cursor.
			var lineEnd = -firstLineOffset
			var firstVisibleIndex = firstLineIndex
			var lineCursor = 0
			var removedAny = false
			while (lineCursor < visibleLines.y) {
				if (lineEnd >= maxMainAxis) {
					visibleLines.e(lineCursor)
					removedAny = true
					continue
				}
				firstLineIndex++
				lineEnd += visibleLines.get(lineCursor).g
				lineCursor++
			}
			var nextLineEnd: Int
			// Lines are added while items remain and the end is short of maxMainAxis, is still at
			// or below 0, or nothing has been added yet; an empty line stops the fill.
			while (firstLineIndex < itemsCount && (lineEnd < maxMainAxis || lineEnd <= 0 || visibleLines.isEmpty())) {
				val line = lineProvider.i(firstLineIndex)
				val lineItems = line.b
				if (lineItems.size == 0) {
					break
				}
				val lineSize = line.g
				nextLineEnd = lineEnd + lineSize
				// A line ending at or before minOffset has been scrolled past: it is not kept, its
				// size comes off firstLineOffset and the first visible index moves on. The line
				// holding the last item is kept even in that case.
				if (nextLineEnd <= minOffset) {
					if (lineItems.size == 0) {
						throw NoSuchElementException("Array is empty.")
					}
					if (lineItems[lineItems.size - 1].a != itemsCount - 1) {
						firstLineOffset -= lineSize
						firstVisibleIndex = firstLineIndex + 1
						removedAny = true
						firstLineIndex++
						lineEnd = nextLineEnd
						continue
					}
				}
				visibleLines.l(line)
				firstLineIndex++
				lineEnd = nextLineEnd
			}
			// When the lines stop before the viewport's end, everything is scrolled back by the
			// gap and earlier lines are prepended until the top padding is covered. Example:
			// available 776 and lineEnd 600 shift everything by 176; any offset still below 0 is
			// then taken back from scrollDelta and lineEnd.
			if (lineEnd < mainAxisAvailableSize) {
				val toScrollBack = mainAxisAvailableSize - lineEnd
				firstLineOffset -= toScrollBack
				lineEnd += toScrollBack
				while (firstLineOffset < beforeContentPadding && firstVisibleIndex > 0) {
					firstVisibleIndex--
					val line = lineProvider.i(firstVisibleIndex)
					visibleLines.add(0, line)
					firstLineOffset += line.g
				}
				scrollDelta += toScrollBack
				if (firstLineOffset < 0) {
					scrollDelta += firstLineOffset
					lineEnd += firstLineOffset
					firstLineOffset = 0
				}
			}
			// The reported consumption is scrollDelta only when it has the same sign as the
			// pending scroll and is no larger; otherwise the whole pending value is reported.
			// Example: a pending -50 with a delta of -30 reports -30.0.
			val consumedScroll: Float =
				if (Integer.signum(jb.b.B(scrollToBeConsumed)) == Integer.signum(scrollDelta) &&
					Math.abs(jb.b.B(scrollToBeConsumed)) >= Math.abs(scrollDelta)
				) scrollDelta.toFloat() else scrollToBeConsumed
			// Every visible line is placed relative to -firstLineOffset, so a negative value is
			// rejected here.
			if (firstLineOffset < 0) {
				throw IllegalArgumentException("negative initial offset")
			}
			var visibleLinesOffset = -firstLineOffset
			// firstIndex and lastIndex are the item indices at the start of the first visible line
			// and the end of the last one, each 0 when its line has no items; they decide which
			// pinned items are extra.
			var firstLine = visibleLines.first()
			val firstLineItems = firstLine.b
			val firstItem: q_2?
			if (firstLineItems.size == 0) {
				firstItem = null
			} else {
				firstItem = firstLineItems[0]
			}
			val firstIndex: Int
			if (firstItem != null) {
				firstIndex = firstItem.a
			} else {
				firstIndex = 0
			}
			val lastLine = visibleLines.p()
			val lastIndex: Int
			if (lastLine != null) {
				val lastLineItems = lastLine.b
				val lastItem: q_2?
				if (lastLineItems.size == 0) {
					lastItem = null
				} else {
					lastItem = lastLineItems[lastLineItems.size - 1]
				}
				if (lastItem != null) {
					lastIndex = lastItem.a
				} else {
					lastIndex = 0
				}
			} else {
				lastIndex = 0
			}
			val pinnedCount = pinnedItems.size
			var pinnedCursor = 0
			var pinnedBefore: MutableList<Any?>? = null
			var slotsPerLine: Int
			var spans: p0.w_2
			// slotsPerLine and spans are reread from measuredItemProvider.c and lineProvider.e on
			// each round and stay set after the loop for the second pass. Only pinned indices from
			// 0 to firstIndex - 1 are measured here.
			while (true) {
				slotsPerLine = measuredItemProvider.c
				spans = lineProvider.e as p0.w_2
				if (pinnedCursor >= pinnedCount) {
					break
				}
				val pinnedIndex = (pinnedItems[pinnedCursor] as Number).toInt()
				if (pinnedIndex >= 0 && pinnedIndex < firstIndex) {
					val lineSlotCount = spans.i
					val item = measuredItemProvider.a(pinnedIndex, slotsPerLine, lineProvider.c(0, spans.e(pinnedIndex)))
					if (pinnedBefore == null) {
						pinnedBefore = ArrayList()
					}
					pinnedBefore.add(item)
				}
				pinnedCursor++
			}
			val itemsBefore: List<*> = pinnedBefore ?: emptyItems
			val pinnedCountAfter = pinnedItems.size
			var pinnedAfter: MutableList<Any?>? = null
			// Pinned indices after lastIndex and below itemsCount are measured the same way; both
			// lists fall back to the shared u_2.w when no index qualifies.
			for (cursor in 0 until pinnedCountAfter) {
				val pinnedIndex = (pinnedItems[cursor] as Number).toInt()
				if (lastIndex + 1 <= pinnedIndex && pinnedIndex < itemsCount) {
					val lineSlotCount = spans.i
					val item = measuredItemProvider.a(pinnedIndex, slotsPerLine, lineProvider.c(0, spans.e(pinnedIndex)))
					if (pinnedAfter == null) {
						pinnedAfter = ArrayList()
					}
					pinnedAfter.add(item)
				}
			}
			val itemsAfter: List<*> = pinnedAfter ?: emptyItems
			// With top padding or negative spacing, firstLine moves past lines that lie wholly
			// within firstLineOffset, stopping at the last line. Example: an offset of 120 over
			// lines of 50, 50 and 80 skips two and leaves 20 on the third.
			if (beforeContentPadding > 0 || mainAxisSpacing < 0) {
				val lineCount = visibleLines.y
				var cursor = 0
				while (cursor < lineCount) {
					val size = visibleLines.get(cursor).g
					if (firstLineOffset == 0 || size > firstLineOffset || cursor == Va.n.E(visibleLines)) {
						break
					}
					firstLineOffset -= size
					cursor++
					firstLine = visibleLines.get(cursor)
				}
			}
			val layoutWidth = F1.a_2.i(contentConstraints)
			// The height comes from k on the content constraints and lineEnd. Content ending
			// before both that height and the available size counts as fitting, and in that case
			// it must start at offset 0.
			val layoutHeight = t7.b.k(contentConstraints, lineEnd)
			val fitsInViewport = lineEnd < Math.min(layoutHeight, mainAxisAvailableSize)
			if (fitsInViewport && visibleLinesOffset != 0) {
				throw IllegalStateException("non-zero firstLineScrollOffset")
			}
			// The positioned list is sized to the total item count of all visible lines.
			val lineCount = visibleLines.b()
			var itemCount = 0
			for (cursor in 0 until lineCount) {
				itemCount += visibleLines.get(cursor).b.size
			}
			val positionedItems = ArrayList<q_2>(itemCount)
			// When everything fits, no pinned extras may exist. spacing.d fills the offsets from
			// each line's f size and the layout height, and the lines are placed at those offsets
			// in the order of the e0 progression.
			if (fitsInViewport) {
				if (!itemsBefore.isEmpty() || !itemsAfter.isEmpty()) {
					throw IllegalArgumentException("no items")
				}
				val linesCount = visibleLines.b()
				val sizes = IntArray(linesCount)
				for (cursor in 0 until linesCount) {
					sizes[cursor] = visibleLines.get(cursor).f
				}
				val offsets = IntArray(linesCount)
				for (cursor in 0 until linesCount) {
					offsets[cursor] = 0
				}
				spacing.d(scope, layoutHeight, sizes, offsets)
				val indices: nb.e_2 = Va.k_2.e0(offsets)
				var index = indices.w
				val last = indices.x
				val step = indices.y
				if (step > 0 && index <= last || step < 0 && last <= index) {
					while (true) {
						val offset = offsets[index]
						Va.s_2.P(positionedItems, visibleLines.get(index).a(offset, layoutWidth, layoutHeight))
						if (index == last) {
							break
						}
						index += step
					}
				}
			} else {
				// Otherwise, pinned items before the range go above the first line in reverse,
				// each one its size j higher: with visibleLinesOffset -20, a 30 px item lands at
				// -50. Lines then follow by their g sizes, and pinned items after the range follow
				// the last line.
				var cursor = itemsBefore.size - 1
				if (cursor >= 0) {
					var offset = visibleLinesOffset
					while (true) {
						val next = cursor - 1
						val item = itemsBefore[cursor] as q_2
						offset -= item.j
						item.a(offset, 0, layoutWidth, layoutHeight, -1, -1)
						positionedItems.add(item)
						if (next < 0) {
							break
						}
						cursor = next
					}
				}
				val linesCount = visibleLines.b()
				for (lineIndex in 0 until linesCount) {
					val line = visibleLines.get(lineIndex)
					Va.s_2.P(positionedItems, line.a(visibleLinesOffset, layoutWidth, layoutHeight))
					visibleLinesOffset += line.g
				}
				val afterCount = itemsAfter.size
				for (afterIndex in 0 until afterCount) {
					val item = itemsAfter[afterIndex] as q_2
					item.a(visibleLinesOffset, 0, layoutWidth, layoutHeight, -1, -1)
					positionedItems.add(item)
					visibleLinesOffset += item.j
				}
			}
			val scrollOffset = consumedScroll.toInt()
			val animator: s1_2 = state.p
			val positionedCount = positionedItems.size
			// y() is called on every placeable of every positioned item before the animator's maps
			// are read.
			for (itemIndex in 0 until positionedCount) {
				val item = positionedItems[itemIndex]
				val placeableCount = item.e.size
				for (placeableIndex in 0 until placeableCount) {
					(item.e.get(placeableIndex) as S_2).y()
				}
			}
			// With no entries in keyToAnimation, the map is reset through a(), animator.b is set
			// to x_2.w, and the remaining animator work is skipped.
			val keyToAnimation = animator.a as c0.p_2
			if (keyToAnimation.e == 0) {
				keyToAnimation.a()
				animator.b = x_2.w
			} else {
				val firstPositioned = Va.m_2.b0(positionedItems) as q_2?
				val previousKeyIndexMap = animator.b as y_2
				animator.b = measuredItemProvider.a.c
				x5.j_2.b(0, scrollOffset)
				val keys = keyToAnimation.b
				val metadata = keyToAnimation.a
				val lastGroup = metadata.size - 2
				// The map keeps eight one-byte slots per long in metadata and its keys in a
				// parallel array, so a slot's key sits at group times 8 plus the slot's position.
				val movingAwayKeys = animator.c_2 as c0.q_2
				// Collects the keys of all occupied slots of the hash map.
				if (lastGroup >= 0) {
					var group = 0
					while (true) {
						var slot = metadata[group]
						if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
							// slotsInGroup is 8 for every group before the last and 7 for the last
							// one: at group == lastGroup the difference 0 inverts to -1, whose top
							// bit gives 1.
							val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
							for (slotIndex in 0 until slotsInGroup) {
								// A byte below 128 marks an occupied slot; shifting right by 8
								// moves to the next byte of the group.
								if ((slot and 0xffL) < 128L) {
									movingAwayKeys.a(keys[(group shl 3) + slotIndex])
								}
								slot = slot shr 8
							}
							// Only the last group has fewer than 8 slots, so the scan ends there.
							if (slotsInGroup != 8) {
								break
							}
						}
						if (group == lastGroup) {
							break
						}
						group++
					}
				}
				val positionedSize = positionedItems.size
				for (itemIndex in 0 until positionedSize) {
					val item = positionedItems[itemIndex]
					movingAwayKeys.h(item.b)
					val placeables = item.e
					val placeableCount = placeables.size
					for (placeableIndex in 0 until placeableCount) {
						(placeables.get(placeableIndex) as S_2).y()
					}
					keyToAnimation.g(item.b)
				}
				val movingInFromStart = animator.d as ArrayList<*>
				if (movingInFromStart.size > 1) {
					Va.r_2.N(movingInFromStart, o0.g_2(previousKeyIndexMap, 3))
				}
				if (movingInFromStart.size > 0) {
					val item = movingInFromStart[0] as q_2
					val lineIndex = item.m
					if (lineIndex != -1 && lineIndex == -1) {
						Math.max(0, item.i)
					} else {
						item.i
					}
					val offset = 0 - item.i
					val animation = keyToAnimation.e(item.b)!! as d_2
					i_2.a(0, offset, 1, item.l)
					throw NullPointerException()
				}
				val movingInFromEnd = animator.e as ArrayList<*>
				if (movingInFromEnd.size > 1) {
					Va.r_2.N(movingInFromEnd, o0.g_2(previousKeyIndexMap, 2))
				}
				if (movingInFromEnd.size > 0) {
					val item = movingInFromEnd[0] as q_2
					val lineIndex = item.m
					if (lineIndex != -1 && lineIndex == -1) {
						Math.max(0, item.i)
					} else {
						item.i
					}
					val animation = keyToAnimation.e(item.b)!! as d_2
					i_2.a(0, layoutHeight, 1, item.l)
					throw NullPointerException()
				}
				val remainingKeys = movingAwayKeys.b
				val remainingMetadata = movingAwayKeys.a
				val lastRemainingGroup = remainingMetadata.size - 2
				val movingAwayToEnd = animator.g as ArrayList<*>
				val movingAwayToStart = animator.f as ArrayList<*>
				// The keys left in movingAwayKeys are walked with the same group scan over
				// remainingMetadata and remainingKeys.
				if (lastRemainingGroup >= 0) {
					var group = 0
					while (true) {
						var slot = remainingMetadata[group]
						if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
							val slotsInGroup = 8 - ((group - lastRemainingGroup).inv() ushr 31)
							for (slotIndex in 0 until slotsInGroup) {
								if ((slot and 0xffL) < 128L) {
									val key = remainingKeys[(group shl 3) + slotIndex]
									val animation = keyToAnimation.e(key)!! as d_2
									if ((animator.b as y_2).b(key) != -1) {
										throw NullPointerException()
									}
									keyToAnimation.g(key)
								}
								slot = slot shr 8
							}
							if (slotsInGroup != 8) {
								break
							}
						}
						if (group == lastRemainingGroup) {
							break
						}
						group++
					}
				}
				if (movingAwayToStart.size > 1) {
					Va.r_2.N(movingAwayToStart, p0.j_2(animator, 1))
				}
				if (movingAwayToStart.size > 0) {
					val item = movingAwayToStart[0] as q_2
					val lineIndex = spanLayoutProvider.c(item.a)
					if (lineIndex != -1 && lineIndex == -1) {
						Math.max(0, item.i)
					}
					val animation = keyToAnimation.e(item.b)!! as d_2
					throw NullPointerException()
				}
				if (movingAwayToEnd.size > 1) {
					Va.r_2.N(movingAwayToEnd, p0.j_2(animator, 0))
				}
				if (movingAwayToEnd.size > 0) {
					val item = movingAwayToEnd[0] as q_2
					val lineIndex = spanLayoutProvider.c(item.a)
					if (lineIndex != -1 && lineIndex == -1) {
						Math.max(0, item.i)
					}
					val animation = keyToAnimation.e(item.b)!! as d_2
					throw NullPointerException()
				}
				// The four lists are cleared at the end of this branch, so each pass fills them
				// starting from empty; movingAwayKeys gets b().
				movingInFromStart.clear()
				movingInFromEnd.clear()
				movingAwayToStart.clear()
				movingAwayToEnd.clear()
				movingAwayKeys.b()
			}
			// More content follows when the last visible item is not the last item, or when the
			// lines run past the available size. Example: with 50 items, item 49 visible and
			// lineEnd 790 over 776, scrolling forward is still possible.
			val canScrollForward = lastIndex != itemsCount - 1 || lineEnd > mainAxisAvailableSize
			var visibleItems: List<*> = positionedItems
			// The layout is sized from contentConstraints and lineEnd; p0.o_2 receives the
			// positioned items and state.s.
			val measureResult = layoutCallback.d(layoutWidth, layoutHeight, p0.o_2(positionedItems, state.s, 0)) as J_2
			// Pinned extras are placed but left out of the reported visible items, which keep only
			// indices from firstIndex to lastIndex.
			if (!itemsBefore.isEmpty() || !itemsAfter.isEmpty()) {
				val filtered = ArrayList<Any?>(visibleItems.size)
				val count = visibleItems.size
				for (itemIndex in 0 until count) {
					val element = visibleItems[itemIndex]
					val index = (element as q_2).a
					if (firstIndex <= index && index <= lastIndex) {
						filtered.add(element)
					}
				}
				visibleItems = filtered
			}
			result = p0.p_2(
				firstLine,
				firstLineOffset,
				canScrollForward,
				consumedScroll,
				measureResult,
				removedAny,
				visibleItems,
				startOffset,
				maxOffset,
				itemsCount,
				orientation,
				mainAxisSpacing
			)
		} else {
			// With no items, the layout takes k and j of the content constraints. The result has
			// no first line, offset 0, no forward scroll and no consumed scroll, but the same
			// start and end offsets.
			val measureResult = layoutCallback.d(F1.a_2.k(contentConstraints), F1.a_2.j(contentConstraints), p0.n.x) as J_2
			result = p0.p_2(
				null,
				0,
				false,
				0.0f,
				measureResult,
				false,
				emptyItems,
				-beforeContentPadding,
				mainAxisAvailableSize + afterContentPadding,
				0,
				orientation,
				mainAxisSpacing
			)
		}
		// The result goes to the state through f before it is returned, so the state sees each
		// pass's lines and consumed scroll.
		state.f(result, false)
		return result
	}

	/**
	 * Kind picks the body, and first through fifth are cast to the types that body expects. Kind 4
	 * returns Unit, kind 10 the resolved keyframe type and kind 11 the measure result.
	 */
	override fun h(p1: Any?, p2: Any?): Any? {
		val empty: U_2 = E0.l_2.a
		val modifierBase = Q0.j_2.a
		val unit = Ua.o_2.a
		when (kind) {
			4 -> {
				val composer = p1 as E0.p_2
				// When the Int flag masked with 0xb equals 2 and composer.E() is true, the body is
				// skipped with composer.Q() and nothing else runs.
				if (((p2 as Number).toInt() and 0xb) == 2 && composer.E()) {
					composer.Q()
				} else {
					val navController = first as V3.l_2
					val graph = fourth as W3.n
					val savedState = third as O0.t_2
					// navController, savedState and graph are captured by a Ba.z_2 lambda handed
					// to E0.q_2.c; entries and navController then go into a content block that
					// I.c.f receives with second.
					E0.q_2.c(navController, Ba.z_2(savedState, navController, graph, 18), composer)
					val entries = fifth as W3.m_2
					val content: M0.a_2 = M0.f_2.b(composer, -497631156, U1_2(entries, 12, navController))
					I.c.f(navController, second as N0.g_2, content, composer, 456)
				}
				return unit
			}
			10 -> {
				// p1 is the value type already known, or null; p2 is the caller's list, to which
				// each parsed keyframe is appended in document order.
				var valueType = p1 as i0.b?
				@Suppress("UNCHECKED_CAST")
				val keyframes = p2 as MutableList<Any?>
				val cache = fifth as f0.w_2
				val parser = first as XmlResourceParser
				// This first next() steps past the current event before the scan starts.
				parser.next()
				var firstKeyframeType: i0.b? = null
				var keyframeType: i0.b
				// Reads the keyframes up to the end of the enclosing property values holder.
				while (true) {
					val atEnd = i0.a_2.e(parser)
					keyframeType = i0.b.Float
					// Event types 3 and 2 are XmlPullParser's END_TAG and START_TAG, so the scan
					// stops at the closing propertyValuesHolder tag and parses only opening
					// keyframe tags.
					if (atEnd || parser.getEventType() == 3 && parser.getName() == "propertyValuesHolder") {
						break
					}
					if (parser.getEventType() == 2 && parser.getName() == "keyframe") {
						val attrs = i0.a_2.f
						val resources = second as Resources
						val theme = third as Resources.Theme?
						val set = fourth as AttributeSet
						// Attributes come through the theme when one is given and from the
						// resources otherwise; the array is recycled in finally even when parsing
						// the keyframe throws.
						val array: TypedArray = theme?.obtainStyledAttributes(set, attrs, 0, 0)
							?: resources.obtainAttributes(set, attrs)
						val keyframe: h0.h_2 = try {
							// Without a known type, i0.a_2.d infers each keyframe's type from its
							// first value's type and its declared int, which defaults to 4; a null
							// inference leaves Float. A known type is used for every keyframe.
							if (valueType == null) {
								val declaredType = array.getInt(2, 4)
								val inferredType = i0.a_2.d(intArrayOf(array.peekValue(0).type), declaredType)
								if (inferredType != null) {
									keyframeType = inferredType
								}
							} else {
								keyframeType = valueType
							}
							i0.a_2.b(
								array,
								array.getFloat(3, 0.0f),
								i0.a_2.a(array, resources, theme, 1, cache),
								keyframeType,
								0
							)
						} finally {
							array.recycle()
						}
						// Only the first keyframe's type is recorded, so later keyframes cannot
						// change the returned type.
						if (firstKeyframeType == null) {
							firstKeyframeType = keyframeType
						}
						keyframes.add(keyframe)
					}
					parser.next()
				}
				// keyframeType is reset to Float at the top of every round, so with no keyframes
				// and no p1 the result is Float. With no keyframes, p1 is returned as given;
				// otherwise the first keyframe's type wins.
				if (firstKeyframeType == null) {
					if (valueType == null) {
						valueType = keyframeType
					}
				} else {
					valueType = firstKeyframeType
				}
				return valueType
			}
			11 -> return measure(p1, p2)
			else -> throw IllegalArgumentException("No lambda of kind $kind")
		}
	}
}
