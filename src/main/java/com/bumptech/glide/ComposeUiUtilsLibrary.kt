package com.bumptech.glide

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement

import cz.ixderen.arthur.data.model.Comment
import cz.ixderen.arthur.data.model.local.Data

import java.io.FileNotFoundException
import java.io.IOException

/**
 * The members of ComposeUiUtils that can't compile, moved here (see README): copies of library
 * internals (ui-text's paragraph style defaults, the view-tree owner tags, foundation's pager
 * offset, Compose's font family resolver, kotlin's float range coercion), second copies
 * (renderCommentItem, CommentsScreens' CommentRow; showGalleryItem, the comment field of
 * CommentsScreens' CommentsContent) and hand-driven screens whose content no caller, name or
 * comment tells (showGalleryScreen's dialog over ba.i_2's h, Ba.l_2's kind 13; showDataScreen's
 * paged list over ea.b's k, C0.X2_2's kind 8 with wa.x_2 and wa.z_2).
 */
abstract class ComposeUiUtilsLibrary {

    companion object {

        // Replaces every unspecified value of the style with its default.
        @JvmStatic
        fun resolveParagraphStyle(style: t1.D_2, layoutDirection: F1.l_2): t1.D_2 {
            val spanStyle = style.a
            val foreground = spanStyle.a.e(t1.x_2.w)
            val fontSize = if (z5.b.z(spanStyle.b)) t1.y_2.a else spanStyle.b
            val fontWeight = spanStyle.c ?: y1.x_2.Y
            val fontStyle = y1.t_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = y1.u_2(spanStyle.e?.a ?: 1)
            val fontFamily = spanStyle.f ?: y1.m_2.w
            val fontFeatureSettings = spanStyle.g ?: ""
            val letterSpacing = if (z5.b.z(spanStyle.h)) t1.y_2.b_2 else spanStyle.h
            val baselineShift = E1.a_2(spanStyle.i?.a ?: 0.0f)
            val textGeometricTransform = spanStyle.j ?: E1.p_2.c
            val localeList = spanStyle.k ?: A1.f_2.a.n()
            val background = if (spanStyle.l == W0.s_2.h) t1.y_2.c else spanStyle.l
            val textDecoration = spanStyle.m ?: E1.j_2.b_2
            val shadow = spanStyle.n_2 ?: W0.K_2.d
            val drawStyle = spanStyle.p ?: Y0.g_2.a
            val platformSpanStyle = t1.w_2(
                foreground,
                fontSize,
                fontWeight,
                fontStyle,
                fontSynthesis,
                fontFamily,
                fontFeatureSettings,
                letterSpacing,
                baselineShift,
                textGeometricTransform,
                localeList,
                background,
                textDecoration,
                shadow,
                spanStyle.o,
                drawStyle
            )
            val paragraphStyle = style.b
            // Int.MIN_VALUE marks an unset alignment here, and it marks an unset direction and
            // unset hyphens below.
            val textAlign = if (E1.i_2.a(paragraphStyle.a, Int.MIN_VALUE)) 5 else paragraphStyle.a
            val direction = paragraphStyle.b
            // Two marker directions are replaced by values chosen from the layout direction, while
            // any other direction is kept. Any layout direction other than ordinal 0 or 1 throws.
            val textDirection = if (E1.k_2.a(direction, 3)) when (layoutDirection.ordinal) {
                0 -> 4
                1 -> 5
                else -> throw G2.t_2()
            } else if (E1.k_2.a(direction, Int.MIN_VALUE)) when (layoutDirection.ordinal) {
                0 -> 1
                1 -> 2
                else -> throw G2.t_2()
            } else direction
            val lineHeight = if (z5.b.z(paragraphStyle.c)) t1.o_2.a else paragraphStyle.c
            val textIndent = paragraphStyle.d ?: E1.q_2.c
            // A lineBreak of 0 counts as unset.
            val lineBreak = if (paragraphStyle.g == 0) E1.e_2.b else paragraphStyle.g
            val hyphens = if (E1.d_2.a(paragraphStyle.h, Int.MIN_VALUE)) 1 else paragraphStyle.h
            val textMotion = paragraphStyle.i ?: E1.r_2.c
            val platformParagraphStyle = t1.n(
                textAlign, textDirection, lineHeight, textIndent, paragraphStyle.e, paragraphStyle.f, lineBreak, hyphens, textMotion
            )
            // style.c is passed through unchanged; only the span and paragraph parts are filled
            // in.
            return t1.D_2(platformSpanStyle, platformParagraphStyle, style.c)
        }

        @JvmStatic
        fun setViewTagValue(view: View, value: f4.f_2) {
            view.setTag(2131362529, value)
        }

        @JvmStatic
        fun showGalleryScreen(state: C0.Z_2, viewModel: ba.i_2, composer: E0.p_2, changed: Int) {
            composer.X(857128185)
            val dataState = E0.q_2.v(viewModel.h, composer)
            val listState = x5.g_2.D(null, null, composer, 3)
            Ia.i_2.a(dataState.value as Data, ba.c(viewModel, state, null), false, composer, 72, 4)
            composer.W(592384170)
            val stateChanged = composer.g(state)
            var rememberedOnDismiss = composer.M()
            // The lambda is also rebuilt when g(state) reports a change, so onDismiss always holds
            // the current state.
            if (stateChanged || rememberedOnDismiss == E0.l_2.a) {
                rememberedOnDismiss = X3.D0_2(state, 6)
                composer.h0(rememberedOnDismiss)
            }
            val onDismiss = rememberedOnDismiss as hb.a_2
            composer.s(false)
            e1.c.c(onDismiss, null, M0.f_2.b(composer, 1020184144, Ba.l_2(listState, dataState, viewModel, 13)), composer, 384, 2)
            val endRestartGroup = composer.w()
            if (endRestartGroup != null) {
                endRestartGroup.d = C0.U1_2(state, viewModel, changed, 23)
            }
        }

        @JvmStatic
        fun showDataScreen(navHostController: V3.B_2, viewModel: ea.b, composer: E0.p_2, changed: Int) {
            composer.X(-1788279209)
            val padding = composer.l(F9.v_2.d) as n0.S_2
            val navigationState = Y3.i_2.a(viewModel.k, composer)
            composer.W(773894976)
            composer.W(-492369756)
            val remembered = composer.M()
            val empty = E0.l_2.a
            val scopeHolder = if (remembered == empty) j0.r_2.u(E0.q_2.y(composer), composer) else remembered
            composer.s(false)
            val coroutineScope = (scopeHolder as E0.x_2).w
            var rememberedRefreshing = com.mapbox.maps.extension.style.layers.a_2.k(composer, false, 1064640976)
            if (rememberedRefreshing == empty) {
                rememberedRefreshing = E0.q_2.N(false, E0.U_2.X)
                composer.h0(rememberedRefreshing)
            }
            val refreshingState = rememberedRefreshing as E0.Z_2
            composer.s(false)
            val refreshState = D6.a_2.U(refreshingState.value as Boolean, wa.y_2(coroutineScope, navigationState, refreshingState, 1), composer, 0)
            E0.q_2.d(composer, wa.w_2(viewModel, navigationState, null), Ua.o_2.a)
            val baseModifier = Q0.j_2.a
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.b
            composer.W(733328855)
            val measurePolicy = n0.n.c(Q0.a_2.w, false, composer)
            composer.W(-1323940314)
            val compositeKeyHash = composer.P
            val localMap = composer.o()
            val constructor = l1.i_2.b
            val content = j1.X_2.j(fillMaxSize)
            composer.Z()
            if (composer.O) {
                composer.n(constructor)
            } else {
                composer.k0()
            }
            E0.q_2.U(composer, l1.i_2.f, measurePolicy)
            E0.q_2.U(composer, l1.i_2.e, localMap)
            val setCompositeKeyHash = l1.i_2.i
            if (composer.O || composer.M() != compositeKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, content, E0.D0_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b.a
            jb.b.e(
                B4.f_2.y(baseModifier, refreshState), null, padding, null, null, null, false,
                C0.X2_2(navigationState, navHostController, viewModel, coroutineScope, refreshingState, 8), composer, 0, 250
            )
            A0.j_2.a(refreshingState.value as Boolean, refreshState, boxScope.b(baseModifier, Q0.a_2.x), composer, 64)
            val endRestartGroup = A0.b.l(composer, false, true, false, false)
            if (endRestartGroup != null) {
                endRestartGroup.d = q0.v_2(navHostController, viewModel, changed, 5)
            }
        }

        @JvmStatic
        fun showGalleryItem(
            modifier: Q0.m_2,
            data: Data,
            onAction: O0.s_2,
            text: String,
            onTextChange: hb.c,
            composer: E0.p_2,
            changed: Int
        ) {
            val boxScope = androidx.compose.foundation.layout.b.a
            composer.X(775578753)
            val baseModifier = Q0.j_2.a
            composer.W(-983784440)
            var rememberedHolder = composer.M()
            val empty = E0.l_2.a
            if (rememberedHolder == empty) {
                rememberedHolder = J9.p_2(true)
                composer.h0(rememberedHolder)
            }
            val holder = rememberedHolder as J9.p_2
            composer.s(false)
            val aligned = boxScope.b(modifier, Q0.a_2.d0)
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c.a
            val columnModifier = androidx.compose.foundation.a_2.b(
                V5.b.E(V5.b.C(androidx.compose.foundation.layout.c.s(aligned.b(fillMaxWidth)))),
                Ja.d_2.c.d, W0.G_2.a
            )
            composer.W(-483455358)
            val columnPolicy = n0.s_2.a(n0.h_2.c, Q0.a_2.i0, composer)
            composer.W(-1323940314)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.o()
            val constructor = l1.i_2.b
            val columnContent = j1.X_2.j(columnModifier)
            composer.Z()
            if (composer.O) {
                composer.n(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = l1.i_2.f
            E0.q_2.U(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = l1.i_2.e
            E0.q_2.U(composer, setLocalMap, columnLocalMap)
            val setCompositeKeyHash = l1.i_2.i
            if (composer.O || composer.M() != columnKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, E0.D0_2(composer), composer, 2058660585)
            jb.b.b(null, data, null, composer, 64, 5)
            val rowBase = androidx.compose.foundation.layout.c.s(fillMaxWidth)
            val horizontalPadding = Ja.f_2.d
            val smallSpacing = 8f
            val largeSpacing = 16f
            val rowModifier = androidx.compose.foundation.layout.a_2.m(rowBase, horizontalPadding, largeSpacing, horizontalPadding, smallSpacing)
            val verticalAlignment = Q0.a_2.g0
            composer.W(693286680)
            val rowPolicy = n0.Z_2.a(n0.h_2.a, verticalAlignment, composer)
            composer.W(-1323940314)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.o()
            val rowContent = j1.X_2.j(rowModifier)
            composer.Z()
            if (composer.O) {
                composer.n(constructor)
            } else {
                composer.k0()
            }
            E0.q_2.U(composer, setMeasurePolicy, rowPolicy)
            E0.q_2.U(composer, setLocalMap, rowLocalMap)
            if (composer.O || composer.M() != rowKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, rowContent, E0.D0_2(composer), composer, 2058660585)
            val fieldModifier = j0.r_2.I(baseModifier, 1.0f)
            composer.W(1866286734)
            // The value-change lambda is rebuilt when the flags or g(onTextChange) show a new
            // onTextChange; otherwise the stored one is reused.
            val onTextChangeChanged = (0x70000 and changed xor 0x30000) > 131072 && composer.g(onTextChange) || (changed and 0x30000) == 131072
            var rememberedOnValueChange = composer.M()
            if (onTextChangeChanged || rememberedOnValueChange == empty) {
                rememberedOnValueChange = C0.Z_2(holder, 15, onTextChange)
                composer.h0(rememberedOnValueChange)
            }
            val onValueChange = rememberedOnValueChange as hb.c
            composer.s(false)
            s4.w_2.b(fieldModifier, text, onValueChange, G5.t_2.R(2131886206, composer), 1, false, 0, null, composer, changed shr 9 and 0x70 or 0x6000, 224)
            O7.m0_2.d(composer, androidx.compose.foundation.layout.c.p(baseModifier, 12f))
            val buttonBoxModifier = androidx.compose.foundation.layout.c.m(baseModifier, 48f)
            val center = Q0.a_2.X
            composer.W(733328855)
            val boxPolicy = n0.n.c(center, false, composer)
            composer.W(-1323940314)
            val boxKeyHash = composer.P
            val boxLocalMap = composer.o()
            val boxContent = j1.X_2.j(buttonBoxModifier)
            composer.Z()
            if (composer.O) {
                composer.n(constructor)
            } else {
                composer.k0()
            }
            E0.q_2.U(composer, setMeasurePolicy, boxPolicy)
            E0.q_2.U(composer, setLocalMap, boxLocalMap)
            if (composer.O || composer.M() != boxKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, boxContent, E0.D0_2(composer), composer, 2058660585)
            // The action button takes precedence over the loading indicator. When neither applies,
            // the box stays empty.
            if (data.isActionButtonVisible) {
                composer.W(-242968058)
                val icon = D6.a_2.M(2131231131, composer)
                val label = G5.t_2.R(2131886250, composer)
                val contentColor = Ja.d_2.c.t
                val buttonModifier = V5.b.p(androidx.compose.foundation.layout.c.m(baseModifier, 36f), u0.e_2.a(largeSpacing))
                val shape = u0.e_2.a(largeSpacing)
                composer.W(-242967449)
                // Empty text gets a fixed background, while non-empty text takes its color from
                // C0.O_2.a.
                val background = if (text.length == 0) Ja.d_2.c.u else (composer.l(C0.O_2.a) as C0.M_2).j()
                composer.s(false)
                val backgroundModifier = androidx.compose.foundation.a_2.b(buttonModifier, background, shape)
                // The button is enabled only for non-empty text, which matches the background
                // chosen above.
                val enabled = text.length > 0
                composer.W(-242967114)
                // The click lambda is rebuilt when either onAction or text changes, so it never
                // holds an outdated text.
                val inputsChanged = ((changed and 0x1c00 xor 0xc00) > 2048 && composer.g(onAction) || (changed and 0xc00) == 2048) or
                    ((0xe000 and changed xor 0x6000) > 16384 && composer.g(text) || (changed and 0x6000) == 16384)
                var rememberedOnClick = composer.M()
                if (inputsChanged || rememberedOnClick == empty) {
                    rememberedOnClick = C0.N1_2(onAction, 12, text)
                    composer.h0(rememberedOnClick)
                }
                val onClick = rememberedOnClick as hb.a_2
                composer.s(false)
                C0.s1_2.a(
                    icon, label,
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(backgroundModifier, enabled, onClick, 6), smallSpacing),
                    contentColor, composer, 8, 0
                )
                composer.s(false)
            } else if (data.isLoading) {
                composer.W(-242966798)
                C0.y2_2.a(androidx.compose.foundation.layout.c.m(baseModifier, 24f), 0L, 0.0f, 0L, 0, composer, 6)
                composer.s(false)
            } else {
                composer.W(-242966639)
                composer.s(false)
            }
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
            val endRestartGroup = A0.b.l(composer, false, true, false, false)
            if (endRestartGroup != null) {
                endRestartGroup.d = K9.b(modifier, data, onAction, text, onTextChange, changed)
            }
        }

        @JvmStatic
        fun renderCommentItem(comment: Comment, navHostController: V3.B_2, composer: E0.p_2, changed: Int) {
            composer.X(1547285151)
            val baseModifier = Q0.j_2.a
            val context = composer.l(m1.P_2.b) as Context
            val horizontalPadding = Ja.f_2.d
            val spacing = 12f
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(baseModifier, horizontalPadding, spacing)
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c.a
            val rowModifier = paddedModifier.b(fillMaxWidth)
            composer.W(693286680)
            val rowPolicy = n0.Z_2.a(n0.h_2.a, Q0.a_2.f0, composer)
            composer.W(-1323940314)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.o()
            val constructor = l1.i_2.b
            val rowContent = j1.X_2.j(rowModifier)
            composer.Z()
            if (composer.O) {
                composer.n(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = l1.i_2.f
            E0.q_2.U(composer, setMeasurePolicy, rowPolicy)
            val setLocalMap = l1.i_2.e
            E0.q_2.U(composer, setLocalMap, rowLocalMap)
            val setCompositeKeyHash = l1.i_2.i
            if (composer.O || composer.M() != rowKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, rowContent, E0.D0_2(composer), composer, 2058660585)
            val userAvatarUrl = comment.userAvatarUrl
            android.support.v4.media.session.b.e(
                androidx.compose.foundation.a_2.f(baseModifier, false, P9.c(navHostController, comment, 0), 7),
                userAvatarUrl, null, composer, 0, 4
            )
            O7.m0_2.d(composer, androidx.compose.foundation.layout.c.p(baseModifier, spacing))
            val columnModifier = androidx.compose.foundation.layout.c.s(fillMaxWidth)
            composer.W(-483455358)
            val verticalArrangement = n0.h_2.c
            val horizontalAlignment = Q0.a_2.i0
            val columnPolicy = n0.s_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.W(-1323940314)
            val columnKeyHash = composer.P
            val columnLocalMap = composer.o()
            val columnContent = j1.X_2.j(columnModifier)
            composer.Z()
            if (composer.O) {
                composer.n(constructor)
            } else {
                composer.k0()
            }
            E0.q_2.U(composer, setMeasurePolicy, columnPolicy)
            E0.q_2.U(composer, setLocalMap, columnLocalMap)
            if (composer.O || composer.M() != columnKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, E0.D0_2(composer), composer, 2058660585)
            val cornerRadius = 16f
            val bubbleModifier = androidx.compose.foundation.a_2.b(
                V5.b.p(fillMaxWidth, u0.e_2.a(cornerRadius)), Ja.d_2.c.h, u0.e_2.a(cornerRadius)
            )
            val smallSpacing = 4f
            val bubblePadded = androidx.compose.foundation.layout.a_2.l(bubbleModifier, 0.0f, smallSpacing, 1)
            composer.W(-483455358)
            val bubblePolicy = n0.s_2.a(verticalArrangement, horizontalAlignment, composer)
            composer.W(-1323940314)
            val bubbleKeyHash = composer.P
            val bubbleLocalMap = composer.o()
            val bubbleContent = j1.X_2.j(bubblePadded)
            composer.Z()
            if (composer.O) {
                composer.n(constructor)
            } else {
                composer.k0()
            }
            E0.q_2.U(composer, setMeasurePolicy, bubblePolicy)
            E0.q_2.U(composer, setLocalMap, bubbleLocalMap)
            if (composer.O || composer.M() != bubbleKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(bubbleKeyHash, composer, bubbleKeyHash, setCompositeKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, bubbleContent, E0.D0_2(composer), composer, 2058660585)
            val userFullName = comment.userFullName
            val nameStyle = Ja.g_2.e
            val nameColor = Ja.d_2.c.j
            C0.e5_2.b(
                userFullName,
                androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.f(V5.b.p(baseModifier, u0.e_2.a), false, P9.c(navHostController, comment, 1), 7),
                    spacing, 8f
                ),
                nameColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle, composer, 0, 1575984, 55288
            )
            O7.m0_2.d(composer, androidx.compose.foundation.layout.c.e(baseModifier, smallSpacing))
            val message = comment.message
            val messageStyle = Ja.g_2.h
            val messageColor = Ja.d_2.c.j
            C0.e5_2.b(
                message, androidx.compose.foundation.layout.a_2.l(baseModifier, spacing, 0.0f, 2), messageColor, 0L, null, 0L, null, null, 0L, 2,
                false, 12, 0, null, messageStyle, composer, 48, 1575984, 55288
            )
            O7.m0_2.d(composer, androidx.compose.foundation.layout.c.e(baseModifier, smallSpacing))
            composer.s(false)
            composer.s(true)
            composer.s(false)
            composer.s(false)
            // The timestamp is formatted with the context read from m1.P_2.b, not from a fixed
            // locale.
            val createdAt = O7.m0_2.p(comment.createdAtDateTime, context)
            val alignEnd = Q0.a_2.k0
            C0.e5_2.b(
                createdAt, HorizontalAlignElement(alignEnd), Ja.d_2.c.m, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131064
            )
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
            val endRestartGroup = A0.b.l(composer, false, true, false, false)
            if (endRestartGroup != null) {
                endRestartGroup.d = Aa.a_2(baseModifier, comment, navHostController, changed)
            }
        }

        // Offset of the current page, taken from the visible item that matches it.
        @JvmStatic
        fun computeScrollOffset(state: r0.A_2, pageSize: Int): Int {
            val visibleItems = state.j().a as List<*>
            val size = visibleItems.size
            var itemOffset = 0
            var index = 0
            val positionState = state.e
            var currentItem: Any?
            while (true) {
                // When no visible item matches, currentItem ends as null and the offset stays 0.
                if (index >= size) {
                    currentItem = null
                    break
                }
                currentItem = visibleItems[index]
                // The visible item whose a equals the value from positionState.d is the one the
                // offset is read from.
                if ((currentItem as r0.f_2).a == (positionState.d as E0.e0_2).k()) {
                    break
                }
                index++
            }
            val itemInfo = currentItem as r0.f_2?
            if (itemInfo != null) {
                itemOffset = itemInfo.l
            }
            // A pageSize of 0 would divide by zero, so the fraction is taken from positionState.a
            // instead; then the first term of the result is zero and only the item offset remains.
            val fraction = if (pageSize == 0) (positionState.a as E0.d0_2).k() else -itemOffset.toFloat() / pageSize
            return -jb.b.B(((positionState.a as E0.d0_2).k() - fraction) * pageSize - itemOffset)
        }

        @JvmStatic
        fun coerceInFloatRange(value: Comparable<*>, range: nb.d_2): Comparable<*> {
            // An empty range throws, even when the value would lie on one of its bounds.
            if (range.a()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            var result = value
            val start = range.a
            // A bound replaces the value only when b holds one way and not the other, so a value
            // that b ranks level with a bound is returned unchanged.
            if (nb.d_2.b(result, start) && !nb.d_2.b(start, result)) {
                result = start
            } else {
                val end = range.b
                if (nb.d_2.b(end, result) && !nb.d_2.b(result, end)) {
                    result = end
                }
            }
            return result
        }

        @JvmStatic
        fun createFontFamilyResolver(context: Context): y1.n {
            val resourceLoader = e5.f_2(context)
            // fontWeightAdjustment exists only from API 31, so older devices use 0.
            val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) {
                context.resources.configuration.fontWeightAdjustment
            } else {
                0
            }
            return y1.n(resourceLoader, y1.b(fontWeightAdjustment))
        }

        @JvmStatic
        fun getViewTag(view: View): f4.f_2? {
            return pb.g_2.S(pb.g_2.U(pb.g_2.T(view, f4.g_2.x), f4.g_2.y)) as f4.f_2?
        }
    }

}
