package app.ui.screens

import E0.p_2
import Q0.j_2
import Q0.m_2
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.Base64
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Settings
import java.io.File
import java.security.MessageDigest
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

object UiHelpers {

    const val DEFAULT_ROW_COUNT = 9
    const val DEFAULT_PADDING_DP = 6
    const val DEFAULT_SPACING_DP = 10
    const val DEFAULT_ICON_SIZE_DP = 5
    const val DEFAULT_MIN_HEIGHT_DP = 48

    @JvmStatic
    fun withBorder(
        modifier: m_2,
        width: Float,
        shape: W0.L_2 = W0.G_2.a,
        clip: Boolean = width.compareTo(0f) > 0,
        ambientColor: Long = W0.z_2.a,
        spotColor: Long = W0.z_2.a
    ): m_2 {

        // compareTo follows Float.compareTo, which ranks NaN above every value. A NaN width
        // therefore counts as positive here and in the clip default. The modifier comes back
        // untouched only when width is zero or negative and clip is false; a zero width with clip
        // set to true still adds the layer.
        return if (width.compareTo(0f) <= 0 && !clip) modifier
        else m1.H_2.t(
            modifier,
            androidx.compose.ui.graphics.a_2.a(j_2.a, T0.j_2(width, shape, clip, ambientColor, spotColor))
        )

    }

    @JvmStatic
    fun title(type: Int): String {
        // Codes 1 through 9 map to names, e.g. 7 gives "Password". Zero, negative values and
        // anything above 9 give "Invalid".
        return when {
            typeEquals(type, 1) -> "Text"
            typeEquals(type, 2) -> "Ascii"
            typeEquals(type, 3) -> "Number"
            typeEquals(type, 4) -> "Phone"
            typeEquals(type, 5) -> "Uri"
            typeEquals(type, 6) -> "Email"
            typeEquals(type, 7) -> "Password"
            typeEquals(type, 8) -> "NumberPassword"
            typeEquals(type, 9) -> "Decimal"
            else -> "Invalid"
        }
    }

    @JvmStatic
    fun StringBuilder.appendWithSeparator(s: String) {
        // The check looks at the whole builder, so text already present before the first call also
        // gets a '+' ahead of the new entry. Appending "a" then "b" to an empty builder gives
        // "a+b".
        if (length > 0) append('+')
        append(s)
    }


    @JvmStatic
    fun setupNavigationHost(
        navHostController: V3.B_2,
        modifier: ka.e_2,
        systemUiController: a6.a_2,
        composer: p_2,
        changed: Int
    ) {
        composer.X(560366800)
        G5.t_2.k(
            modifier,
            navHostController,
            M0.f_2.b(composer, 555320014, ka.c(navHostController)),
            false,
            systemUiController,
            "event_action",
            composer,
            197056,
            8
        )
        val scope = composer.w()
        if (scope != null) {
            scope.d = Ba.l_2(navHostController, modifier, systemUiController, changed, 22)
        }
    }

    @JvmStatic
    fun showNavigationContent(navHostController: V3.B_2, item: Aa.b, switchId: Int, composer: p_2, changed: Int) {
        composer.X(-1058779809)
        x5.j_2.a(navHostController, switchId, item, true, composer, 3080)
        val scope = composer.w()
        if (scope != null) {
            scope.d = Aa.a_2(navHostController, item, switchId, changed, 0)
        }
    }

    @JvmStatic
    fun renderScrollingPage(
        modifier: m_2,
        state: p0.z_2,
        beyondBoundsInfo: p0.c,
        contentPadding: n0.T_2,
        flingBehavior: k0.r_2,
        userScrollEnabled: Boolean,
        verticalArrangement: n0.f_2,
        horizontalAlignment: n0.d_2,
        content: hb.c,
        composer: p_2,
        changed: Int,
        changed1: Int
    ) {
        composer.X(-649686062)
        // Each argument owns a 3-bit slot in changed, starting at bit 1 (masks 0xe, 0x70, 0x380,
        // ...). A slot the caller left at zero is filled here from composer.g. It gets the higher
        // value (4, 32, 256, ...) when that returns true and the lower one (2, 16, 128, ...)
        // otherwise. Slots the caller already filled are kept as given.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(state)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.g(beyondBoundsInfo)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.g(contentPadding)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            // These two slots track the constants false and true rather than parameters, matching
            // the false and true placed in keys below.
            dirty = dirty or (if (composer.h(false)) 16384 else 8192)
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composer.h(true)) 131072 else 65536)
        }
        if ((changed and 0x380000) == 0) {
            dirty = dirty or (if (composer.g(flingBehavior)) 1048576 else 524288)
        }
        if ((changed and 0x1c00000) == 0) {
            dirty = dirty or (if (composer.h(userScrollEnabled)) 8388608 else 4194304)
        }
        if ((changed and 0xe000000) == 0) {
            dirty = dirty or (if (composer.g(verticalArrangement)) 67108864 else 33554432)
        }
        val dirtyAll = if ((changed and 0x70000000) == 0) {
            dirty or (if (composer.g(horizontalAlignment)) 536870912 else 268435456)
        } else {
            dirty
        }
        val dirty1 = if ((changed1 and 0xe) == 0) changed1 or (if (composer.i(content)) 4 else 2) else changed1
        // The body is skipped only when every 3-bit argument slot, under mask 0x5b6db6db, holds
        // the value from its "else" branch above, bit 0 is clear, the content slot in changed1
        // matches the same way under 0xb, and composer.E() is true. 306783378 is exactly 2 + 16 +
        // 128 + 1024 + 8192 + 65536 + 524288 + 4194304 + 33554432 + 268435456, the sum of the ten
        // "else" values.
        if ((dirtyAll and 0x5b6db6db) == 306783378 && (dirty1 and 0xb) == 2 && composer.E()) {
            composer.Q()
        } else {
            composer.S()
            val empty = E0.l_2.a
            if ((changed and 1) != 0 && !composer.C()) {
                composer.Q()
            }
            composer.t()
            val overscrollEffect = app.swipe.P_2.i(composer)
            composer.W(-1898306282)
            val latestContent = E0.q_2.Q(content, composer)
            composer.W(1157296644)
            val stateChanged = composer.g(state)
            var itemProvider = composer.M()
            // The item provider is rebuilt when composer.g reports state, or when the slot still
            // holds the E0.l_2.a marker, as on the first pass. The result is stored with h0 so
            // later passes reuse it. Every cached value below follows the same pattern with its
            // own keys.
            if (stateChanged || itemProvider === empty) {
                val stateClass = E0.Z0_2::class.java
                val policy = E0.U_2.z
                val intervalContent = E0.q_2.B(policy, la.b(latestContent, 12))
                val itemProviderState = E0.q_2.B(policy, k9.f_2(intervalContent, 6, state))
                itemProvider = o0.j_2(0, 1, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
                composer.h0(itemProvider)
            }
            composer.s(false)
            val itemProviderLambda = itemProvider as ob.g_2
            composer.s(false)
            composer.W(-1247008005)
            val reverseLayout: Boolean = false
            composer.W(511388516)
            val semanticsChanged = composer.g(state) or composer.g(reverseLayout)
            var semanticState = composer.M()
            if (semanticsChanged || semanticState === empty) {
                semanticState = p0.B_2(state)
                composer.h0(semanticState)
            }
            composer.s(false)
            val semanticStateTyped = semanticState as p0.B_2
            composer.s(false)
            composer.W(773894976)
            composer.W(-492369756)
            val cachedScope = composer.M()
            val scopeHolder = if (cachedScope === empty) j0.r_2.u(E0.q_2.y(composer), composer) else cachedScope
            composer.s(false)
            val coroutineScope = (scopeHolder as E0.x_2).w
            composer.s(false)
            composer.W(-2068958445)
            val keys = arrayOf<Any?>(
                state, beyondBoundsInfo, contentPadding, false, true, horizontalAlignment, verticalArrangement
            )
            composer.W(-568225417)
            var invalid = false
            // The loop bound must equal keys.size. A key added to the array without raising 7 is
            // never checked, and the cached measure policy would then survive a change to that
            // key.
            for (i in 0 until 7) {
                invalid = invalid or composer.g(keys[i])
            }
            var measurePolicy = composer.M()
            if (invalid || measurePolicy === empty) {
                val policyValue = H9.b(
                    contentPadding, itemProviderLambda, beyondBoundsInfo, state,
                    verticalArrangement, horizontalAlignment, coroutineScope
                )
                composer.h0(policyValue)
                measurePolicy = policyValue
            }
            composer.s(false)
            val measurePolicyTyped = measurePolicy as hb.e_2
            composer.s(false)
            state.f = true
            val orientation = k0.f0_2.Vertical
            val scrollModifier = j0.A_2.a(
                A5.m_2.q(
                    modifier.b(state.m).b(state.n_2),
                    itemProviderLambda,
                    semanticStateTyped,
                    orientation,
                    userScrollEnabled,
                    composer
                ),
                orientation
            )
            composer.W(2004349821)
            composer.W(1157296644)
            val stateChanged2 = composer.g(state)
            var beyondBoundsState = composer.M()
            if (stateChanged2 || beyondBoundsState === empty) {
                beyondBoundsState = p0.e_2(state)
                composer.h0(beyondBoundsState)
            }
            composer.s(false)
            val beyondBoundsStateTyped = beyondBoundsState as p0.e_2
            composer.s(false)
            val layoutDirectionLocal = m1.e0_2.k
            val layoutDirection = composer.l(layoutDirectionLocal) as F1.l_2
            val combined = jb.b.u(
                scrollModifier,
                beyondBoundsStateTyped,
                state.q,
                layoutDirection,
                orientation,
                userScrollEnabled,
                composer
            ).b(overscrollEffect.b())
            composer.l(layoutDirectionLocal)
            x5.j_2.c(
                itemProviderLambda,
                androidx.compose.foundation.gestures.a_2.c(
                    combined, state, orientation, overscrollEffect, userScrollEnabled, true, flingBehavior, state.c_2
                ),
                state.v,
                measurePolicyTyped,
                composer,
                0
            )
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = p0.f_2(
                modifier, state, beyondBoundsInfo, contentPadding, flingBehavior, userScrollEnabled,
                verticalArrangement, horizontalAlignment, content, changed, changed1
            )
        }
    }

    @JvmStatic
    fun renderHorizontalPage(
        spacing: Float,
        changed: Int,
        changed1: Int,
        composer: p_2,
        content: M0.a_2,
        verticalAlignment: Q0.c,
        modifier: m_2,
        nestedScrollConnection: f1.a_2,
        flingBehavior: l0.i_2,
        paddingValues: n0.T_2,
        pageSize: r0.g_2,
        state: r0.A_2,
        userScrollEnabled: Boolean
    ) {
        val orientation = k0.f0_2.Horizontal
        composer.X(-301644943)
        val overscrollEffect = app.swipe.P_2.i(composer)
        composer.W(-735094232)
        val stateChanged = composer.g(state)
        var pageCountLambda = composer.M()
        val empty = E0.l_2.a
        if (stateChanged || pageCountLambda === empty) {
            pageCountLambda = S9.b(state, 2)
            composer.h0(pageCountLambda)
        }
        val pageCount = pageCountLambda as hb.a_2
        composer.s(false)
        composer.W(-1372505274)
        val latestContent = E0.q_2.Q(content, composer)
        val latestKey = E0.q_2.Q(null, composer)
        val keys = arrayOf<Any?>(state, latestContent, latestKey, pageCount)
        composer.W(-568225417)
        var invalid = false
        // The bound of 4 must track keys.size, for the same reason as the policy keys below.
        for (i in 0 until 4) {
            invalid = invalid or composer.g(keys[i])
        }
        var itemProvider = composer.M()
        if (invalid || itemProvider === empty) {
            val stateClass = E0.Z0_2::class.java
            val policy = E0.U_2.z
            val intervalContent = E0.q_2.B(policy, C0.Z0_2(latestContent, latestKey, pageCount, 19))
            val itemProviderState = E0.q_2.B(policy, k9.f_2(intervalContent, 7, state))
            itemProvider = o0.j_2(0, 2, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
            composer.h0(itemProvider)
        }
        composer.s(false)
        val itemProviderLambda = itemProvider as ob.g_2
        composer.s(false)
        composer.W(-735093678)
        val stateChanged1 = composer.g(state)
        var measurePageCountLambda = composer.M()
        if (stateChanged1 || measurePageCountLambda === empty) {
            measurePageCountLambda = S9.b(state, 1)
            composer.h0(measurePageCountLambda)
        }
        val measurePageCount = measurePageCountLambda as hb.a_2
        composer.s(false)
        composer.W(-1615726010)
        val spacingDp = F1.e_2(spacing)
        val policyKeys = arrayOf<Any?>(
            state, paddingValues, false, orientation, Q0.a_2.j0, verticalAlignment,
            spacingDp, pageSize, r0.D_2.d, measurePageCount
        )
        composer.W(-568225417)
        var policyInvalid = false
        // The bound of 10 must equal policyKeys.size. spacing itself is not a key; it reaches the
        // check only through spacingDp.
        for (i in 0 until 10) {
            policyInvalid = policyInvalid or composer.g(policyKeys[i])
        }
        var measurePolicy = composer.M()
        if (policyInvalid || measurePolicy === empty) {
            measurePolicy = r0.p_2(
                paddingValues, state, spacing, pageSize, itemProviderLambda, measurePageCount, verticalAlignment
            )
            composer.h0(measurePolicy)
        }
        composer.s(false)
        val measurePolicyTyped = measurePolicy as hb.e_2
        composer.s(false)
        composer.W(511388516)
        // The fling wrapper depends on both flingBehavior and state, so a change to either one
        // rebuilds it.
        val flingChanged = composer.g(flingBehavior) or composer.g(state)
        var pagerFling = composer.M()
        if (flingChanged || pagerFling === empty) {
            pagerFling = r0.F_2(flingBehavior, state)
            composer.h0(pagerFling)
        }
        composer.s(false)
        val pagerFlingTyped = pagerFling as r0.F_2
        composer.W(352210115)
        val reverseLayout: Boolean = false
        val isVertical: Boolean = false
        composer.W(1618982084)
        val stateChanged2 = composer.g(state)
        val semanticsChanged = composer.g(reverseLayout) or stateChanged2 or composer.g(isVertical)
        var semanticState = composer.M()
        if (semanticsChanged || semanticState === empty) {
            semanticState = o0.b(state, false, 1)
            composer.h0(semanticState)
        }
        composer.s(false)
        val semanticStateTyped = semanticState as q0.H_2
        composer.s(false)
        composer.W(1157296644)
        val stateChanged3 = composer.g(state)
        var pagerNestedScroll = composer.M()
        if (stateChanged3 || pagerNestedScroll === empty) {
            pagerNestedScroll = r0.i_2(state)
            composer.h0(pagerNestedScroll)
        }
        composer.s(false)
        val pagerNestedScrollTyped = pagerNestedScroll as r0.i_2
        val scrollModifier = j0.A_2.a(
            A5.m_2.q(
                modifier.b(state.y).b(state.w),
                itemProviderLambda,
                semanticStateTyped,
                orientation,
                userScrollEnabled,
                composer
            ),
            orientation
        )
        composer.W(373558254)
        val beyondBoundsPageCount: Int = 0
        composer.W(511388516)
        val stateChanged4 = composer.g(state)
        val beyondBoundsChanged = composer.g(beyondBoundsPageCount) or stateChanged4
        var beyondBoundsState = composer.M()
        if (beyondBoundsChanged || beyondBoundsState === empty) {
            beyondBoundsState = r0.h_2(state)
            composer.h0(beyondBoundsState)
        }
        composer.s(false)
        val beyondBoundsStateTyped = beyondBoundsState as r0.h_2
        composer.s(false)
        val layoutDirectionLocal = m1.e0_2.k
        val layoutDirection = composer.l(layoutDirectionLocal) as F1.l_2
        val combined = androidx.compose.foundation.gestures.a_2.b(
            jb.b.u(
                scrollModifier,
                beyondBoundsStateTyped,
                state.v,
                layoutDirection,
                orientation,
                userScrollEnabled,
                composer
            ).b(overscrollEffect.b()),
            state,
            orientation,
            overscrollEffect,
            userScrollEnabled,
            (composer.l(layoutDirectionLocal) as F1.l_2) != F1.l_2.Rtl,
            pagerFlingTyped,
            state.r,
            pagerNestedScrollTyped
        )
        val pointerInputBlock = r0.e_2(state, null)
        x5.j_2.c(
            itemProviderLambda,
            androidx.compose.ui.input.nestedscroll.a_2.a(
                combined.b(SuspendPointerInputElement(state, null, null, pointerInputBlock, 6)),
                nestedScrollConnection,
                null
            ),
            state.u,
            measurePolicyTyped,
            composer,
            0
        )
        val scope = composer.w()
        if (scope != null) {
            scope.d = r0.b(
                modifier, state, paddingValues, flingBehavior, userScrollEnabled, spacing, pageSize,
                nestedScrollConnection, verticalAlignment, content, changed, changed1
            )
        }
    }

    @JvmStatic
    fun showFile(modifier: m_2, file: File, composer: p_2, changed: Int) {
        composer.X(-2076823346)
        // 64 is passed as the argument bits for showLoadableImage instead of this call's changed.
        // The restart lambda below still receives the caller's changed.
        showLoadableImage(modifier, file, null, j1.i_2.a, composer, 64)
        val scope = composer.w()
        if (scope != null) {
            scope.d = C0.U1_2(modifier, file, changed, 5)
        }
    }

    @JvmStatic
    fun showTextContent(
        modifier: m_2,
        text: String,
        placeholder: M0.a_2?,
        contentScale: j1.L_2?,
        composer: p_2,
        changed: Int,
        defaults: Int
    ) {
        composer.X(414111129)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(text)) 32 else 16)
        }
        val placeholderDefault = defaults and 4
        if (placeholderDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(placeholder)) 256 else 128)
        }
        val contentScaleDefault = defaults and 8
        if (contentScaleDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.g(contentScale)) 2048 else 1024)
        }
        var actualPlaceholder = placeholder
        var actualContentScale = contentScale
        // 1170 is 2 + 16 + 128 + 1024, the "else" values of the four slots. A defaulted slot still
        // matches, because 0x180 masked by 0x16db leaves 128 and 0xc00 masked leaves 1024. A
        // defaulted argument therefore never forces the body to run by itself.
        if ((dirty and 0x16db) == 1170 && composer.E()) {
            composer.Q()
        } else {
            // Defaults are applied only when the body runs. On a skipped pass, the restart lambda
            // below receives the values as they were passed.
            if (placeholderDefault != 0) {
                actualPlaceholder = null
            }
            if (contentScaleDefault != 0) {
                actualContentScale = j1.i_2.a
            }
            // Mask 0x1ffe forwards the four argument slots (bits 1 through 12) and clears bit 0.
            showLoadableImage(modifier, text, actualPlaceholder, actualContentScale, composer, dirty and 0x1ffe)
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = I9.g_2(modifier, text, actualPlaceholder, actualContentScale, changed, defaults)
        }
    }

    @JvmStatic
    fun showLoadableImage(
        modifier: m_2,
        model: Any?,
        placeholder: hb.f_2?,
        contentScale: j1.j_2?,
        composer: p_2,
        changed: Int
    ) {
        composer.X(1561114097)
        val companion = j_2.a
        val inspectionMode = composer.l(m1.p0_2.a) as Boolean
        // Box layout node
        composer.W(733328855)
        val measurePolicy = n0.n.c(Q0.a_2.w, false, composer)
        composer.W(-1323940314)
        val compositeKeyHash = composer.P
        val localMap = composer.o()
        val factory = l1.i_2.b
        val skippableUpdate = j1.X_2.j(modifier)
        composer.Z()
        if (composer.O) {
            composer.n(factory)
        } else {
            composer.k0()
        }
        E0.q_2.U(composer, l1.i_2.f, measurePolicy)
        E0.q_2.U(composer, l1.i_2.e, localMap)
        val setCompositeKeyHash = l1.i_2.i
        // The hash is written when composer.O is set or the stored value differs from composer.P.
        // An unchanged hash causes no write.
        if (composer.O || composer.M() != compositeKeyHash) {
            com.mapbox.maps.extension.style.layers.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        com.mapbox.maps.extension.style.layers.a_2.u(0, skippableUpdate, E0.D0_2(composer), composer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.b.a
        // In inspection mode the model and placeholder are ignored and a fixed image is drawn, so
        // a preview never starts a load.
        if (inspectionMode) {
            // Preview mode shows a static image instead of loading the model
            composer.W(-1873699830)
            x5.g_2.h(
                D6.a_2.M(
                    (D6.a_2.W(arrayOf<Any?>(), null, null, I9.h_2.x, composer, 6) as Number).toInt(),
                    composer
                ),
                null,
                boxScope.a(companion),
                null,
                contentScale,
                0.0f,
                null,
                composer,
                ((changed shl 3) and 0xe000) or 0x38,
                104
            )
            composer.s(false)
        } else {
            composer.W(-1873699511)
            // A null model draws the placeholder when one is given and otherwise leaves the box
            // empty. No load is attempted.
            if (model == null) {
                composer.W(-1873699456)
                if (placeholder != null) {
                    placeholder.d(boxScope, composer, ((changed shr 3) and 0x70) or 6)
                }
                composer.s(false)
            } else {
                composer.W(-1873699406)
                B4.f_2.f(
                    model,
                    boxScope.a(modifier),
                    I9.b.a,
                    I9.b.b,
                    contentScale,
                    composer,
                    199736,
                    (changed shr 9) and 0xe,
                    15312
                )
                composer.s(false)
            }
            composer.s(false)
        }
        val scope = A0.b.l(composer, false, true, false, false)
        if (scope != null) {
            scope.d = Ba.A_2(modifier, model, placeholder, contentScale, changed, 8)
        }
    }

    @JvmStatic
    fun showClickableText(
        changed: Int,
        defaults: Int,
        composer: p_2,
        modifier: m_2?,
        onClick: hb.a_2,
        text: String,
        enabled: Boolean
    ) {
        composer.X(-1113523728)
        val modifierDefault = defaults and 1
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(text)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 256 else 128)
        }
        val enabledDefault = defaults and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.h(enabled)) 2048 else 1024)
        }
        val actualModifier: m_2?
        var actualEnabled = enabled
        // Same skip rule as showTextContent. With the modifier defaulted, changed or 6 leaves 2 in
        // its slot after the mask, which counts as matching.
        if ((dirty and 0x16db) == 1170 && composer.E()) {
            composer.Q()
            actualModifier = modifier
        } else {
            val companion = j_2.a
            actualModifier = if (modifierDefault != 0) companion else modifier
            if (enabledDefault != 0) {
                actualEnabled = true
            }
            val settings = composer.l(F9.v_2.b) as Settings
            val colors = composer.l(C0.O_2.a) as C0.M_2
            val shapedModifier = V5.b.p(
                androidx.compose.foundation.layout.c.a(
                    androidx.compose.foundation.layout.c.s(
                        androidx.compose.foundation.layout.a_2.l(actualModifier, Ja.f_2.d, 0.0f, 2)
                            .b(androidx.compose.foundation.layout.c.a)
                    ),
                    C0.o_2.b,
                    52
                ),
                u0.e_2.a(16)
            )
            // Disabled: flat color; dynamic colors: solid primary; otherwise a two-color gradient
            val background: W0.o_2 = if (!actualEnabled) {
                W0.N_2(Ja.d_2.c.p)
            } else if (settings.isUsingDynamicColors) {
                W0.N_2(colors.j())
            } else {
                val startColor = colors.l()
                val start = W0.s_2(startColor)
                val endColor = colors.j()
                L7.a_2.w(Va.n.F(arrayOf(start, W0.s_2(endColor))), 0.0f, 14)
            }
            val clickableModifier = androidx.compose.foundation.a_2.f(
                androidx.compose.foundation.a_2.a(shapedModifier, background, null, 6),
                actualEnabled,
                onClick,
                6
            )
            // Box layout node
            composer.W(733328855)
            val measurePolicy = n0.n.c(Q0.a_2.w, false, composer)
            composer.W(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.o()
            val factory = l1.i_2.b
            val skippableUpdate = j1.X_2.j(clickableModifier)
            composer.Z()
            if (composer.O) {
                composer.n(factory)
            } else {
                composer.k0()
            }
            E0.q_2.U(composer, l1.i_2.f, measurePolicy)
            E0.q_2.U(composer, l1.i_2.e, localMap)
            val setCompositeKeyHash = l1.i_2.i
            if (composer.O || composer.M() != compositeKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, skippableUpdate, E0.D0_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b.a
            val textColor = Ja.d_2.c.t
            val centeredModifier = boxScope.b(companion, Q0.a_2.X)
            val textStyle = Ja.g_2.d
            C0.e5_2.b(
                text, centeredModifier, textColor, 0L, null, 0L, null, E1.i_2(3), 0L, 2, false, 1, 0, null,
                textStyle, composer, (dirty shr 3) and 0xe, 1575984, 54776
            )
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = G9.a_2(actualModifier, text, onClick, actualEnabled, changed, defaults, 0)
        }
    }

    @JvmStatic
    fun showRegistrationNavHost(
        globalNavHostController: V3.B_2,
        registrationNavHostController: V3.B_2,
        paddingValues: n0.S_2,
        registrationPage1State: O9.v_2,
        registrationPage2State: O9.w_2,
        page3State: O9.z_2,
        composer: p_2,
        changed: Int
    ) {
        composer.X(1024707524)
        M.e_2.d(
            registrationNavHostController,
            "registration/email/page1",
            null,
            C0.B_2(
                registrationNavHostController, paddingValues, registrationPage1State,
                registrationPage2State, globalNavHostController, page3State, 2
            ),
            composer,
            56,
            508
        )
        val scope = composer.w()
        if (scope != null) {
            scope.d = C0.I0_2(
                globalNavHostController, registrationNavHostController, paddingValues,
                registrationPage1State, registrationPage2State, page3State, changed, 4
            )
        }
    }

    @JvmStatic
    fun showActionButton(
        changed: Int,
        defaults: Int,
        composer: p_2,
        modifier: m_2?,
        onClick: hb.a_2,
        text: String,
        enabled: Boolean
    ) {
        composer.X(2037855934)
        val modifierDefault = defaults and 1
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (composer.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.g(text)) 32 else 16)
        }
        val dirtyAll = (if ((changed and 0x380) == 0) dirty or (if (composer.i(onClick)) 256 else 128) else dirty) or 0xc00
        val actualModifier: m_2?
        var actualEnabled = enabled
        // The enabled slot is filled with 0xc00 unconditionally, so after the mask it always
        // contributes 1024. Only modifier, text and onClick decide whether the body is skipped.
        if ((dirtyAll and 0x16db) == 1170 && composer.E()) {
            composer.Q()
            actualModifier = modifier
        } else {
            val companion = j_2.a
            actualModifier = if (modifierDefault != 0) companion else modifier
            val clickableModifier = androidx.compose.foundation.a_2.f(
                androidx.compose.foundation.a_2.b(
                    V5.b.p(
                        androidx.compose.foundation.layout.c.a(
                            androidx.compose.foundation.layout.c.s(
                                androidx.compose.foundation.layout.a_2.l(actualModifier, Ja.f_2.d, 0.0f, 2)
                                    .b(androidx.compose.foundation.layout.c.a)
                            ),
                            C0.o_2.b,
                            52
                        ),
                        u0.e_2.a(16)
                    ),
                    Ja.d_2.c.f,
                    W0.G_2.a
                ),
                true,
                onClick,
                6
            )
            // Box layout node
            composer.W(733328855)
            val measurePolicy = n0.n.c(Q0.a_2.w, false, composer)
            composer.W(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.o()
            val factory = l1.i_2.b
            val skippableUpdate = j1.X_2.j(clickableModifier)
            composer.Z()
            if (composer.O) {
                composer.n(factory)
            } else {
                composer.k0()
            }
            E0.q_2.U(composer, l1.i_2.f, measurePolicy)
            E0.q_2.U(composer, l1.i_2.e, localMap)
            val setCompositeKeyHash = l1.i_2.i
            if (composer.O || composer.M() != compositeKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, skippableUpdate, E0.D0_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b.a
            val textColor = Ja.d_2.c.j
            val centeredModifier = boxScope.b(companion, Q0.a_2.X)
            val textStyle = Ja.g_2.d
            C0.e5_2.b(
                text, centeredModifier, textColor, 0L, null, 0L, null, E1.i_2(3), 0L, 2, false, 1, 0, null,
                textStyle, composer, (dirtyAll shr 3) and 0xe, 1575984, 54776
            )
            actualEnabled = true
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = G9.a_2(actualModifier, text, onClick, actualEnabled, changed, defaults, 1)
        }
    }

    @JvmStatic
    fun showPlaceholderText(changed: Int, composer: p_2) {
        composer.X(-1619278257)
        if (changed == 0 && composer.E()) {
            composer.Q()
        } else {
            val companion = j_2.a
            val fill: FillElement = androidx.compose.foundation.layout.c.b
            val colorsLocal = C0.O_2.a
            val backgroundModifier = androidx.compose.foundation.a_2.b(
                fill,
                (composer.l(colorsLocal) as C0.M_2).c(),
                W0.G_2.a
            )
            // Box layout node
            composer.W(733328855)
            val measurePolicy = n0.n.c(Q0.a_2.w, false, composer)
            composer.W(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.o()
            val factory = l1.i_2.b
            val skippableUpdate = j1.X_2.j(backgroundModifier)
            composer.Z()
            if (composer.O) {
                composer.n(factory)
            } else {
                composer.k0()
            }
            E0.q_2.U(composer, l1.i_2.f, measurePolicy)
            E0.q_2.U(composer, l1.i_2.e, localMap)
            val setCompositeKeyHash = l1.i_2.i
            if (composer.O || composer.M() != compositeKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, skippableUpdate, E0.D0_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b.a
            val text = G5.t_2.R(R.string.cancel, composer)
            val textModifier = androidx.compose.foundation.layout.a_2.j(boxScope.b(companion, Q0.a_2.X), 4)
            val textColor = (composer.l(colorsLocal) as C0.M_2).e()
            val textStyle = Ja.g_2.i
            y0.l0_2.a(
                text, textModifier, textColor, 0L, 0L, E1.i_2(3), 0L, 0, false, 0, 0, textStyle,
                composer, 0, 1572864, 65016
            )
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
        }
        val scope = composer.w()
        if (scope != null) {
            scope.d = Ba.d_2(0.toByte(), changed, 2)
        }
    }

    @JvmStatic
    suspend fun awaitWithErrorHandling(
        block: hb.a_2,
        onError: hb.e_2
    ) {
        // Only y0.a_2 is caught; any other exception from the wait propagates to the caller.
        try {
            sb.y_2.e(y0.e_2(block, onError, null))
        } catch (error: y0.a_2) {
            // this exception only ends the wait
        }
    }

    /**
     * Returns true when current equals other, or when current is a single parenthesized group
     * spanning the whole string whose trimmed inside equals other. Only one layer is removed: "(
     * abc )" matches "abc", and "((abc))" matches "(abc)" but not "abc". A null other never
     * matches.
     */
    @JvmStatic
    fun matchesWrappedValue(current: String, other: String?): Boolean {
        if (current == other) return true
        if (current.isEmpty()) return false

        var depth = 0
        for (i in current.indices) {
            val c = current[i]
            if (i == 0 && c != '(') return false
            if (c == '(') {
                depth++
            } else if (c == ')') {
                depth--
                if (depth == 0 && i != current.length - 1) return false
            }
        }

        // Unbalanced input such as "((a)" ends with depth 1 and is rejected.
        return if (depth != 0) false else current.substring(1, current.length - 1).trim() == other
    }

    @JvmStatic
    fun typeEquals(type: Int, other: Int): Boolean = type == other

    // Binary search for the span whose [b, c) range contains value
    @JvmStatic
    fun indexOfRangeContainingStart(value: Int, ranges: List<t1.k_2>): Int {
        // Requires ranges sorted by b, with non-overlapping [b, c) spans. Returns the index of the
        // span containing value, or -(insertion point + 1) when none does, the same convention as
        // java.util.Collections.binarySearch. With spans [0, 5) and [5, 9), value 5 gives 1 and
        // value 12 gives -3.
        var low = 0
        var high = ranges.size - 1
        while (low <= high) {
            // Using ushr keeps the midpoint correct even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val midVal = ranges[mid]
            val cmp = when {
                midVal.b > value -> 1
                midVal.c <= value -> -1
                else -> 0
            }

            when {
                cmp < 0 -> low = mid + 1
                cmp > 0 -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    // Binary search for the span whose [d, e) range contains value
    @JvmStatic
    fun indexOfRangeContainingEnd(value: Int, ranges: List<t1.k_2>): Int {
        // Same contract as indexOfRangeContainingStart, but over the [d, e) bounds; the list must
        // be sorted by d.
        var low = 0
        var high = ranges.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = ranges[mid]
            val cmp = when {
                midVal.d > value -> 1
                midVal.e <= value -> -1
                else -> 0
            }
            when {
                cmp < 0 -> low = mid + 1
                cmp > 0 -> high = mid - 1
                else -> return mid
            }
        }
        return -(low + 1)
    }

    @JvmStatic
    fun indexOfSpanContainingFloat(spans: ArrayList<t1.k_2>, position: Float): Int {
        // Same contract over the float bounds [f, g). A NaN position compares false both ways, so
        // on a non-empty list it returns the first midpoint.
        var low = 0
        var high = spans.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = spans[mid]
            val cmp = when {
                midVal.f > position -> 1
                midVal.g <= position -> -1
                else -> 0
            }

            when {
                cmp < 0 -> low = mid + 1
                cmp > 0 -> high = mid - 1
                else -> return mid   // something found
            }
        }
        return -(low + 1)  // nothing found
    }

    @JvmStatic
    fun forEachSpanInRange(
        iterator: ArrayList<t1.k_2>,
        range: Long,
        action: hb.c
    ) {
        val start = t1.C_2.e(range)
        val end = t1.C_2.d(range)
        // start must lie inside some span. A negative result from the search is used as-is, and
        // iterator[index] then throws.
        var index = UiHelpers.indexOfRangeContainingStart(start, iterator)

        while (index < iterator.size) {
            val span = iterator[index]
            // end is exclusive, so a span beginning exactly at end is not visited.
            if (span.b >= end) break

            // Spans with b equal to c are passed over but still advance the index.
            if (span.b != span.c) {
                action.invoke(span)
            }

            index++
        }
    }

    @JvmStatic
    fun createCodeChallenge(codeVerifier: String): String {
        // This check sits before the try, so its exception is thrown once and not wrapped again by
        // the catch below.
        if (!isValidCodeVerifier(codeVerifier)) {
            throw w5.q_2("Invalid Code Verifier.")
        }
        try {
            val bytes = codeVerifier.toByteArray(qb.a_2.b)
            val digest = MessageDigest.getInstance("SHA-256")
            // The SHA-256 digest is 32 bytes, so the unpadded encoding is ceil(256 / 6) = 43
            // characters.
            digest.update(bytes, 0, bytes.size)
            // 11 = URL_SAFE | NO_PADDING | NO_WRAP
            return Base64.encodeToString(digest.digest(), 11)
        } catch (e2: Exception) {
            // Any failure while encoding or hashing surfaces as w5.q_2 wrapping the cause, so
            // callers see a single exception type.
            throw w5.q_2(e2)
        }
    }

    @JvmStatic
    fun throwStub() {
        // Always throws; this never returns normally.
        throw RuntimeException("Stub!")
    }

    @JvmStatic
    fun Context.getApplicationContextCompat(): Context {
        val appContext = applicationContext

        // Below API 30, or when L.d_2.b finds no tag on this context, the plain applicationContext
        // is returned. Otherwise L.d_2.a applies that tag to it.
        if (Build.VERSION.SDK_INT >= 30) {
            val attributionTag = L.d_2.b(this)
            if (attributionTag != null) {
                return L.d_2.a(appContext, attributionTag)
            }
        }
        return appContext
    }

    @JvmStatic
    fun Context.getApplicationCompat(): Application? {
        // Starts from the application context rather than this, then unwraps baseContext one
        // ContextWrapper at a time until an Application is found. Returns null when the chain ends
        // in a context that is not a ContextWrapper.
        var currentContext: Context? = getApplicationContextCompat()

        while (currentContext is ContextWrapper) {
            if (currentContext is Application) {
                return currentContext
            }
            val previousContext = currentContext
            currentContext = previousContext.baseContext

            // keep the attribution tag of the wrapper on its base context
            if (Build.VERSION.SDK_INT >= 30) {
                val attributionTag = L.d_2.b(previousContext)
                if (attributionTag != null) {
                    currentContext = L.d_2.a(currentContext, attributionTag)
                }
            }
        }

        return null
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun optStringOrNull(name: String, json: JSONObject): String? {
        // An absent key gives null. A present key goes through getString, and any JSONException
        // from it reaches the caller, as declared.
        return if (json.has(name)) json.getString(name) else null
    }

    @JvmStatic
    fun typeToIndex(type: Int): Int {
        // Accepts only the single flags 1, 2, 4, ... 256 and returns their bit position, e.g. 32
        // gives 5 and 256 gives 8. Zero, combined flags such as 3, and anything above 256 throw
        // IllegalArgumentException.
        when (type) {
            1 -> return 0
            2 -> return 1
            4 -> return 2
            8 -> return 3
            16 -> return 4
            32 -> return 5
            64 -> return 6
            128 -> return 7
            256 -> return 8
        }
        throw IllegalArgumentException(
            j0.r_2.x(type, "type needs to be >= FIRST and <= LAST, type=")
        )
    }

    @JvmStatic
    fun V0.d_2.hasUniformCornerRadius(): Boolean {
        // True only when V0.a_2.b and V0.a_2.c of all four corners e, f, g and h equal V0.a_2.b of
        // e. The first mismatch returns false.
        val first = this.e
        if (V0.a_2.b(first) == V0.a_2.c(first)) {
            val second = this.f
            if (V0.a_2.b(first) == V0.a_2.b(second) && V0.a_2.b(first) == V0.a_2.c(second)) {
                val third = this.g
                if (V0.a_2.b(first) == V0.a_2.b(third) && V0.a_2.b(first) == V0.a_2.c(third)) {
                    val fourth = this.h
                    if (V0.a_2.b(first) == V0.a_2.b(fourth) && V0.a_2.b(first) == V0.a_2.c(fourth)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isValidCodeVerifier(codeVerifier: String?): Boolean {
        // Accepts 43 to 128 characters drawn only from letters, digits and - . _ ~. A null, empty
        // or out-of-range value returns false without running the pattern.
        return if (codeVerifier == null || codeVerifier.length == 0 || codeVerifier.length < 43 || codeVerifier.length > 128) {
            false
        } else {
            Pattern.compile("^[-._~A-Za-z0-9]+$").matcher(codeVerifier).matches()
        }
    }

}
