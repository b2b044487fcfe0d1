/*
 * Routes a single-argument call, by id, to one of many unrelated callbacks, each reading its
 * captured values from first, second and third and, for most ids, from the call argument. Ids
 * without a branch of their own fall into the else branch, which applies a signed scroll delta and
 * cancels through third when the delta is not fully consumed. Cases 13 and 14 both work on the b
 * set of a dragAndDropManager: 13 adds targets that report interest, and 14 only picks a target
 * already in that set. The secondary constructor builds the focus-search case, id 17.
 */
package app.search

import android.content.Context
import android.content.Intent
import android.graphics.DashPathEffect
import android.net.Uri
import android.view.DragEvent
import androidx.lifecycle.X_2
import androidx.media3.exoplayer.ExoPlayer
import app.ar.ArOverlayView2
import app.cache2.BaseConfig
import app.cache2.PasswordState
import app.cache2.Validator
import app.dispatch.ReferenceDispatcher
import app.game.launch.SurveyLaunchLambda
import app.location.DraftData
import app.photo.edit.GalleryViewModel
import app.photo.edit.PhotoEditScreenKt
import app.photo.edit.PhotoPreview
import app.photo.edit.RemovePhotoFromGallery
import app.repo.RepositoryHolder
import app.support.PlayerEventListener
import app.ui.lists.LazyHeaderContent
import app.profile.screen.ComposeScreenLambda
import app.util.DensityUtils
import gallery.ListAccessLambda
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import cz.ixderen.arthur.data.model.response.SearchResponse
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * MultiLambda's ids but 0, 1, 5, 6, 8, 9, 10, 12, 16, 20, 21 and 27, left out of the build (see README): merged
 * lambdas of library internals (ui's AndroidViewHolder drawing, drag and drop and focus search,
 * animation's graphics layers, material3's sheet and tooltip state, foundation's scroll animation),
 * second copies of first-commit code (26, the crop outline; 15, the audio controls).
 */
class MultiLambda private constructor(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds the focus-search instance with id 17, placing the focus target in first, the focus
     * owner in second and the result flag in third.
     */
    constructor(focusTarget: U0.n, focusOwner: U0.e_2, flags: Int, result: Ref.BooleanRef) :
        this(17, focusTarget, focusOwner, result)

    /**
     * Copies the captured fields into locals and switches on id. The casts in each branch throw
     * ClassCastException when an instance was built with values of other types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        val third = third
        val second = second
        val first = first
        return when (id) {
            // The same value from second's animation goes to both d and e, third's value goes to
            // a, and the packed value of first's state goes to j.
            2 -> {
                val graphicsLayerScope = arg as W0.I_2
                val scaleAnimation = second as f0.f0_2
                graphicsLayerScope.d((scaleAnimation.d0.value as Number).toFloat())
                graphicsLayerScope.e((scaleAnimation.d0.value as Number).toFloat())
                graphicsLayerScope.a(((third as f0.f0_2).d0.value as Number).toFloat())
                graphicsLayerScope.j(((first as E0.Z_2<*>).value as W0.S_2).a)
                unit
            }

            // Builds a block from the sheet state and the argument as a float, hands it with first
            // to sb.y_2.r, and attaches a C0.X1_2 made from the sheet state and third to the
            // returned object.
            3 -> {
                val offset: Float = (arg as Number).toFloat()
                val sheetState = second as C0.S2_2
                val scrollBlock = C0.Y1_2(sheetState, offset, null)
                val job = sb.y_2.r(first as xb.e_2, null, 0, scrollBlock, 3)
                val onDismiss = third as () -> Unit
                job.R(C0.X1_2(sheetState, onDismiss, 1))
                unit
            }

            4 -> {
                val pressState = third as E0.Z_2<*>
                val tooltipState = second as C0.c3_2
                sb.y_2.r(first as xb.e_2, null, 0, C0.o3(tooltipState, pressState, null), 3)
                unit
            }

            // Draws nothing when the view's visibility is 8. Otherwise t0 stays true for the span
            // of the draw and is reset afterwards, and the draw itself happens only if the owner
            // cast succeeds.
            7 -> {
                val canvas = (arg as Y0.d_2).P().w()
                val viewHolder: I1.i_2 = first as I1.n
                if (viewHolder.view.visibility != 8) {
                    viewHolder.t0 = true
                    val owner = (second as androidx.compose.ui.node.a_2).e0 as? m1.s_2
                    if (owner != null) {
                        val nativeCanvas = W0.d_2.a(canvas)
                        owner.`getAndroidViewsHandler$ui_release`()
                        (third as I1.n).draw(nativeCanvas)
                    }
                    viewHolder.t0 = false
                }
                unit
            }

            // Each key may be registered once. A second call with the same key throws
            // IllegalArgumentException before either map changes; otherwise the key leaves map a
            // and maps to third in map b.
            11 -> {
                val stateHolder = first as N0.g_2
                if (stateHolder.b.containsKey(second)) {
                    throw IllegalArgumentException(("Key " + second + " was used multiple times ").toString())
                }
                stateHolder.a.remove(second)
                val registryHolder = third as N0.f_2
                stateHolder.b.put(second, registryHolder)
                C0.P5_2(registryHolder, stateHolder, second, 1)
            }

            // Folds this target's interest into the shared flag with or, so once any target has
            // accepted, the flag stays true even if later targets decline. This branch returns
            // true in every case.
            13 -> {
                val dropTarget = arg as S0.d_2
                val accepted = first as Ref.BooleanRef
                val acceptedBefore = accepted.element
                val interested = dropTarget.t0(second as q8.d_2)
                if (interested) {
                    val manager = (l1.f_2.A(third as S0.d_2) as m1.s_2).dragAndDropManager as m1.i0_2
                    manager.b.add(dropTarget)
                }
                accepted.element = acceptedBefore or interested
                true
            }

            // Stops at the first target that is an S0.d_2, is already in the manager's set and
            // passes D7.b.g for the drag event's x and y, and stores it in first's ObjectRef.
            // Every other node yields ContinueTraversal.
            14 -> {
                val possibleDropTarget = arg as l1.j0_2
                if (possibleDropTarget is S0.d_2) {
                    val manager = (l1.f_2.A(second as S0.d_2) as m1.s_2).dragAndDropManager as m1.i0_2
                    if (manager.b.contains(possibleDropTarget)) {
                        val dragEvent = (third as q8.d_2).x as DragEvent
                        val position = O7.m0_2.c(dragEvent.x, dragEvent.y)
                        if (D7.b.g(possibleDropTarget, position)) {
                            (first as Ref.ObjectRef<Any?>).element = possibleDropTarget
                            return l1.i0_2.CancelTraversal
                        }
                    }
                }
                l1.i0_2.ContinueTraversal
            }

            // Sets up the control view for the player with timeout 0 and both seek buttons shown.
            // It then loads the single media item built from the string in third and returns the
            // view itself.
            15 -> {
                val player = second as ExoPlayer
                val controlView = first as U3.u_2
                controlView.setPlayer(player)
                controlView.setShowTimeoutMs(0)
                controlView.setShowFastForwardButton(true)
                controlView.setShowRewindButton(true)
                val mediaItem = R2.B_2.b(third as String)
                val basePlayer = player as R2.h_2
                val mediaItems = y7.G_2.u(mediaItem)
                val playerImpl = basePlayer as Y2.C_2
                playerImpl.a0()
                playerImpl.O(playerImpl.o(mediaItems), true)
                (player as Y2.C_2).J()
                basePlayer.h()
                controlView
            }

            // Returns false when the argument is first itself. Otherwise it finds the nearest
            // ancestor that is a U0.n, then runs the decision inside a marked section on the
            // owner's manager.
            17 -> {
                val focusTarget = arg as U0.n
                if (focusTarget != first) {
                    val node = focusTarget.w
                    if (!node.i0) {
                        throw IllegalStateException("visitAncestors called on an unattached node")
                    }
                    // Walk up the tree until the nearest ancestor focus target is found.
                    var current: Q0.l_2? = node.X
                    var layoutNode: androidx.compose.ui.node.a_2? = l1.f_2.y(focusTarget)
                    var found: Q0.l_2? = null
                    search@ while (true) {
                        if (layoutNode == null) {
                            break
                        }
                        // Only layout nodes whose head node carries 0x400 in z are scanned. Their
                        // chain is walked up through X, and each node with 0x400 in y is searched
                        // downward for a U0.n.
                        if (((layoutNode.s0.f as Q0.l_2).z and 0x400) != 0) {
                            while (current != null) {
                                if ((current.y and 0x400) != 0) {
                                    found = current
                                    var stack: G0.h_2<Q0.l_2?>? = null
                                    while (found != null) {
                                        if (found is U0.n) {
                                            break@search
                                        }
                                        // For an l1.m_2 with the flag, the flagged children are
                                        // gathered. With exactly one, the search moves straight
                                        // into it without a stack. With children A and B, both are
                                        // pushed on a stack of initial capacity 16, and the next
                                        // candidate is popped from it.
                                        if ((found.y and 0x400) != 0 && found is l1.m_2) {
                                            var child: Q0.l_2? = found.k0_3
                                            var count = 0
                                            while (child != null) {
                                                if ((child.y and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        found = child
                                                    } else {
                                                        if (stack == null) {
                                                            stack = G0.h_2(arrayOfNulls<Q0.l_2>(16))
                                                        }
                                                        if (found != null) {
                                                            stack.b(found)
                                                            found = null
                                                        }
                                                        stack.b(child)
                                                    }
                                                }
                                                child = child.Y
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        found = l1.f_2.f(stack)
                                    }
                                }
                                current = current.X
                            }
                        }
                        // Once a layout node's chain is used up, the search moves to its parent
                        // and restarts at that parent's node e. A null parent ends the search.
                        layoutNode = layoutNode.r()
                        if (layoutNode != null) {
                            val nodes = layoutNode.s0
                            if (nodes != null) {
                                current = nodes.e as l1.h0_2
                                continue
                            }
                        }
                        current = null
                    }
                    // found is either a U0.n or null here, because the inner loop only exits by
                    // breaking on a U0.n or by running out with found null.
                    if (found == null) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    val transactionManager = (second as U0.e_2).c
                    val result = third as Ref.BooleanRef
                    // If x is already set on the manager, b is called on it first. x is then set,
                    // and the finally block calls d whether the branch returns or throws.
                    try {
                        if (transactionManager.x) {
                            n5.r_2.b(transactionManager)
                        }
                        transactionManager.x = true
                        // Result 0 hands off to x5.g_2.B. Results 1 and 3 set the shared result
                        // flag and return true, 2 returns true without setting it, and any other
                        // value throws.
                        when (B.u_2.i(x5.g_2.A(focusTarget))) {
                            0 -> x5.g_2.B(focusTarget)
                            1 -> {
                                result.element = true
                                true
                            }
                            2 -> true
                            3 -> {
                                result.element = true
                                true
                            }
                            else -> throw G2.t_2()
                        }
                    } finally {
                        n5.r_2.d(transactionManager)
                    }
                } else {
                    false
                }
            }

            // The entry is added to the list before the returned object is built from the
            // navigator, the entry and the list.
            18 -> {
                val entry = second as V3.l_2
                val entries = first as O0.t_2<V3.l_2>
                entries.add(entry)
                val dialogNavigator = third as W3.n
                C0.P5_2(dialogNavigator, entry, entries, 2)
            }

            19 -> {
                val request = arg as X3.o_2
                val lastContext = third as X3.G_2
                B4.m_2.d(first as B4.m_2, request, second as X3.G_2, lastContext)
            }

            22 -> {
                val entries = first as O0.t_2<*>
                val transitionScope = third as e0.j_2
                C0.P5_2(entries, second, transitionScope, 3)
            }

            // Each captured state may be null. A null first gives 1.0f to a, a null second gives
            // 1.0f to both d and e, and a null third gives W0.S_2.b to j.
            23 -> {
                val graphicsLayerScope = arg as W0.I_2
                val alphaState = first as f0.b0_2<*>?
                graphicsLayerScope.a(alphaState?.let { (it.value as Number).toFloat() } ?: 1.0f)
                val scaleState = second as f0.b0_2<*>?
                graphicsLayerScope.d(scaleState?.let { (it.value as Number).toFloat() } ?: 1.0f)
                graphicsLayerScope.e(scaleState?.let { (it.value as Number).toFloat() } ?: 1.0f)
                val originState = third as f0.b0_2<*>?
                graphicsLayerScope.j(originState?.let { (it.value as W0.S_2).a } ?: W0.S_2.b)
                unit
            }

            // Ordinal 0 takes enter's value and falls back to exit's, ordinal 2 does the reverse,
            // and ordinal 1 uses first as given. When the chosen value is null, W0.S_2.b is used,
            // so the result is never null.
            24 -> {
                val ordinal = (arg as e0.u_2).ordinal
                val enter = second as app.ui.callbacks2.C_2
                val exit = third as app.ui.callbacks2.D_2
                val origin: W0.S_2? = when (ordinal) {
                    0 -> {
                        val scale = enter.a.d
                        if (scale != null) {
                            W0.S_2(scale.b)
                        } else {
                            val fallback = exit.a.d
                            if (fallback != null) W0.S_2(fallback.b) else null
                        }
                    }

                    1 -> first as W0.S_2?
                    2 -> {
                        val scale = exit.a.d
                        if (scale != null) {
                            W0.S_2(scale.b)
                        } else {
                            val fallback = enter.a.d
                            if (fallback != null) W0.S_2(fallback.b) else null
                        }
                    }

                    else -> throw G2.t_2()
                }
                val packedOrigin = origin?.a ?: W0.S_2.b
                W0.S_2(packedOrigin)
            }

            // After f0.c.v runs on the scope and c_2, the scope's current value goes through
            // animatable.c. Only when the result differs is it written into both c_2 and second,
            // a() called on the scope and third set to true; an equal result leaves all three
            // untouched.
            25 -> {
                val animationScope = arg as f0.i_2<Any?, *>
                val animatable = first as f0.b<Any?, *>
                f0.c.v(animationScope, animatable.c_2)
                val currentValue: E0.h0_2<Any?> = animationScope.e
                val clamped = animatable.c(currentValue.value)
                if (clamped != currentValue.value) {
                    animatable.c_2.x.value = clamped
                    (second as f0.k_2<Any?, *>).x.value = clamped
                    animationScope.a()
                    (third as Ref.BooleanRef).element = true
                }
                unit
            }

            // Draws with a dashed stroke 2 dp wide whose dash and gap are both 16 converted
            // through the density's O, so the two stay equal. The position comes from cropTopLeft
            // of second and the other value from third's state.
            26 -> {
                val drawScope = arg as Y0.d_2
                val color = W0.s_2.d
                val density = first as F1.b
                val strokeWidth = DensityUtils.dpToPx(density, 2)
                val dashLength = 16f
                val intervals: FloatArray = floatArrayOf(density.O(dashLength), density.O(dashLength))
                val dashPathEffect = DashPathEffect(intervals, 0.0f)
                val pathEffect = W0.h_2(dashPathEffect)
                val stroke = Y0.h_2(strokeWidth, 0.0f, 0, 0, pathEffect, 14)
                S8.a_2.o(
                    drawScope,
                    color,
                    PhotoEditScreenKt.cropTopLeft(second as E0.Z_2<*>),
                    ((third as E0.Z_2<*>).value as V0.e_2).a,
                    0.0f,
                    stroke,
                    104
                )
                unit
            }

            // Registers third with the dispatcher for second's lifecycle, then builds the returned
            // C0.a2_2 from that same callback.
            28 -> {
                val backDispatcher = first as g.J_2
                val lifecycleOwner = second as androidx.lifecycle.w_2
                val backCallback = third as h.c
                backDispatcher.a(lifecycleOwner, backCallback)
                C0.a2_2(backCallback, 4)
            }

            else -> {
                // Multiplies the delta by 1 or -1 according to first's l0, lets second consume it,
                // then restores the sign. For example, with delta 10 and l0 false, a(-10)
                // returning -4 gives consumed 4, and since 4 < 10, third's e receives the
                // CancellationException.
                val delta = (arg as Number).toFloat()
                val direction = if ((first as k0.p_2).l0) 1.0f else -1.0f
                val deltaTimesDirection = direction * delta
                val consumed = (second as k0.p0_2).a(deltaTimesDirection) * direction
                if (abs(consumed) < abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")"
                    val cancellationException = CancellationException(message)
                    cancellationException.initCause(null)
                    (third as sb.Z_2).e(cancellationException)
                }
                unit
            }
        }
    }
}
