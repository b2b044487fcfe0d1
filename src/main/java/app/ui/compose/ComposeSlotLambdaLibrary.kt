/*
 * Routes a three-argument call, by the branch fixed at construction, to one of four bodies that
 * read up to four captured values. Any other branch throws IllegalArgumentException. Branches 0, 9
 * and 14 return Unit, and branch 15 returns a modifier. Every body casts p2 to the same composer
 * type. Each object a body creates is guarded by an identity check against the sentinel read at
 * entry, or by change tests, so a new object is built only when that check or a test calls for it.
 */
package app.ui.compose

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.FillElement
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.DropDownSelectionItem
import cz.ixderen.arthur.data.model.local.HomeFilters
import cz.ixderen.arthur.data.model.local.Location
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import kotlin.jvm.internal.Lambda

/**
 * The branches of ComposeSlotLambda left out of the build (see README): 0 is material3's private
 * FadeInFadeOutWithScale item lambda (SnackbarHost's), 9 is animation's AnimatedContent content on its
 * internal transition scope (targetSizeMap, d), 14 is foundation's LazyLayout body on its internal
 * item content factory, reuse policy and prefetcher, 15 the cursor of foundation's internal
 * LegacyTextFieldState. The other branches are built in ComposeSlotLambda.
 */
class ComposeSlotLambdaLibrary(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val capturedC: Any?,
    @JvmField val capturedD: Any?,
    @JvmField val branch: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Starting modifier for the else body. Branch 15 may replace it and returns it either way.
        var modifier: Q0.m_2 = Q0.j_2.a
        // Every branch compares stored slot values with this sentinel by identity (===), never by
        // equals.
        val composerEmpty = E0.l_2.a

        return when (branch) {
            // p1 is the item content, called near the end with changed and 0xe. p3 is an Int flag
            // word that is refined below.
            0 -> {
                val children = p1 as Function2<Any?, Any?, Unit>
                val composer = p2 as E0.p_2
                var changed = (p3 as Number).toInt()
                // When (changed and 0x0e) is 0, the word gains 4 if composer.i(children) is true
                // and 2 otherwise. For example, p3 = 0 with i false gives changed = 2.
                if ((changed and 0x0e) == 0) {
                    changed = changed or if (composer.i(children)) 4 else 2
                }
                // Q() replaces the body only when (changed and 0x5b) is 0x12 and E() is true. For
                // example, 0x16 and 0x5b is 0x12 and can skip, but 0x13 and 0x5b is 0x13 and
                // always runs.
                if ((changed and 0x5b) == 0x12 && composer.E()) {
                    composer.Q()
                } else {
                    val otherItem = capturedB as z3_2?
                    val selectedItem = capturedA as z3_2?
                    val isSelected = selectedItem == otherItem
                    // Two nulls compare equal, so isSelected is also true when both captured items
                    // are null. A selected item gets duration 150 and an unselected one 75. The
                    // delay of 75 survives only for a selected item whose filtered capturedC list
                    // does not have exactly one entry. A selected item with two entries gets 150
                    // and 75, while an unselected item gets 75 and 0.
                    var animDelay = 75
                    val animDuration = if (isSelected) 150 else 75
                    if (!isSelected || Va.m_2.X(capturedC as ArrayList<*>?).size == 1) {
                        animDelay = 0
                    }

                    val alphaSpec = f0.k0_2(animDuration, animDelay, f0.y_2.d)
                    val clickHandler = N1_2(selectedItem, 2, capturedD as m1_2?)

                    // Alpha animator
                    var alphaHolder = com.mapbox.maps.extension.style.layers.a_2.j(1431889134, -492369756, composer)
                    // The holder is built only when the slot holds the sentinel. It starts at 1
                    // for an unselected item and at 0 for a selected one.
                    if (alphaHolder === composerEmpty) {
                        alphaHolder = f0.c.a(if (!isSelected) 1.0f else 0.0f)
                        composer.h0(alphaHolder)
                    }
                    composer.s(false)
                    val alphaAnim = alphaHolder as f0.b
                    E0.q_2.d(composer, x3_2(alphaAnim, isSelected, alphaSpec, clickHandler, null), isSelected)
                    val alphaState = alphaAnim.c_2
                    composer.s(false)

                    // Scale animator
                    val scaleSpec = f0.k0_2(animDuration, animDelay, f0.y_2.a)
                    // This repeats the alpha pattern, but the keys are passed to W directly rather
                    // than through a_2.j. The scale starts at 1 when the item is unselected and at
                    // 0.8 when it is selected.
                    composer.W(1966809761)
                    composer.W(-492369756)
                    var scaleHolder = composer.M()
                    if (scaleHolder === composerEmpty) {
                        scaleHolder = f0.c.a(if (!isSelected) 1.0f else 0.8f)
                        composer.h0(scaleHolder)
                    }
                    composer.s(false)
                    val scaleAnim = scaleHolder as f0.b
                    E0.q_2.d(composer, y3_2(scaleAnim, isSelected, scaleSpec, null), isSelected)
                    val scaleState = scaleAnim.c_2
                    composer.s(false)

                    // The current scale value fills the second and third arguments and alpha the
                    // fourth. Each is read from its animator's state at this point. The other
                    // arguments are constants.
                    val layered = androidx.compose.ui.graphics.a_2.b(
                        Q0.j_2.a,
                        (scaleState.x.getValue() as Number).toFloat(),
                        (scaleState.x.getValue() as Number).toFloat(),
                        (alphaState.x.getValue() as Number).toFloat(),
                        0.0f,
                        null,
                        false,
                        131064
                    )
                    // t3_2 is rebuilt when g(selectedItem) returns true or the slot holds the
                    // sentinel. Otherwise the stored action is cast and used.
                    composer.W(1157296644)
                    val itemChanged = composer.g(selectedItem)
                    var rememberedAction = composer.M()
                    if (itemChanged || rememberedAction === composerEmpty) {
                        rememberedAction = t3_2(selectedItem, 0)
                        composer.h0(rememberedAction)
                    }
                    composer.s(false)
                    val modifierChain = r1.m_2.a(layered, false, rememberedAction as Function1<Any?, Unit>)

                    composer.W(733328855)
                    val boxLayout = n0.n.c(Q0.a_2.w, false, composer)
                    composer.W(-1323940314)
                    val density = composer.l(m1.e0_2.e) as F1.b
                    val layoutDirection = composer.l(m1.e0_2.k) as F1.l_2
                    val viewConfiguration = composer.l(m1.e0_2.p) as m1.J0_2
                    val initializer = l1.i_2.b
                    val nodeContent = j1.X_2.i(modifierChain)
                    composer.Z()

                    // composer.O chooses between n(initializer) and k0(). The U calls after it run
                    // on either path.
                    if (composer.O) {
                        composer.n(initializer)
                    } else {
                        composer.k0()
                    }

                    composer.x = false

                    E0.q_2.U(composer, l1.i_2.f, boxLayout)
                    E0.q_2.U(composer, l1.i_2.d, density)
                    E0.q_2.U(composer, l1.i_2.g, layoutDirection)

                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0,
                        nodeContent,
                        A0.b.m(composer, viewConfiguration, l1.i_2.h, composer),
                        composer,
                        2058660585
                    )

                    // Render children composable
                    children(composer, changed and 0xe)

                    // Four s calls close this branch. The second passes true, unlike every other s
                    // call in the branch.
                    composer.s(false)
                    composer.s(true)
                    composer.s(false)
                    composer.s(false)
                }
                Unit
            }
            // Uses the same flag refinement and skip test as branch 0, with g(visibilityScope) in
            // place of i(children).
            9 -> {
                val visibilityScope = p1 as e0.p_2
                val composer = p2 as E0.p_2
                val flags = (p3 as Number).toInt()
                var dirty = flags
                if ((flags and 0x0e) == 0) {
                    dirty = flags or if (composer.g(visibilityScope)) 4 else 2
                }
                if ((dirty and 0x5b) == 0x12 && composer.E()) {
                    composer.Q()
                } else {
                    val stateList = capturedC as O0.t_2?
                    val transitionState = capturedA as e0.j_2
                    E0.q_2.c(visibilityScope, Ba.z_2(stateList, capturedB, transitionState, 22), composer)

                    // The unchecked cast allows any key type, but a d that is not a MutableMap
                    // fails here. Each run adds the entry for capturedB, and a repeated key
                    // overwrites the earlier one.
                    val scopesMap = transitionState.d as MutableMap<Any?, Any?>
                    scopesMap[capturedB] = (visibilityScope as e0.q_2).a
                    composer.W(-492369756)
                    var remembered = composer.M()
                    if (remembered === composerEmpty) {
                        remembered = e0.g_2()
                        composer.h0(remembered)
                    }
                    composer.s(false)
                    val contentScope = remembered as e0.g_2
                    (capturedD as M0.a_2).g(contentScope, capturedB, composer, 0)
                }
                Unit
            }
            // p3 is only cast, so a non-Number fails, but its value is ignored. This branch has no
            // skip test, so every call goes through all four steps.
            14 -> {
                val host = p1 as N0.c
                val composer = p2 as E0.p_2
                (p3 as Number).toInt()

                composer.W(-492369756)
                var cachedStarter = composer.M()
                // starter is built once from host and a setter over capturedD. Nothing compares
                // host or capturedD afterwards, so a later call takes the stored starter even if
                // they differ.
                if (cachedStarter === composerEmpty) {
                    val state = capturedD as E0.Z_2?
                    val stateSetter = la.b(state, 13)
                    cachedStarter = q0.u_2(host, stateSetter)
                    composer.h0(cachedStarter)
                }
                composer.s(false)
                val starter = cachedStarter as q0.u_2

                composer.W(-492369756)
                var cachedLayoutState = composer.M()
                // layoutState is likewise built once, from a binding over starter, and then kept.
                if (cachedLayoutState === composerEmpty) {
                    val binding = h7.m_2(starter)
                    cachedLayoutState = j1.a0_2(binding)
                    composer.h0(cachedLayoutState)
                }
                composer.s(false)
                val layoutState = cachedLayoutState as j1.a0_2

                composer.W(-1523807258)
                // z5.b.e runs only when capturedA is non-null, but the group around it is opened
                // and closed either way.
                val owner = capturedA as app.audio.player.F_2?
                if (owner != null) {
                    z5.b.e(owner, starter, layoutState, composer, 576)
                }
                composer.s(false)

                // The measure action is rebuilt when either g call returns true or the slot holds
                // the sentinel. Both g calls always run because or does not short-circuit.
                composer.W(511388516)
                val starterChanged = composer.g(starter)
                val content = capturedC as Function2<Any?, Any?, Unit>?
                val anyChanged = starterChanged or composer.g(content)
                var cachedMeasure = composer.M()
                if (anyChanged || cachedMeasure === composerEmpty) {
                    cachedMeasure = app.swipe.M_2(starter, 6, content)
                    composer.h0(cachedMeasure)
                }
                composer.s(false)
                val measureAction = cachedMeasure as Function2<Any?, Any?, Unit>

                j1.X_2.c(layoutState, capturedB as Q0.m_2?, measureAction, composer, 8)
                Unit
            }
            // Builds a draw modifier over p1 only when three tests pass: the brush's a differs
            // from W0.s_2.h, fieldState.b() is true, and t1.C_2.b on the value's b is true.
            // Otherwise the value assigned before dispatch is returned. For example, a brush whose
            // a equals W0.s_2.h sets colorSpecified to false and always takes that path.
            15 -> {
                val baseModifier = p1 as Q0.m_2
                val composer = p2 as E0.p_2
                (p3 as Number).toInt()
                var colorSpecified = true

                // The alpha holder starts at 1 and is created only when the slot holds the
                // sentinel.
                var cached = com.mapbox.maps.extension.style.layers.a_2.j(1634330012, -492369756, composer)
                if (cached === composerEmpty) {
                    cached = f0.c.a(1.0f)
                    composer.h0(cached)
                }
                composer.s(false)
                val cursorAlpha = cached as f0.b

                val brush = capturedA as W0.N_2
                val unspecifiedColor = W0.s_2.h
                // Compared with equals. A match turns colorSpecified off, which blocks the draw
                // modifier.
                if (brush.a == unspecifiedColor) {
                    colorSpecified = false
                }
                val fieldState = capturedB as v0.q0_2
                if (fieldState.b()) {
                    val fieldValue = capturedC as z1.v_2
                    if (t1.C_2.b(fieldValue.b) && colorSpecified) {
                        val selection = fieldValue.b
                        val selectionRange = t1.C_2(selection)
                        // The effect and the X2_2 draw lambda below are built on the same
                        // cursorAlpha holder.
                        val blinkEffect = v0.a0_2(cursorAlpha, null)
                        E0.q_2.e(fieldValue.a, selectionRange, blinkEffect, composer)
                        // capturedC is cast a second time for the lambda, so currentValue and
                        // fieldValue are the same object.
                        val offsetMapping = capturedD as z1.o_2?
                        val currentValue = capturedC as z1.v_2
                        modifier = androidx.compose.ui.draw.a_2.c(
                            baseModifier,
                            X2_2(cursorAlpha, offsetMapping, currentValue, fieldState, brush, 7)
                        )
                    }
                }
                // This runs on every path of the branch, after the conditional part.
                composer.s(false)
                modifier
            }
            else -> throw IllegalArgumentException("Branch $branch of ComposeSlotLambda is built in ComposeSlotLambda")
        }
    }
}
