@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

import Fb.c
import Fb.f
import Fb.g
import nb.invoke
import nb.w
import nb.x
import nb.y
import nb.z

/**
 * Static helpers live in the companion. A subclass supplies only onError and onResult.
 */
abstract class ComposeUiUtils {

    companion object {

        @JvmStatic
        fun resolveColorStateListFromArray(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val colorStateList = V1.h_2.d(context, resourceId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            // The array's own color is used when there is no resource id or the lookup returns
            // null. It may itself be null.
            return array.getColorStateList(index)
        }

        // A theme attribute reference is resolved against the context's theme first.
        @JvmStatic
        fun resolveDimensionPixelSize(context: Context, array: TypedArray, index: Int, defaultValue: Int): Int {
            val obj = TypedValue()
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, and data then holds the attribute id, which is
            // looked up in the theme.
            if (array.getValue(index, obj) && obj.type == 2) {
                val obtainStyledAttributes = context.theme.obtainStyledAttributes(intArrayOf(obj.data))
                val dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, defaultValue)
                // The theme lookup's TypedArray is read before it is recycled, because it cannot
                // be read afterwards.
                obtainStyledAttributes.recycle()
                return dimensionPixelSize
            }
            // A plain dimension, or a missing one, is read straight from the array, with
            // defaultValue used when it is absent.
            return array.getDimensionPixelSize(index, defaultValue)
        }

        // Values without a package part are not resource ids and are printed as numbers.
        @JvmStatic
        fun getResourceNameSafe(context: Context, resourceId: Int): String {
            val s: String
            // Every value up to 0xFFFFFF takes this branch, negative ids included.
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
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = G5.t_2.D(context, resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            // The same fallback applies as for color lists: no id, or a null from G5.t_2.D, falls
            // back to the array's own drawable.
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
            // shr and and share one precedence and group left to right, so this is (start shr
            // count) and 31. For example, 1000 shr 3 = 125, and 125 and 31 = 29.
            return start shr count and 31
        }

        @JvmStatic
        fun isFontScaleAtLeast1_3(context: Context): Boolean {
            // The check uses >=, so a scale of exactly 1.3 counts.
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // Weighting both ends makes fraction 0 return exactly start and fraction 1 return
            // exactly stop. For example, lerp(10, 20, 0.25) = 5 + 7.5 = 12.5. Fractions outside
            // 0..1 extrapolate.
            return fraction * stop + (1.0f - fraction) * start
        }

        @JvmStatic
        fun step(stepSize: Int, range: nb.g_2): nb.e_2 {
            // Zero and negative step sizes are rejected before the sign is applied.
            if (stepSize <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $stepSize.")
            }
            // The step takes the direction of the range: when range.y is zero or negative it is
            // negated, so a step of 2 over a range with y = -1 becomes -2.
            val signedStep = if (range.y <= 0) -stepSize else stepSize
            return nb.e_2(range.w, range.x, signedStep)
        }

        @JvmStatic
        fun createIntRange(start: Int, end: Int): nb.g_2 {
            // end - 1 would wrap to Int.MAX_VALUE here, so nb.g_2.z is returned instead.
            if (end <= Int.MIN_VALUE) {
                return nb.g_2.z
            }
            // The end is exclusive, so createIntRange(0, 5) covers 0 to 4 with step 1.
            return nb.g_2(start, end + -1, 1)
        }

        // Copy of the array with a key and a value inserted at the index.
        @JvmStatic
        fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // The result is two longer than the input. key lands at index and value at index + 1,
            // so index must be within 0..array.size.
            val result = arrayOfNulls<Any>(array.size + 2)
            Va.k_2.W(0, index, 6, array, result)
            Va.k_2.U(index + 2, index, array.size, array, result)
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Copy of the array without the key and the value at the index.
        @JvmStatic
        fun removeEntryAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
            // An array shorter than two makes this size negative, and arrayOfNulls then throws.
            val result = arrayOfNulls<Any>(array.size - 2)
            Va.k_2.W(0, index, 6, array, result)
            Va.k_2.U(index, index + 2, array.size, array, result)
            return result
        }

        // Copy of the array without the element at the index.
        @JvmStatic
        fun removeCellAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
            // An empty array makes this size -1, and arrayOfNulls then throws.
            val result = arrayOfNulls<Any>(array.size - 1)
            Va.k_2.W(0, index, 6, array, result)
            Va.k_2.U(index, index + 1, array.size, array, result)
            return result
        }

        @JvmStatic
        fun coerceAtLeastFloat(value: Float, minimum: Float): Float {
            return if (value < minimum) minimum else value
        }

        @JvmStatic
        fun coerceAtLeastLong(value: Long, minimum: Long): Long {
            return if (value < minimum) minimum else value
        }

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
            // Equal bounds are allowed and return that bound. A NaN value fails both comparisons
            // and is returned unchanged.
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
        fun coerceInFloat(value: Float, minimum: Float, maximum: Float): Float {
            // As with doubles, a NaN value or a NaN bound passes these checks without throwing.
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
            // An empty range throws. Otherwise the value is clamped to w and x, and both are
            // inclusive.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            var result = value
            val first = range.w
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
            // A null host gives an empty string, not the bare prefix.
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
                @Suppress("UNCHECKED_CAST")
                contents = fileSystem.f(dir) as List<Fb.D_2>
            } catch (unused: FileNotFoundException) {
                return
            }
            var firstException: IOException? = null
            // A failing child does not stop the loop. Later children are still tried, and only the
            // first IOException is kept.
            for (child in contents) {
                try {
                    // A directory's own children are handled before c is called on it.
                    if (fileSystem.g(child).c) {
                        deleteRecursively(fileSystem, child)
                    }
                    fileSystem.c(child)
                } catch (e: IOException) {
                    if (firstException == null) {
                        firstException = e
                    }
                }
            }
            // Exceptions after the first one are dropped, and dir itself is never passed to c.
            if (firstException != null) {
                throw firstException
            }
        }

        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean {
            return first == second
        }
    }

    abstract fun onError(error: Throwable)
}
