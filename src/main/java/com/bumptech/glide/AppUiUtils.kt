/*
 * Gathers standalone helpers that the file annotations place in a JVM multifile facade named c.
 * They read theme attributes, freeze lists and maps, check index ranges, size scrollbars, locate
 * an emoji font provider, tag log output and host two screens. D is the base lookup that E and F
 * build on. y builds the tag that r and s log under. n, o and p take the same list inputs and give
 * the scrollbar extent, offset and range. e and h each wrap one screen in a Compose restart group.
 */
@file:JvmName("c")
@file:JvmMultifileClass

package com.bumptech.glide

import android.content.Context
import androidx.compose.runtime.Composer as UiComposer
import androidx.navigation.NavHostController as AppNavController
import app.common.util.ComposableLambdas
import app.common.util.block
import app.feed.HomeTabViewModel as PlaceViewModel
import app.home2.PlaceContent
import app.home3.TrackContent
import app.home3.TrackRowClickListener as TrackViewModel
import app.screen.ScreenScaffolds
import app.screens.RestartScreenLambda as ScreenRestart
import app.state.SystemBarsController
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.ContextCompat
import androidx.core.provider.FontRequest
import androidx.core.util.Preconditions
import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper
import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import cz.ixderen.argame.ui.content.ar.ArDebugLayout
import navigation.TrackedEntry
import java.util.Collections

/*
 * Helpers for UI code: flash checks, theme values, list utilities and layout wrappers.
 */

fun LinkedHashMap<*, *>.B(predicate: (String) -> Boolean): ArrayList<Any?> {
    // The first pass keeps only entries whose value is a non-null TrackedEntry that is neither
    // consumed nor dismissed. Values must be TrackedEntry or null and keys must be Strings, or the
    // casts throw. The LinkedHashMap keeps the receiver's order.
    val map1 = LinkedHashMap<Any?, Any?>()
    for (entry in this.entries) {
        val value = entry.value as TrackedEntry?
        if (value != null && !value.isConsumed && !value.isDismissed) {
            map1[entry.key] = entry.value
        }
    }
    // The second pass keeps the surviving keys that match the predicate, in their original order.
    // An empty map or an all-rejecting predicate gives an empty list.
    val iterable: Iterable<Any?> = map1.keys
    val list = ArrayList<Any?>()
    for (key in iterable) {
        if (predicate.invoke(key as String)) {
            list.add(key)
        }
    }
    return list
}

fun D(context: Context, attrResId: Int): TypedValue? {
    val typedValue = TypedValue()
    // The final true argument follows references, so an attribute that points at another resource
    // resolves to its final value. An unset attribute returns null.
    if (context.theme.resolveAttribute(attrResId, typedValue, true)) {
        return typedValue
    }
    return null
}

fun E(context: Context, attrRes: Int, defaultValue: Boolean): Boolean {
    var result = defaultValue
    val typedValue = D(context, attrRes)
    // Type 18 is TypedValue.TYPE_INT_BOOLEAN. An attribute of any other type, or one that is
    // missing, keeps defaultValue.
    if (typedValue != null && typedValue.type == 18) {
        result = typedValue.data != 0
    }
    return result
}

fun F(context: Context, resId: Int, caller: String): TypedValue {
    val typedValue = D(context, resId)
    if (typedValue == null) {
        // The message names the calling component and the attribute's resource name, so the
        // missing theme entry is easy to find.
        val message = String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            caller, context.resources.getResourceName(resId)
        )
        throw IllegalArgumentException(message)
    }
    return typedValue
}

/**
 * The list is a read-only snapshot, so later changes to arrayList do not show through. A size of 0
 * gives the shared empty list and a size of 1 gives a singleton. Larger sizes get an unmodifiable
 * copy.
 */
fun G(arrayList: ArrayList<*>): List<*> {
    val size = arrayList.size
    return if (size != 0) {
        if (size != 1) Collections.unmodifiableList(ArrayList(arrayList))
        else Collections.singletonList(arrayList.single())
    } else {
        emptyList<Any?>()
    }
}

/**
 * This follows the same size cases as G. The copy goes into a LinkedHashMap, so iteration keeps
 * the source map's order.
 */
fun H(map: Map<*, *>): Map<*, *> {
    val size = map.size
    val result: Map<*, *>
    if (size != 0) {
        if (size != 1) {
            result = Collections.unmodifiableMap(LinkedHashMap(map))
        } else {
            val entry = map.entries.first()
            result = Collections.singletonMap(entry.key, entry.value)
        }
    } else {
        result = emptyMap<Any?, Any?>()
    }
    return result
}

/**
 * Both bounds must be zero or more before packing. For example, start 2 and end 5 pack into
 * 0x0000000200000005, which is 8589934597.
 */
fun g(start: Int, end: Int): Long {
    if (start < 0) {
        val message = "start cannot be negative. [start: $start, end: $end]"
        throw IllegalArgumentException(message.toString())
    }
    if (end < 0) {
        val message = "end cannot be negative. [start: $start, end: $end]"
        throw IllegalArgumentException(message.toString())
    }
    // start goes into the high 32 bits, end into the low 32 bits
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

/**
 * The accepted range is 0 to size-1, which suits reading an existing element.
 */
fun j(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * This check also accepts index equal to size, the position for appending.
 */
fun k(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * A valid range needs 0 ≤ fromIndex ≤ toIndex ≤ size. Bounds outside the list throw
 * IndexOutOfBounds, and reversed bounds throw IllegalArgument.
 */
fun l(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException(
            "fromIndex: $fromIndex, toIndex: $toIndex, size: $size"
        )
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Resolves a colour resource through the layout's own context.
 */
fun m(layout: ArDebugLayout, dp: Int): Int {
    val context = layout.context
    return ContextCompat.getColor(context, dp)
}

/**
 * The result is the scrollbar extent. When any input is empty or missing, it is 0.
 */
fun n(
    state: RecyclerView.State,
    helper: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbar: Boolean
): Int {
    if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
        if (!smoothScrollbar) {
            // Without smooth scrolling, the extent is the number of visible items. For example,
            // positions 3 and 7 give 5.
            return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
        }
        // With smooth scrolling, the extent is the pixel span of the visible children, capped at
        // the helper's total space.
        val extent = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)
        return Math.min(helper.totalSpace, extent)
    }
    return 0
}

fun o(
    state: RecyclerView.State,
    helper: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbar: Boolean,
    reverseLayout: Boolean
): Int {
    // The result is the scrollbar offset, measured from the start of the data.
    if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
        val minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
        val maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild))
        val itemsBefore: Int
        if (reverseLayout) {
            // In a reversed layout, the offset counts items after the last visible one. For
            // example, with 20 items and maxPosition 7, that gives 12.
            itemsBefore = Math.max(0, state.itemCount - maxPosition - 1)
        } else {
            itemsBefore = Math.max(0, minPosition)
        }
        if (!smoothScrollbar) {
            return itemsBefore
        }
        // Items before the view are scaled by the average child size, then the part of the first
        // child hidden past the padding is added. For example, 3 items at 500px over 5 children is
        // 300. With padding 0 and start -40, the offset is 340.
        return Math.round(
            itemsBefore *
                (Math.abs(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)).toFloat() /
                    (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1)) +
                (helper.startAfterPadding - helper.getDecoratedStart(startChild))
        )
    }
    return 0
}

fun p(
    state: RecyclerView.State,
    helper: OrientationHelper,
    startChild: View?,
    endChild: View?,
    layoutManager: RecyclerView.LayoutManager,
    smoothScrollbar: Boolean
): Int {
    // The result is the scrollbar range, built on the same inputs as n and o.
    if (layoutManager.childCount != 0 && state.itemCount != 0 && startChild != null && endChild != null) {
        if (!smoothScrollbar) {
            return state.itemCount
        }
        // The range estimates total content length as the average visible child size times
        // itemCount. For example, 500px over 5 children with 20 items gives 2000.
        return ((helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild)).toFloat() /
            (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1) *
            state.itemCount).toInt()
    }
    return 0
}

fun q(context: Context): FontRequestEmojiCompatConfig? {
    // The signature reader is chosen by platform level, with a separate reader from API 28 up.
    val reader: DefaultEmojiCompatConfigHelper = if (Build.VERSION.SDK_INT >= 28) DefaultEmojiCompatConfigHelper_API28() else DefaultEmojiCompatConfigHelper()
    val packageManager = context.packageManager
    Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    val iterator: Iterator<ResolveInfo> = packageManager.queryIntentContentProviders(intent, 0).iterator()
    // first provider that belongs to a system app, or null
    var info: ProviderInfo? = null
    // The loop skips results without provider info. It stops at the first provider whose app has
    // ApplicationInfo.FLAG_SYSTEM set. If none qualifies, info ends up null.
    while (true) {
        if (!iterator.hasNext()) {
            info = null
            break
        }
        info = iterator.next().providerInfo
        if (info == null) {
            continue
        }
        val applicationInfo: ApplicationInfo? = info.applicationInfo
        if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
            break
        }
    }
    val fontRequest: FontRequest?
    if (info != null) {
        fontRequest = try {
            val authority = info.authority
            val packageName = info.packageName
            // NameNotFoundException is caught below. In that case it is logged and the method
            // returns null instead of a config.
            val signatures: Array<Signature> = reader.getSigningSignatures(packageManager, packageName)
            val list = ArrayList<ByteArray>()
            for (signature in signatures) {
                list.add(signature.toByteArray())
            }
            // All of the package's signatures go into one certificate set, which is the single
            // entry FontRequest receives.
            val certificates = Collections.singletonList<List<ByteArray>>(list)
            FontRequest(authority, packageName, "emojicompat-emoji-font", certificates)
        } catch (e1: PackageManager.NameNotFoundException) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e1)
            null
        }
    } else {
        fontRequest = null
    }
    return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
}

fun r(tag: String, message: String, argument: Any?) {
    // Formatting happens only when DEBUG (level 3) is loggable for the tag.
    val name = y(tag)
    if (Log.isLoggable(name, 3)) {
        Log.d(name, String.format(message, argument))
    }
}

fun s(tag: String, message: String, err: Exception?) {
    val name = y(tag)
    // ERROR (level 6) uses the same tag rules as r and passes err on unchanged.
    if (Log.isLoggable(name, 6)) {
        Log.e(name, message, err)
    }
}

fun t(spanSizeA: Int, spanSizeB: Int): Boolean {
    return spanSizeA == spanSizeB
}

/**
 * Returns Typeface-style flags: 0 neither, 1 bold, 2 italic, 3 both. Weights at or above
 * FontWeight.W600 count as bold, so that weight with a style matching 1 gives 3.
 */
fun w(fontStyle: Int, fontWeight: FontWeight): Int {
    val comparison = fontWeight.compareTo(FontWeight.W600)
    var result = 0
    val isBold = comparison >= 0
    // The style Int is wrapped as a FontStyle, so only the value equal to FontStyle.Italic counts
    // as italic.
    val isItalic = FontStyle(fontStyle) == FontStyle.Italic
    if (isItalic && isBold) {
        result = 3
    } else if (isBold) {
        result = 1
    } else if (isItalic) {
        result = 2
    }
    return result
}

fun View.x(id: Int): String {
    val string = context.getString(id)
    return string
}

fun y(suffix: String): String {
    // before API 26 log tags may not exceed 23 characters
    if (Build.VERSION.SDK_INT < 26) {
        val tag = "TRuntime." + suffix
        return if (tag.length > 23) tag.substring(0, 23) else tag
    }
    return "TRuntime." + suffix
}


fun e(
    navController: AppNavController,
    sharedVm: PlaceViewModel,
    systemUi: SystemBarsController,
    composer: UiComposer,
    changed: Int
) {
    // The restart group marks this screen so that Compose can recompose it alone.
    composer.startRestartGroup(1560331764)
    ScreenScaffolds.screen(
        sharedVm, navController,
        ComposableLambdas.create(composer, -1576635535, PlaceContent(sharedVm, navController)),
        false, systemUi, "place", composer, 197056, 8
    )
    // The scope is null when nothing in the group needs a restart. When it is present, its block
    // is rebuilt from the same arguments, so a recomposition re-runs this screen.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ScreenRestart(navController, sharedVm, systemUi, changed, 27)
    }
}

fun h(
    navController: AppNavController,
    sharedVm: TrackViewModel,
    systemUi: SystemBarsController,
    composer: UiComposer,
    changed: Int
) {
    // This mirrors e for the "track" screen, passing a TrackContent built from the same controller
    // and view model.
    composer.startRestartGroup(-110934812)
    ScreenScaffolds.screen(
        sharedVm, navController,
        ComposableLambdas.create(composer, -1788143715, TrackContent(navController, sharedVm)),
        false, systemUi, "track", composer, 197056, 8
    )
    val scope = composer.endRestartGroup()
    // The restart block is built the same way as in e, with 29 in place of 27.
    if (scope != null) {
        scope.block = ScreenRestart(navController, sharedVm, systemUi, changed, 29)
    }
}
