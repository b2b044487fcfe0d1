/*
 * Standalone helpers for building strings, running int checks, mapping small integer codes,
 * offsetting resource ids and chaining modifiers. The helpers share no state, and each one works
 * only from its arguments and the objects it calls.
 */
package common

import android.hardware.camera2.CaptureResult
import app.factory.ListFactory
import app.factory.ListenerChain
import app.functional.Modifier
import app.functional.CombinedElement
import app.functional.ModifierCompanion
import app.functional.INSTANCE
import focus.FocusStateHelper
import query.ResourceBase
import runtime.Initializer
import validation.IntChecks

fun concat(
    prefix: String,
    suffix: String,
): String = prefix + suffix

fun concatThree(
    prefix: String,
    middle: String,
    suffix: String,
): String = prefix + middle + suffix

/**
 * Writes prefix, index, middle, value, suffix in that order and returns the builder, so the caller
 * can keep appending. Example: 2, "a[", 7, "]=", ";" gives "a[2]=7;".
 */
fun appendIndexed(
    index: Int,
    prefix: String,
    value: Int,
    middle: String,
    suffix: String,
): StringBuilder {
    return StringBuilder(prefix)
        .append(index)
        .append(middle)
        .append(value)
        .append(suffix)
}

fun checkInts(
    v1: Int,
    v2: Int,
    v3: Int,
    v4: Int,
    v5: Int,
) {
    IntChecks.check(v1)
    IntChecks.check(v2)
    IntChecks.check(v3)
    IntChecks.check(v4)
    IntChecks.check(v5)
}

fun appendFour(
    builder: StringBuilder,
    v1: String,
    v2: String,
    v3: String,
    v4: String,
) {
    builder.append(v1)
    builder.append(v2)
    builder.append(v3)
    builder.append(v4)
}

/**
 * Codes 1 to 9 map to names. Any other code, including 0, throws NullPointerException.
 */
fun alignmentName(alignment: Int): String {
    return when (alignment) {
        1 -> "NONE"
        2 -> "LEFT"
        3 -> "TOP"
        4 -> "RIGHT"
        5 -> "BOTTOM"
        6 -> "BASELINE"
        7 -> "CENTER"
        8 -> "CENTER_X"
        9 -> "CENTER_Y"
        else -> throw NullPointerException()
    }
}

// Calls itself and never returns normally.
fun captureResult(): CaptureResult = captureResult()

/**
 * Initializer.ensureInitialized is called before ResourceBase.baseId is read. The result is
 * toIndex(resId) plus that base.
 */
fun dimensionPx(resId: Int): Int {
    val instance = ResourceBase.INSTANCE
    Initializer.ensureInitialized()
    val baseResId = ResourceBase.baseId
    return FocusStateHelper.toIndex(resId) + baseResId
}

/**
 * Returns 1 to 4 unchanged and throws NullPointerException for anything else, so it serves as a
 * range check.
 */
fun normalizeIndex4(index: Int): Int {
    return when (index) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        else -> throw NullPointerException()
    }
}

/**
 * True for codes 1 and 2 and false for 3 and 4. Out-of-range codes throw NullPointerException, as
 * in normalizeIndex4.
 */
fun isFirstTwo(index: Int): Boolean {
    return when (index) {
        1 -> true
        2 -> true
        3 -> false
        4 -> false
        else -> throw NullPointerException()
    }
}

/**
 * True for 1 and 3 and false for 2 and 4. Any other code throws NullPointerException.
 */
fun isOddCode(index: Int): Boolean {
    return when (index) {
        1 -> true
        2 -> false
        3 -> true
        4 -> false
        else -> throw NullPointerException()
    }
}

/**
 * The same sequence as appendIndexed, but it returns the finished String instead of the builder.
 */
fun formatIndexed(
    index: Int,
    prefix: String,
    value: Int,
    middle: String,
    suffix: String,
): String {
    return StringBuilder(prefix)
        .append(index)
        .append(middle)
        .append(value)
        .append(suffix)
        .toString()
}

/**
 * The check is by identity. When inner is exactly ModifierCompanion.INSTANCE, outer is returned as
 * is. Otherwise a CombinedElement holds both, with outer first.
 */
fun combineFilters(
    outer: Modifier,
    inner: Modifier,
): Modifier = if (inner !== ModifierCompanion.INSTANCE) CombinedElement(outer, inner) else outer
