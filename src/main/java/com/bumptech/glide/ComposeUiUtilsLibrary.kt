/*
 * Fills defaults into a style's unset fields and settles a relative text direction against a
 * layout direction. It also reads and writes a view tag, works out a pager's pixel offset from its
 * visible items, clamps a comparable into a range, and builds a font family resolver that honours
 * the system font weight adjustment. The helpers share no state and need no call order. Each one
 * works only on the arguments it is given.
 */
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
 * offset, Compose's font family resolver, kotlin's float range coercion). showGalleryScreen and
 * showDataScreen are built in ComposeUiUtils.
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
            // A null style or synthesis is wrapped from a fixed code: 0 for style, 1 for
            // synthesis.
            val fontStyle = y1.t_2(spanStyle.d?.a ?: 0)
            val fontSynthesis = y1.u_2(spanStyle.e?.a ?: 1)
            val fontFamily = spanStyle.f ?: y1.m_2.w
            val fontFeatureSettings = spanStyle.g ?: ""
            val letterSpacing = if (z5.b.z(spanStyle.h)) t1.y_2.b_2 else spanStyle.h
            val baselineShift = E1.a_2(spanStyle.i?.a ?: 0.0f)
            val textGeometricTransform = spanStyle.j ?: E1.p_2.c
            val localeList = spanStyle.k ?: A1.f_2.a.n()
            // Here a sentinel is replaced, not a null: a background equal to W0.s_2.h takes the
            // default.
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
            // Int.MIN_VALUE marks an unset alignment, which becomes 5.
            val textAlign = if (E1.i_2.a(paragraphStyle.a, Int.MIN_VALUE)) 5 else paragraphStyle.a
            val direction = paragraphStyle.b
            // Direction 3 and Int.MIN_VALUE are settled from the layout direction's ordinal. For
            // example, direction 3 with ordinal 1 yields 5, and Int.MIN_VALUE with ordinal 0
            // yields 1. Any other direction passes through unchanged, and an ordinal above 1
            // throws.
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
            // Zero counts as unset here, unlike the Int.MIN_VALUE checks around it.
            val lineBreak = if (paragraphStyle.g == 0) E1.e_2.b else paragraphStyle.g
            val hyphens = if (E1.d_2.a(paragraphStyle.h, Int.MIN_VALUE)) 1 else paragraphStyle.h
            val textMotion = paragraphStyle.i ?: E1.r_2.c
            val platformParagraphStyle = t1.n(
                textAlign, textDirection, lineHeight, textIndent, paragraphStyle.e, paragraphStyle.f, lineBreak, hyphens, textMotion
            )
            // The third field, style.c, is carried over untouched.
            return t1.D_2(platformSpanStyle, platformParagraphStyle, style.c)
        }

        @JvmStatic
        fun setViewTagValue(view: View, value: f4.f_2) {
            // This overwrites any value already stored under the same tag id on this view.
            view.setTag(2131362529, value)
        }

        // Offset of the current page, taken from the visible item that matches it.
        @JvmStatic
        fun computeScrollOffset(state: r0.A_2, pageSize: Int): Int {
            // The loop scans for the visible item whose a equals the current page taken from
            // positionState.d. Its l becomes itemOffset, which stays 0 when no item matches.
            val visibleItems = state.j().a as List<*>
            val size = visibleItems.size
            var itemOffset = 0
            var index = 0
            val positionState = state.e
            var currentItem: Any?
            while (true) {
                if (index >= size) {
                    currentItem = null
                    break
                }
                currentItem = visibleItems[index]
                if ((currentItem as r0.f_2).a == (positionState.d as E0.e0_2).k()) {
                    break
                }
                index++
            }
            val itemInfo = currentItem as r0.f_2?
            if (itemInfo != null) {
                itemOffset = itemInfo.l
            }
            // When pageSize is 0 the division is skipped, so fraction equals the page value and
            // the product term is 0. For example, with page value 2, itemOffset -50 and pageSize
            // 100: fraction is 0.5, and (2 - 0.5) * 100 + 50 = 200 is passed to jb.b.B before
            // negation.
            val fraction = if (pageSize == 0) (positionState.a as E0.d0_2).k() else -itemOffset.toFloat() / pageSize
            return -jb.b.B(((positionState.a as E0.d0_2).k() - fraction) * pageSize - itemOffset)
        }

        @JvmStatic
        fun coerceInFloatRange(value: Comparable<*>, range: nb.d_2): Comparable<*> {
            // An empty range throws rather than returning anything.
            if (range.a()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            var result = value
            val start = range.a
            // The value moves to start only when the check holds one way but not the reverse. The
            // end is consulted only when start was not taken, and a value already inside the range
            // is returned as given.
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
            // The configuration field exists only from API 31; older devices use an adjustment of
            // 0.
            val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) {
                context.resources.configuration.fontWeightAdjustment
            } else {
                0
            }
            return y1.n(resourceLoader, y1.b(fontWeightAdjustment))
        }

        @JvmStatic
        fun getViewTag(view: View): f4.f_2? {
            // The nullable cast passes null through but throws ClassCastException on a non-null
            // value of another type.
            return pb.g_2.S(pb.g_2.U(pb.g_2.T(view, f4.g_2.x), f4.g_2.y)) as f4.f_2?
        }
    }

}
