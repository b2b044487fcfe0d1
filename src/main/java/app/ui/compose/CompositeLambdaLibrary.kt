/*
 * Packs many unrelated one-argument callbacks into one class: the constructor fixes caseIndex,
 * captured and extra, and each invoke casts those two values and the argument to the types its
 * case needs. The cases include launching a coroutine for a new drag target, drawing a dial
 * selector, registering accessibility listeners on resume, and removing a frame awaiter or
 * continuation under a lock. Others record a close cause and shut down a composition host, place a
 * Placeable, or build a player view that starts playback. The rest set navigation options, move a
 * lifecycle observer to a new owner, handle an activity result, or build paging request states.
 */
package app.ui.compose

import activities.ActivityHolder
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import api.ApiHolder
import cache.CacheHolder
import canvas.CanvasDrawing
import composables.ComposableContent
import coroutines.CoroutineDispatchers
import coroutines.Scopes
import coroutines.Theme
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.ui.MainActivity
import deeplinks.LinkData
import dimens.DialTokens
import drawing.DrawScopeLike
import ui.photoedit.DisposableEffectResult
import foundation.ComposeUtils
import fragments.ResultHolder
import geometry.OffsetPacking
import graphics.ColorConstants
import graphics.MapHolder
import graphics.ModifierHolder
import app.game.ui.GroupsViewModel
import immutables.MediaItemFactory
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin
import layout.Placeable
import layout.PlacementScope
import lazylist.LazyListScope
import app.home.ui.PagingItemLambda
import listitems.ProfileItemLambda
import loading.StateHolder
import app.map4.MapViewModel
import media.BasePlayback
import media.MediaUri
import app.functional.Modifier
import modifiers.SizeHolder
import navhost.NavHolder
import navhost.OwnerEffectResult
import app.navigation2.Flowable
import app.navigation2.NavController
import navigation.NavGraph
import navigation.NavOptionsBuilder
import navutils.GraphHelper
import offsets.OffsetMath
import overlays.ModifierList
import paging.HintPosition
import paging.PagerLayoutInfo
import paging.RequestContext
import paging.RequestKey
import pagingkeys.PagingLambda
import pagingui.ProfileHolder
import playback.ExoPlayerImpl
import app.audio.ExoPlayerView
import popups.MapViewHolder
import popups.PositionHolder
import popups.PositionProvider
import app.location.AuthPreferences
import requests.RequestCodes
import results.ActivityResult
import runtime.CompositionHost
import runtime.ContinuationList
import runtime.FrameAwaiter
import runtime.Holder
import runtime.HostState
import runtime.ObservedState
import runtime.PendingHolder
import runtime.StateValue
import scopes.CoroutineScopeHolder
import semantics.SemanticsScope
import semantics.setText
import app.ar.ArViewModel
import app.ar.OrientationTracker
import snapshots.TrackedValues
import units.Density
import units.DpOffsetBox
import app.share.TokenUploader
import utils.AppUtils

// One-argument function whose behaviour is picked by caseIndex; captured and extra are the values it closes over.
class CompositeLambda : Lambda<Any?>, (Any?) -> Any? {
	/**
	 * Any value without its own branch, such as 0, 4, 9 or a negative number, falls to the else
	 * branch, which expects captured to be a Density and extra a ModifierList.
	 */
	val caseIndex: Int
	/**
	 * Its real type depends on caseIndex; a mismatched pair passes construction and only throws
	 * ClassCastException when invoke casts it.
	 */
	val captured: Any?
	val extra: Any?

	constructor(caseIndex: Int, extra: Any?, captured: String?) : super(1) {
		this.caseIndex = caseIndex
		this.extra = extra
		this.captured = captured
	}

	/**
	 * Sets the same three fields as the constructor above, with the arguments in another order and
	 * captured typed Any? rather than String?.
	 */
	constructor(captured: Any?, caseIndex: Int, extra: Any?) : super(1) {
		this.caseIndex = caseIndex
		this.captured = captured
		this.extra = extra
	}

	/**
	 * Most branches return Unit; branches 11, 19, 23, 24, 26 and else return the object they
	 * build.
	 */
	override fun invoke(o1: Any?): Any? {
		when (caseIndex) {
			1 -> {
				val passedArg = o1 as DragTarget
				val x = captured as DragTargetHolder
				// A target already in the holder's list leads to no coroutine, so repeated calls
				// with the same target launch nothing more.
				if (!x.targets.contains(passedArg))
					Scopes.launch(extra as CoroutineScopeHolder, null, 0, TargetUpdateBlock(x, passedArg, null), 3)
				return Unit
			}
			2 -> {
				val passedArg = o1 as DrawScopeLike
				val x = captured as OffsetAnimator
				// The packed dp position is split into x and y, each converted to pixels, and
				// packed again as the selector centre.
				val offset = OffsetPacking.pack(
					passedArg.toPx(DpOffsetBox.x((x.position.value as DpOffsetBox).packedValue)),
					passedArg.toPx(DpOffsetBox.y((x.position.value as DpOffsetBox).packedValue)),
				)

				// With an outer size of 48 dp at density 2, toPx gives 96 and the radius is 48 px.
				val radius = passedArg.toPx(
					DialTokens.outerSize,
				) / 2
				val y1 = extra as DialColors
				val colorFinger = y1.selectorColor
				// Later draws cover earlier ones: the mask-coloured circle comes before the
				// content, the selector-coloured circle, line and dot after it, and the
				// container-coloured circle last.
				CanvasDrawing.drawCircle(passedArg, ColorConstants.maskColor, radius, offset, 0, 56)
				passedArg.drawContent()
				CanvasDrawing.drawCircle(passedArg, colorFinger, radius, offset, 11, 56)
				val fingerRadius = passedArg.toPx(
					DialTokens.strokeWidth,
				)
				val x1 = x.angle
				// The angle is in radians. For example, angle 0 with radius 100 ends the line at
				// offset + (-100, 0), and π/2 ends it at offset + (0, -100), which is above the
				// selector centre because y grows downward.
				val lineEnd = OffsetMath.plus(
					offset,
					OffsetPacking.pack(
						-cos((x1.current() as Number).toFloat()) * radius,
						-sin((x1.current() as Number).toFloat()) * radius,
					)
				)
				val drawParams = passedArg.canvasScope
				// The line runs from the point derived from the canvas size to lineEnd, and its
				// width is the stroke-width token in pixels.
				CanvasDrawing.drawLine(
					passedArg,
					colorFinger,
					android.support.v4.media.session.b.w(drawParams.context.size()),
					lineEnd,
					fingerRadius,
					null,
					240,
				)
				CanvasDrawing.drawCircle(
					passedArg,
					colorFinger,
					passedArg.toPx(DialTokens.dotSize) / 2,
					android.support.v4.media.session.b.w(drawParams.context.size()),
					0,
					120,
				)
				CanvasDrawing.drawCircle(passedArg, y1.containerColor, radius, offset, 4, 56)
				return Unit
			}
			3 -> {
				val passedArg = o1 as Lifecycle.Event
				// Every other lifecycle event returns without touching state or listeners.
				if (passedArg == Lifecycle.Event.ON_RESUME) {
					val x = captured as AccessibilityState
					val y1 = extra as AccessibilityManager
					var v = y1.isEnabled
					x.enabledState.value = v
					v = y1.isTouchExplorationEnabled
					x.touchExplorationState.value = v
					// The current values are written before the holder is registered for both
					// kinds of change.
					y1.addTouchExplorationStateChangeListener(x)
					y1.addAccessibilityStateChangeListener(x)
					return Unit
				} else return Unit
			}
			5 -> {
				val passedArg = o1 as Throwable?
				val x = captured as PendingHolder
				val x1 = x.lock
				val y1 = extra as Ref.ObjectRef<*>
				// If the ref was never set, the exception is thrown while the lock is held, and
				// nothing is removed.
				synchronized(x1) {
					val awaiter = y1.element
						?: throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
					x.awaiters.remove(awaiter as FrameAwaiter)
				}
				return Unit
			}
			6 -> {
				val passedArg = o1 as Throwable?
				val x = captured as ContinuationList
				val x2 = x.lock
				val y1 = extra as Theme
				// The throwable argument is not used; only the captured Theme is taken out of the
				// list, under the list's own lock.
				synchronized(x2) { x.items.remove(y1) }
				return Unit
			}
			7 -> {
				var e = o1 as Throwable?
				val x = captured as CompositionHost
				val lock = x.lock
				// If extra is null, closeCause becomes null. Otherwise a non-null,
				// non-cancellation argument is added as suppressed to extra. For example, extra
				// IOException with a CancellationException argument leaves the IOException with
				// nothing suppressed. Either way the host state then becomes ShutDown.
				var r1 = extra as Throwable?
				synchronized(lock) {
					if (r1 == null) r1 = null
					else if (e != null) {
						if (e is CancellationException) e = null
						if (e != null) {
							AppUtils.addSuppressedSafe(r1!!, e!!)
						}
					}
					x.closeCause = r1
					val x1 = x.state
					x1.updateState(null, HostState.ShutDown)
				}
				return Unit
			}
			8 -> {
				(captured as Holder).accept(o1)
				// The holder always receives the value; TrackedValues records it only when extra
				// is present.
				if (extra != null) (extra as TrackedValues).add(o1)
				return Unit
			}
			10 -> {
				val passedArg = o1 as Modifier
				// The argument modifier comes first in the chain and extra's modifier after it.
				val combined = passedArg.then(extra as Modifier)
				(captured as androidx.compose.ui.node.a_2).X(combined)
				return Unit
			}
			11 -> {
				val x = captured as MapViewHolder
				// The provider is set before the refresh so that the refresh uses it; the argument
				// is ignored.
				x.setPositionProvider(extra as PositionProvider)
				x.refreshPosition()
				return PositionHolder()
			}
			17 -> {
				val passedArg = o1 as PlacementScope
				val zIndex = (extra as SizeHolder).zIndex
				val x = captured as Placeable
				// The child goes at the origin with the z-index that SizeHolder holds.
				passedArg.place(x, 0, 0, zIndex)
				return Unit
			}
			19 -> {
				val passedArg = o1 as Context
				val y1 = extra as ExoPlayer
				// The player is attached and the captured uri becomes its only source. Prepare and
				// play follow at once, so playback starts when the view is created.
				return ExoPlayerView(passedArg).apply {
					useController = true
					player = y1
					resizeMode = 4
					val uri = captured as String
					val mediaItem = MediaUri.fromUri(uri)
					val playback = y1 as BasePlayback
					val mediaItems = MediaItemFactory.of(mediaItem)
					val impl = playback as ExoPlayerImpl
					impl.verifyThread()
					impl.setSources(impl.createSources(mediaItems), true)
					(y1 as ExoPlayerImpl).prepare()
					playback.play()
				}
			}
			20 -> {
				val passedArg = o1 as NavOptionsBuilder
				// Both animations are cleared for every destination, NavGraph or not.
				passedArg.options.enterAnim = 0
				passedArg.options.exitAnim = 0
				val x = captured as Flowable
				if (x is NavGraph) {
					// Pops up to the start destination unless the current destination's parent is in this graph's hierarchy
					var inHierarchy = false
					for (d in com.bumptech.glide.d_2.F(x)) {
						if (d == (extra as NavController).currentDestination()?.parent) {
							inHierarchy = true
							break
						}
					}
					if (!inHierarchy) {
						// The pop target is the start of the controller's whole graph, which is
						// kept rather than popped; state is saved for later restore.
						passedArg.popUpToId = GraphHelper.findStart((extra as NavController).graph()).id
						passedArg.inclusive = false
						passedArg.saveState = true
					}
				}
				return Unit
			}
			21 -> {
				val passedArg = o1 as PlacementScope
				val layer = (extra as ModifierHolder).layerBlock
				val x = captured as Placeable
				// This matches branch 22, except that the layer block comes from ModifierHolder
				// instead of MapHolder.
				PlacementScope.placeWithLayer(passedArg, x, 0, 0, layer, 4)
				return Unit
			}
			22 -> {
				val passedArg = o1 as PlacementScope
				val layer = (extra as MapHolder).layerBlock
				val x = captured as Placeable
				PlacementScope.placeWithLayer(passedArg, x, 0, 0, layer, 4)
				return Unit
			}
			23 -> {
				val x = captured as NavController
				val y1 = extra as LifecycleOwner

				// When the owner is unchanged, the observer stays where it is, but a fresh result
				// is still returned.
				if (y1 == x.lifecycleOwner) return OwnerEffectResult()

				val oldOwner = x.lifecycleOwner
				val navigatorStateToRestore = x.lifecycleObserver
				// Removing the observer before adding it keeps it on one lifecycle only; when
				// there was no old owner, the removal is skipped.
				oldOwner?.lifecycle?.removeObserver(navigatorStateToRestore)
				x.lifecycleOwner = y1
				y1.lifecycle.addObserver(navigatorStateToRestore)
				return OwnerEffectResult()
			}
			24 -> {
				val x = captured as ObservedState
				return DisposableEffectResult(x, 6, extra as NavHolder)
			}
			25 -> {
				val passedArg = o1 as ActivityResult
				val resultCode = passedArg.resultCode
				// On RESULT_OK the result code and data go to the handler under the request code
				// from RequestCodes.of(1); any other code, such as RESULT_CANCELED, finishes the
				// activity.
				if (resultCode == Activity.RESULT_OK) {
					val x = captured as ResultHolder
					(x).handler().onResult(
						RequestCodes.of(
							1
						), resultCode, passedArg.data)
				} else
					(extra as ActivityHolder).finish()
				return Unit
			}
			26 -> {
				val passedArg = o1 as RequestKey?
				val ctx = passedArg?.source ?: RequestContext.idle
				val mediator = passedArg?.mediator
				val x = captured as HintPosition
				return (extra as StateHolder).withStates(
					passedArg, when (x.ordinal) {
						0 -> RequestContext.copyMasked(ctx, 6)
						1 -> RequestContext.copyMasked(ctx, 5)
						2 -> RequestContext.copyMasked(ctx, 3)
						else -> throw NoWhenBranchMatchedException()
					}, mediator
				)
			}
			else -> {
				// Builds and returns the result without any other work at call time.
				val x = captured as Density
				return DisposableEffectResult(x, 7, extra as ModifierList)
			}
		}
	}
}
