/*
 * Collects static helpers and Compose screen functions behind an abstract class whose subclasses
 * supply onError and onResult handlers. The helpers resolve styled attributes from a TypedArray
 * (colors, dimensions, drawables, resource names), clamp numbers, build integer progressions, copy
 * arrays with slots inserted or removed, delete directory contents and post toasts to the main
 * thread. The screen functions drive the composer by hand: they open a restart group, emit row,
 * column or box nodes by creating or reusing a node and then setting its measure policy, local map
 * and key hash, and on exit give the returned scope a lambda built from the call's values. Group
 * starts and ends must stay paired, in the same order on every pass, including in branches that
 * draw nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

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

import A0.l
import Ia.a
import ba.h
import x5.D
import B4.y
import D6.U
import Q0.x
import ea.k
import jb.e
import C0.j
import Ja.h
import Ja.m
import Ja.t
import Ja.u
import Q0.b
import androidx.compose.foundation.layout.b
import E0.X
import E0.w
import E0.W
import E0.s
import E0.E
import E0.Q
import E0.P
import E0.o
import E0.Z
import E0.O
import E0.n
import E0.k0
import E0.M
import E0.g
import E0.i
import E0.h0
import E0.l
import E0.d
import Ja.d
import Ja.j
import androidx.lifecycle.d
import androidx.lifecycle.e
import androidx.lifecycle.g
import B.g0
import a5.H
import a5.y
import Fb.c
import e1.c
import Fb.f
import Fb.g
import nb.invoke
import nb.w
import nb.x
import nb.y
import nb.z

abstract class ComposeUiUtils {

    companion object {

        @JvmStatic
        fun resolveColorStateListFromArray(context: Context, array: TypedArray, index: Int): ColorStateList? {
            // A resource reference is tried first through V1.h_2.d; only when the attribute is
            // absent, has id 0, or that call gives null does the raw getColorStateList result come
            // back, which may itself be null.
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                // getResourceId returns the default 0 when the value is not a reference, so 0
                // means there is no id to resolve.
                if (resourceId != 0) {
                    val colorStateList = V1.h_2.d(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            return array.getColorStateList(index)
        }

        // A theme attribute reference is resolved against the context's theme first.
        @JvmStatic
        fun resolveDimensionPixelSize(context: Context, array: TypedArray, index: Int, defaultValue: Int): Int {
            val obj = TypedValue()
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, and for that type obj.data holds the referenced
            // attribute id, which is looked up in the theme below.
            if (array.getValue(index, obj) && obj.type == 2) {
                val obtainStyledAttributes = context.theme.obtainStyledAttributes(intArrayOf(obj.data))
                val dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, defaultValue)
                // The styled-attribute array is recycled before returning so it goes back to the
                // pool; it must not be read after this call.
                obtainStyledAttributes.recycle()
                return dimensionPixelSize
            }
            // Plain dimensions, and attributes that are missing, go straight through
            // getDimensionPixelSize with the caller's default.
            return array.getDimensionPixelSize(index, defaultValue)
        }

        // Values without a package part are not resource ids and are printed as numbers.
        @JvmStatic
        fun getResourceNameSafe(context: Context, resourceId: Int): String {
            val s: String
            // 16777215 is 0xFFFFFF, so any id with a zero top byte is printed: 42 gives "42", and
            // negative ints also take this branch and print as signed numbers, while 0x7f010001 is
            // looked up by name.
            if (resourceId <= 16777215) {
                s = resourceId.toString()
            } else {
                s = try {
                    context.resources.getResourceName(resourceId)
                } catch (e: Resources.NotFoundException) {
                    resourceId.toString()
                }
            }
            return s
        }

        @JvmStatic
        fun resolveDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            // Same order as the color lookup: a nonzero resource id goes through G5.t_2.D first,
            // and getDrawable on the array is used when that yields nothing.
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = G5.t_2.D(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        // Sequence of the destination and its parents.
        @JvmStatic
        fun getHierarchy(destination: V3.w_2): pb.e_2 {
            return pb.g_2.T(destination, V3.b.Z)
        }

        // Reads the five bits that start at the given shift.
        @JvmStatic
        fun extractBits(start: Int, count: Int): Int {
            // The second argument is the shift amount and the mask keeps five bits; for example
            // extractBits(96, 5) computes 96 shr 5 = 3, and 3 and 31 = 3.
            return start shr count and 31
        }

        @JvmStatic
        fun isFontScaleAtLeast1_3(context: Context): Boolean {
            // The test is inclusive, so a font scale of exactly 1.3 returns true and 1.29 returns
            // false.
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Fraction 0 gives start and 1 gives stop; start 10, stop 20, fraction 0.25 gives 5 +
            // 7.5 = 12.5. Fractions outside 0..1 are not clamped and extrapolate.
            return fraction * stop + (1.0f - fraction) * start
        }

        @JvmStatic
        fun step(stepSize: Int, range: nb.g_2): nb.e_2 {
            // Zero or negative steps are rejected before any progression is built, with the
            // offending value in the message.
            if (stepSize <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $stepSize.")
            }
            // The sign of the new step follows range.y: stepSize 3 with range.y of -1 becomes -3,
            // and with range.y of 2 stays 3; range.y of 0 also counts as negative.
            val signedStep = if (range.y <= 0) -stepSize else stepSize
            return nb.e_2(range.w, range.x, signedStep)
        }

        @JvmStatic
        fun createIntRange(start: Int, end: Int): nb.g_2 {
            // Only Int.MIN_VALUE passes this test; end - 1 would wrap to Int.MAX_VALUE there, so
            // the shared nb.g_2.z value is returned instead.
            if (end <= Int.MIN_VALUE) {
                return nb.g_2.z
            }
            // The end is excluded by passing end - 1 with step 1, so createIntRange(2, 5) builds
            // nb.g_2(2, 4, 1).
            return nb.g_2(start, end + -1, 1)
        }

        // Copy of the array with a key and a value inserted at the index.
        @JvmStatic
        fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // The result is two slots longer; with a four-element array and index 2, the new key
            // lands at 2, the value at 3, and the result has six slots.
            val result = arrayOfNulls<Any>(array.size + 2)
            Va.k_2.W(0, index, 6, array, result)
            Va.k_2.U(index + 2, index, array.size, array, result)
            // The key and value are written after both copy calls, so these two slots end up
            // holding them whatever the copies placed there.
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Copy of the array without the key and the value at the index.
        @JvmStatic
        fun removeEntryAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
            // An array with fewer than two elements gives a negative size here, which throws
            // NegativeArraySizeException before any copy.
            val result = arrayOfNulls<Any>(array.size - 2)
            Va.k_2.W(0, index, 6, array, result)
            Va.k_2.U(index, index + 2, array.size, array, result)
            return result
        }

        // Copy of the array without the element at the index.
        @JvmStatic
        fun removeCellAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
            // One slot shorter than the input; an empty array makes the size -1 and arrayOfNulls
            // throws NegativeArraySizeException.
            val result = arrayOfNulls<Any>(array.size - 1)
            Va.k_2.W(0, index, 6, array, result)
            Va.k_2.U(index, index + 1, array.size, array, result)
            return result
        }

        /**
         * Only a value strictly below the minimum is replaced; an equal value comes back as is,
         * and a NaN value also passes through because comparisons with NaN are false.
         */
        @JvmStatic
        fun coerceAtLeastFloat(value: Float, minimum: Float): Float {
            return if (value < minimum) minimum else value
        }

        @JvmStatic
        fun coerceAtLeastLong(value: Long, minimum: Long): Long {
            return if (value < minimum) minimum else value
        }

        /**
         * Mirror of the lower bound: only values strictly above the maximum are replaced, and NaN
         * is returned unchanged.
         */
        @JvmStatic
        fun coerceAtMostFloat(value: Float, maximum: Float): Float {
            return if (value > maximum) maximum else value
        }

        @JvmStatic
        fun coerceAtMostLong(value: Long, maximum: Long): Long {
            return if (value > maximum) maximum else value
        }

        @JvmStatic
        fun coerceInDouble(value: Double, minimum: Double, maximum: Double): Double {
            // Equal bounds are allowed and pin every value to that one number; only minimum
            // greater than maximum is an error.
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            }
            // The lower bound is checked first, so value 5 with range 10..20 returns 10 and value
            // 25 returns 20; NaN fails both tests and is returned.
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        @JvmStatic
        fun coerceInFloat(value: Float, minimum: Float, maximum: Float): Float {
            // Same contract as the Double version: inverted bounds throw, equal bounds are
            // accepted.
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        @JvmStatic
        fun coerceInInt(value: Int, minimum: Int, maximum: Int): Int {
            // For ints, value 7 with bounds 0..5 returns 5 and -3 returns 0; inverted bounds throw
            // with both numbers in the message.
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        @JvmStatic
        fun coerceInRange(value: Int, range: nb.g_2): Int {
            // An empty range is rejected up front, so the bounds read below are never inverted.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            var result = value
            val first = range.w
            // Values below range.w become range.w and values above range.x become range.x; with w
            // = 1 and x = 10, 15 gives 10 and 0 gives 1.
            if (result < first) {
                result = first
            } else {
                val last = range.x
                if (result > last) {
                    result = last
                }
            }
            return result
        }

        @JvmStatic
        fun coerceInLong(value: Long, minimum: Long, maximum: Long): Long {
            // Long variant with the same order of checks: inverted bounds throw, then the lower
            // bound, then the upper bound.
            if (minimum > maximum) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum.")
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        @JvmStatic
        fun buildNavigationUri(defaultNavHost: String?): String {
            // A null host yields an empty string rather than the bare prefix; otherwise the host
            // is appended to the fixed navigation prefix with no separator added.
            if (defaultNavHost != null) {
                return "android-app://androidx.navigation/".plus(defaultNavHost)
            }
            return ""
        }

        // Deletes the children of the directory, recursing into directories; the first failure is thrown at the end.
        @JvmStatic
        fun deleteRecursively(fileSystem: Fb.s_2, dir: Fb.D_2) {
            val contents: List<Fb.D_2>
            try {
                // The listing is cast without element checks, so each element is used as Fb.D_2 as
                // it is read in the loop.
                @Suppress("UNCHECKED_CAST")
                contents = fileSystem.f(dir) as List<Fb.D_2>
            } catch (unused: FileNotFoundException) {
                // A directory that cannot be listed because it is absent counts as nothing to
                // delete and returns quietly.
                return
            }
            var firstException: IOException? = null
            for (child in contents) {
                // Each child is handled in its own try block so one failure does not stop the
                // rest; a directory child is recursed into before fileSystem.c is called on it.
                try {
                    if (fileSystem.g(child).c) {
                        deleteRecursively(fileSystem, child)
                    }
                    fileSystem.c(child)
                } catch (e: IOException) {
                    // Only the first IOException is kept; later ones are dropped, and the kept one
                    // is thrown after every child has been tried.
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }
            if (firstException != null) {
                throw firstException
            }
        }

        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean {
            return first == second
        }

        // Shows the toast from the main thread.
        @JvmStatic
        fun showToast(context: Context, message: String?) {
            // Handler.post always queues the runnable, so the toast shows later on the main thread
            // even when this is called from the main thread, and the caller can be on any thread.
            val runnable = G9.i_2(context, 4, message)
            Handler(Looper.getMainLooper()).post(G2.j_2(runnable))
        }

        @JvmStatic
        fun createViewModel(
            modelClass: Class<*>,
            owner: androidx.lifecycle.h0_2,
            factory: Oa.g_2?,
            extras: K2.c,
            composer: E0.p_2
        ): androidx.lifecycle.c0_2 {
            // composer.W opens a replaceable group with a fixed key that composer.s(false) closes
            // before returning; every path through the branches must reach that close.
            composer.W(-1566358618)
            val modelKClass = kotlin.jvm.internal.y_2.a(modelClass)
            val provider: B.d_2
            // An explicit factory wins and is used with the caller's extras on the owner's store.
            if (factory != null) {
                val store = owner.g()
                provider = B.d_2(store, factory, extras)
            } else if (owner is androidx.lifecycle.j_2) {
                val store = owner.g()
                val defaultFactory = owner.d()
                provider = B.d_2(store, defaultFactory, extras)
            } else {
                // In this branch owner is not an androidx.lifecycle.j_2, so M2.b.a and K2.a_2.b
                // are the values used, and the caller's extras are not passed on.
                val defaultFactory = if (owner is androidx.lifecycle.j_2) owner.d() else M2.b.a
                val defaultExtras = if (owner is androidx.lifecycle.j_2) owner.e() else K2.a_2.b
                provider = B.d_2(owner.g(), defaultFactory, defaultExtras)
            }
            // All three branches converge here, so the instance comes from whichever store and
            // factory pair the branch picked.
            val viewModel = provider.g0(modelKClass)
            composer.s(false)
            return viewModel
        }

        // Clickable row with an icon and a label.
        @JvmStatic
        fun ObjectEventScreen(modifier: Q0.m_2, onClick: hb.a_2, composer: E0.p_2, changed: Int) {
            // composer.X opens a restart group with a fixed key; the lambda stored on the scope at
            // the end reruns this function with the same arguments.
            composer.X(831706231)
            // Skipping needs the masked bits to equal 0x492. With g(modifier) and i(onClick) both
            // false and changed = 0x80, the value 0xc92 masks to 0x492 and, if composer.E() is
            // true, composer.Q() skips the body. If g(modifier) is true the 4 bit is masked out
            // and the 2 bit is missing, giving 0x490, so the body runs; a true i(onClick)
            // similarly drops the 0x10 bit.
            if (((changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.i(onClick)) 32 else 16) or 0xc00) and 0x16db) == 1170 && composer.E()) {
                composer.Q()
            } else {
                composer.W(570048022)
                val fillWidth = androidx.compose.foundation.layout.c.u(modifier)
                val height = Ja.f_2.a
                // The row gets full width and a fixed height Ja.f_2.a, then a background and clip
                // with the same rounded corner, then onClick.
                val sized = androidx.compose.foundation.layout.c.e(fillWidth, height)
                val cornerRadius = Ja.f_2.c
                val clickable = androidx.compose.foundation.a_2.f(
                    androidx.compose.foundation.a_2.b(V5.b.p(sized, u0.e_2.a(cornerRadius)), Ja.d_2.c.d, u0.e_2.a(cornerRadius)),
                    false, onClick, 7
                )
                val padding = Ja.f_2.b
                val padded = androidx.compose.foundation.layout.a_2.j(clickable, padding)
                val verticalAlignment = Q0.a_2.g0
                composer.W(693286680)
                // The row measure policy uses arrangement n0.h_2.a with vertical alignment
                // Q0.a_2.g0, and is computed before the node is emitted.
                val measurePolicy = n0.Z_2.a(n0.h_2.a, verticalAlignment, composer)
                composer.W(-1323940314)
                val compositeKeyHash = composer.P
                val localMap = composer.o()
                val constructor = l1.i_2.b
                val content = j1.X_2.j(padded)
                composer.Z()
                // When composer.O is set a node is built through composer.n from l1.i_2.b,
                // otherwise composer.k0() is called; the setters below run on both paths.
                if (composer.O) {
                    composer.n(constructor)
                } else {
                    composer.k0()
                }
                E0.q_2.U(composer, l1.i_2.f, measurePolicy)
                E0.q_2.U(composer, l1.i_2.e, localMap)
                val setCompositeKeyHash = l1.i_2.i
                // The key hash setter runs only when composer.O is set or the value stored in the
                // slot differs, so an unchanged hash is not written again.
                if (composer.O || composer.M() != compositeKeyHash) {
                    com.mapbox.maps.extension.style.layers.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                com.mapbox.maps.extension.style.layers.a_2.u(0, content, E0.D0_2(composer), composer, 2058660585)
                // The icon's size is the row height minus one padding amount, so with the row
                // padded by Ja.f_2.b on each side it fits the content area.
                y0.D_2.a(D6.a_2.M(2131231013, composer), androidx.compose.foundation.layout.c.m(Q0.j_2.a, height - padding), Ja.d_2.c.j, composer, 56)
                val label = G5.t_2.R(2131886620, composer)
                val textStyle = Ja.g_2.e
                C0.e5_2.b(label, null, Ja.d_2.c.j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 1572864, 65530)
                // Closes the groups opened for the row content and node in one call; it must match
                // the W, Z and u calls above.
                com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                composer.s(false)
            }
            // composer.w() ends the restart group; a null result means there is no scope to rerun,
            // so no lambda is stored.
            val endRestartGroup = composer.w()
            if (endRestartGroup != null) {
                endRestartGroup.d = C0.U1_2(modifier, onClick, changed)
            }
        }

        @JvmStatic
        fun showGalleryItem(
            modifier: Q0.m_2,
            data: Data<*>,
            onAction: O0.s_2,
            text: String,
            onTextChange: hb.c,
            composer: E0.p_2,
            changed: Int
        ) {
            // The box scope is used below to align the whole column with Q0.a_2.d0 inside the
            // caller's box.
            val boxScope = androidx.compose.foundation.layout.b.a
            composer.X(775578753)
            val baseModifier = Q0.j_2.a
            composer.W(-983784440)
            // If the slot read by composer.M() equals the empty marker E0.l_2.a, a new
            // J9.p_2(true) is built and stored with composer.h0, so later passes reuse the same
            // holder.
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
            // The column is full width and gets a background Ja.d_2.c.d with shape W0.G_2.a after
            // the V5.b modifiers.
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
            // The data item is drawn first, above the input row, inside the same column.
            jb.b.b(null, data, null, composer, 64, 5)
            val rowBase = androidx.compose.foundation.layout.c.s(fillMaxWidth)
            val horizontalPadding = Ja.f_2.d
            val smallSpacing = 8f
            val largeSpacing = 16f
            // The row is padded Ja.f_2.d horizontally, 16 at the top and 8 at the bottom.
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
            // onTextChange's bits sit under 0x70000. Bits 0x20000 force a rebuild; bits 0x10000
            // give 0x20000 after the xor, which is not above 131072, so the remembered lambda is
            // kept; bits 0 give 0x30000, so composer.g(onTextChange) decides.
            val onTextChangeChanged = (0x70000 and changed xor 0x30000) > 131072 && composer.g(onTextChange) || (changed and 0x30000) == 131072
            var rememberedOnValueChange = composer.M()
            if (onTextChangeChanged || rememberedOnValueChange == empty) {
                // The rebuilt lambda captures the remembered holder and the current onTextChange,
                // so the holder survives while the callback is refreshed.
                rememberedOnValueChange = C0.Z_2(holder, 15, onTextChange)
                composer.h0(rememberedOnValueChange)
            }
            val onValueChange = rememberedOnValueChange as hb.c
            composer.s(false)
            // changed shr 9 and 0x70 moves text's bits from 0xe000 to 0x70, the slot of the second
            // argument, where text is passed.
            s4.w_2.b(fieldModifier, text, onValueChange, G5.t_2.R(2131886206, composer), 1, false, 0, null, composer, changed shr 9 and 0x70 or 0x6000, 224)
            // A fixed 12-wide spacer separates the field from the 48-wide box that holds the
            // button or the progress indicator.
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
            // Each of the three branches opens and closes its own keyed group, including the empty
            // last one, so the slot layout stays consistent when the data state switches between
            // them.
            if (data.isActionButtonVisible()) {
                composer.W(-242968058)
                val icon = D6.a_2.M(2131231131, composer)
                val label = G5.t_2.R(2131886250, composer)
                val contentColor = Ja.d_2.c.t
                val buttonModifier = V5.b.p(androidx.compose.foundation.layout.c.m(baseModifier, 36f), u0.e_2.a(largeSpacing))
                val shape = u0.e_2.a(largeSpacing)
                composer.W(-242967449)
                // An empty text uses Ja.d_2.c.u; otherwise the color comes from the C0.O_2.a
                // composition local through j(). The read is wrapped in its own group because it
                // only happens on one side.
                val background = if (text.length == 0) Ja.d_2.c.u else (composer.l(C0.O_2.a) as C0.M_2).j()
                composer.s(false)
                val backgroundModifier = androidx.compose.foundation.a_2.b(buttonModifier, background, shape)
                // The same empty-text test drives both the background choice and the flag passed
                // to the clickable modifier.
                val enabled = text.length > 0
                composer.W(-242967114)
                // Bits under 0x1c00 belong to onAction and under 0xe000 to text; Boolean or
                // evaluates both sides, so both comparisons run every time, and a change in either
                // rebuilds the click lambda with the current text.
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
            } else if (data.isLoading()) {
                composer.W(-242966798)
                C0.y2_2.a(androidx.compose.foundation.layout.c.m(baseModifier, 24f), 0L, 0.0f, 0L, 0, composer, 6)
                composer.s(false)
            } else {
                composer.W(-242966639)
                composer.s(false)
            }
            // Two closes end the box and then the row; A0.b.l below closes the column and ends the
            // restart group.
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
            // The context is read from the m1.P_2.b composition local and is used later to format
            // the creation time.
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
            // The avatar gets its own click handler P9.c(navHostController, comment, 0); the name
            // below uses the same constructor with 1, so the two targets can differ.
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
            // The message bubble fills the width, is clipped with a 16 corner and filled with
            // Ja.d_2.c.h using the same shape.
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
            // Fixed 4-high spacers sit between the name, the message and the bubble's bottom edge.
            O7.m0_2.d(composer, androidx.compose.foundation.layout.c.e(baseModifier, smallSpacing))
            val message = comment.message
            val messageStyle = Ja.g_2.h
            val messageColor = Ja.d_2.c.j
            C0.e5_2.b(
                message, androidx.compose.foundation.layout.a_2.l(baseModifier, spacing, 0.0f, 2), messageColor, 0L, null, 0L, null, null, 0L, 2,
                false, 12, 0, null, messageStyle, composer, 48, 1575984, 55288
            )
            O7.m0_2.d(composer, androidx.compose.foundation.layout.c.e(baseModifier, smallSpacing))
            // These four closes end the bubble node and its content groups and must match the
            // nesting opened above, so the time label is emitted outside the bubble.
            composer.s(false)
            composer.s(true)
            composer.s(false)
            composer.s(false)
            // comment.createdAtDateTime is formatted with the context before display, and the
            // label is aligned with Q0.a_2.k0.
            val createdAt = O7.m0_2.p(comment.createdAtDateTime, context)
            val alignEnd = Q0.a_2.k0
            C0.e5_2.b(
                createdAt, HorizontalAlignElement(alignEnd), Ja.d_2.c.m, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131064
            )
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
            // A0.b.l closes the row and ends the restart group; the stored lambda is built from
            // baseModifier, comment, navHostController and changed.
            val endRestartGroup = A0.b.l(composer, false, true, false, false)
            if (endRestartGroup != null) {
                endRestartGroup.d = Aa.a_2(baseModifier, comment, navHostController, changed)
            }
        }

        @JvmStatic
        fun showGalleryScreen(state: C0.Z_2, viewModel: ba.i_2, composer: E0.p_2, changed: Int) {
            composer.X(857128185)
            // viewModel.h is read as composition state, so a new emission recomposes this function
            // and the cast below picks up the new value.
            val dataState = E0.q_2.v(viewModel.h, composer)
            val listState = x5.g_2.D(null, null, composer, 3)
            Ia.i_2.a(dataState.value as Data<*>, ba.c(viewModel, state, null), false, composer, 72, 4)
            composer.W(592384170)
            // The dismiss lambda is rebuilt only when composer.g(state) reports a change or the
            // slot is still empty, so it always wraps the current state.
            val stateChanged = composer.g(state)
            var rememberedOnDismiss = composer.M()
            if (stateChanged || rememberedOnDismiss == E0.l_2.a) {
                rememberedOnDismiss = X3.D0_2(state, 6)
                composer.h0(rememberedOnDismiss)
            }
            val onDismiss = rememberedOnDismiss as hb.a_2
            composer.s(false)
            // The body content is wrapped in M0.f_2.b with a fixed key and captures the list
            // state, the data state and the view model.
            e1.c.c(onDismiss, null, M0.f_2.b(composer, 1020184144, Ba.l_2(listState, dataState, viewModel, 13)), composer, 384, 2)
            val endRestartGroup = composer.w()
            if (endRestartGroup != null) {
                endRestartGroup.d = C0.U1_2(state, viewModel, changed, 23)
            }
        }

        @JvmStatic
        fun showDataScreen(navHostController: V3.B_2, viewModel: ea.b, composer: E0.p_2, changed: Int) {
            composer.X(-1788279209)
            // Padding is read from the F9.v_2.d composition local and later passed to the list as
            // its content padding.
            val padding = composer.l(F9.v_2.d) as n0.S_2
            val navigationState = Y3.i_2.a(viewModel.k, composer)
            composer.W(773894976)
            composer.W(-492369756)
            val remembered = composer.M()
            val empty = E0.l_2.a
            // The slot holds a wrapper when it is filled; on the first pass j0.r_2.u is called
            // with a scope from E0.q_2.y, and the coroutine scope is taken from its w field either
            // way.
            val scopeHolder = if (remembered == empty) j0.r_2.u(E0.q_2.y(composer), composer) else remembered
            composer.s(false)
            val coroutineScope = (scopeHolder as E0.x_2).w
            var rememberedRefreshing = com.mapbox.maps.extension.style.layers.a_2.k(composer, false, 1064640976)
            // The refreshing flag starts as false and is stored once; the same state object is
            // shared by the refresh callback, the list content and the indicator.
            if (rememberedRefreshing == empty) {
                rememberedRefreshing = E0.q_2.N(false, E0.U_2.X)
                composer.h0(rememberedRefreshing)
            }
            val refreshingState = rememberedRefreshing as E0.Z_2<*>
            composer.s(false)
            // The refresh state reads the current refreshing value, and its callback captures the
            // scope, navigation state and refreshing state so it can change the flag later.
            val refreshState = D6.a_2.U(refreshingState.value as Boolean, wa.y_2(coroutineScope, navigationState, refreshingState, 1), composer, 0)
            // The effect is given wa.w_2 for the view model and navigation state, keyed by
            // Ua.o_2.a.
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
            // The indicator is drawn after the list in the same full-size box and aligned with
            // Q0.a_2.x, so it sits on top of the list.
            A0.j_2.a(refreshingState.value as Boolean, refreshState, boxScope.b(baseModifier, Q0.a_2.x), composer, 64)
            val endRestartGroup = A0.b.l(composer, false, true, false, false)
            if (endRestartGroup != null) {
                endRestartGroup.d = q0.v_2(navHostController, viewModel, changed, 5)
            }
        }

        @JvmStatic
        fun resolveColorStateList(context: Context, typedArray: a5.n, index: Int): ColorStateList? {
            // The wrapper's y field is cast to a raw TypedArray for the reference check, while the
            // fallback below goes through the wrapper's H method.
            val array = typedArray.y as TypedArray
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val colorStateList = V1.h_2.d(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            return typedArray.H(index)
        }    }

    /**
     * Receives a Throwable on failure; each subclass decides how to handle it.
     */
    abstract fun onError(error: Throwable)

    /**
     * Receives a B4.i_2 result on success; each subclass supplies the handling.
     */
    abstract fun onResult(result: B4.i_2)
}
