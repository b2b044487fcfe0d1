package common

import android.hardware.camera2.CaptureResult
import callbacks.BuilderBlock
import com.mapbox.maps.ObservableInterface
import com.mapbox.maps.Observer
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.LocationIndicatorLayer
import com.mapbox.maps.extension.style.layers.generated.RasterLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import app.factory.ListFactory
import app.factory.ListenerChain
import focus.FocusStateHelper
import app.functional.CombinedElement
import app.functional.Modifier
import app.functional.ModifierCompanion
import query.ResourceBase
import runtime.Initializer
import selection.Selector
import state.StateValue
import validation.IntChecks

fun describeLineLayer(
    layer: LineLayer,
    builder: StringBuilder,
    prefix: String,
    ex: RuntimeException,
    suffix: String,
): String {
    // Writes id, prefix, message, suffix in that order; a null message appears as "null". The
    // return value is the layer id, not the built text. The other describe functions follow the
    // same layout.
    builder.append(layer.layerId)
    builder.append(prefix)
    builder.append(ex.message)
    builder.append(suffix)
    return layer.layerId
}

fun describeLocationIndicatorLayer(
    layer: LocationIndicatorLayer,
    builder: StringBuilder,
    prefix: String,
    ex: RuntimeException,
    suffix: String,
): String {
    builder.append(layer.layerId)
    builder.append(prefix)
    builder.append(ex.message)
    builder.append(suffix)
    return layer.layerId
}

fun describeRasterLayer(
    layer: RasterLayer,
    builder: StringBuilder,
    prefix: String,
    ex: RuntimeException,
    suffix: String,
): String {
    builder.append(layer.layerId)
    builder.append(prefix)
    builder.append(ex.message)
    builder.append(suffix)
    return layer.layerId
}

fun concat(
    prefix: String,
    suffix: String,
): String = prefix + suffix

fun concatThree(
    prefix: String,
    middle: String,
    suffix: String,
): String = prefix + middle + suffix

fun appendIndexed(
    index: Int,
    prefix: String,
    value: Int,
    middle: String,
    suffix: String,
): StringBuilder {
    // Example: appendIndexed(2, "item[", 5, "]=", ";") yields "item[2]=5;". The builder is
    // returned unfinished so more text can follow.
    return StringBuilder(prefix)
        .append(index)
        .append(middle)
        .append(value)
        .append(suffix)
}

fun wrapObserved(
    observable: ObservableInterface,
    event: String,
    observer: Observer,
    missingError: String,
    missingDefault: String,
): List<*> {
    return ListFactory.singletonOf(missingDefault)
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

fun mergeSchemes(
    a: SessionKey?,
    b: SessionKey?,
): MergedSchemes {
    // Both null gives the shared EMPTY. Otherwise b is copied as the base and a's keys are written
    // over it, so a wins on shared keys; with a null the result is just a copy of b.
    if (a == null && b == null) {
        return MergedSchemes.EMPTY
    }
    val params = if (b != null) {
        ViewModelHandle.copyOf(b)
    } else {
        ViewModelHandle.empty()
    }
    if (a != null) {
        for (key in a.keys()) {
            mergeEntry(params, b, a, key)
        }
    }
    return MergedSchemes.create(params)
}

// Values from a win; for the selector key both selectors are merged field by field.
fun mergeEntry(
    params: ViewModelHandle,
    b: SessionKey?,
    a: SessionKey,
    key: ModifierNode,
) {
    // Priority is always taken from a.
    if (key == SelectorKeys.SELECTOR) {
        val d = a.retrieveOrDefault(key, null) as Selector?
        val d2 = b!!.retrieveOrDefault(key, null) as Selector?
        val e0 = a.priorityOf(key)
        if (d != null && d2 != null) {
            // Each part comes from a unless a's is null (for mode, unless it is 0). Example: a =
            // (null, X, 0), b = (Y, Z, 3) gives (Y, X, 3).
            val first = d.first ?: d2.first
            val second = d.second ?: d2.second
            val i = if (d.mode != 0) d.mode else d2.mode
            val e = Selector(first, second, i)
            params.put(key, e0, e)
        } else {
            // With only one selector present it is stored unchanged; with neither, null is stored.
            params.put(key, e0, d ?: d2)
        }
    } else {
        params.put(key, a.priorityOf(key), a.retrieve(key))
    }
}

/**
 * Only codes 1 to 9 are valid; any other value throws NullPointerException.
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

fun hasProperty(
    state: EditorState,
    key: ModifierNode,
): Boolean = state.config().contains(key)

fun addListener(
    state: EditorState,
    listener: ListenerChain,
) {
    state.config().register(listener)
}

// Calls itself and never returns normally.
fun captureResult(): CaptureResult = captureResult()

fun getMapLayer(context: ComposeContext): MapLayer? = context.option(ComposeContext.MAP_LAYER) as MapLayer?

fun getStateFromContext(context: ComposeContext): StateValue {
    // Returns StateValue.DEFAULT when the context has no state option.
    return context.optionOrDefault(StateKeys.STATE, StateValue.DEFAULT) as StateValue
}

fun getStyleValue(
    state: EditorState,
    key: ModifierNode,
): Priority = state.config().priorityOf(key)

fun getFeatureSet(
    state: EditorState,
    key: ModifierNode,
): Set<*> = state.config().prioritiesOf(key)

fun getIntOption(context: ComposeContext): Int {
    // An absent option reads as 0; the two flag readers below read absence as false.
    return context.optionOrDefault(ComposeContext.INT_OPTION, 0) as Int
}

fun getBooleanFlag(context: ComposeContext): Boolean {
    return context.optionOrDefault(ComposeContext.BOOLEAN_FLAG, false) as Boolean
}

fun isEnabledOption(context: ComposeContext): Boolean {
    return context.optionOrDefault(ComposeContext.ENABLED_OPTION, false) as Boolean
}

fun getAllKeys(state: EditorState): Set<*> = state.config().keys()

fun getRawValue(
    state: EditorState,
    key: ModifierNode,
): Any? = state.config().retrieve(key)

fun putValue(
    state: EditorState,
    key: ModifierNode,
    value: Any?,
): Any? = state.config().retrieveOrDefault(key, value)

fun putEntry(
    state: EditorState,
    key: ModifierNode,
    entry: Priority,
): Any? = state.config().retrieveWithPriority(key, entry)

fun combineFilters(
    outer: Modifier,
    inner: Modifier,
): Modifier = if (inner !== ModifierCompanion.INSTANCE) CombinedElement(outer, inner) else outer

fun dimensionPx(resId: Int): Int {
    val instance = ResourceBase.INSTANCE
    // Runs before baseId is read; the result is toIndex(resId) offset by that base.
    Initializer.ensureInitialized()
    val baseResId = ResourceBase.baseId
    return FocusStateHelper.toIndex(resId) + baseResId
}

/**
 * Valid codes are 1 to 4, returned unchanged; anything else throws NullPointerException.
 * isFirstTwo and isOddCode accept the same range.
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

fun isFirstTwo(index: Int): Boolean {
    return when (index) {
        // Codes 1 and 2 give true.
        1 -> true
        2 -> true
        3 -> false
        4 -> false
        else -> throw NullPointerException()
    }
}

fun isOddCode(index: Int): Boolean {
    return when (index) {
        // Codes 1 and 3 give true.
        1 -> true
        2 -> false
        3 -> true
        4 -> false
        else -> throw NullPointerException()
    }
}

fun newExpressionBuilder(
    expressions: Array<Expression>,
    constructor: String,
    missingError: String,
): Expression.ExpressionBuilder {
    return Expression.ExpressionBuilder(missingError)
}

fun buildExpression(
    constructor: String,
    missingError: String,
    block: BuilderBlock,
): Expression {
    val builder: Expression.Builder = Expression.ExpressionBuilder(missingError)
    // The block fills the builder before build, so everything it adds is in the result; only
    // missingError reaches the builder.
    block.invoke(builder)
    return builder.build()
}

fun toVisibility(
    portalState: String,
    oldChar: Char,
    newChar: Char,
    missingError: String,
): Visibility {
    // Every oldChar is replaced before lookup; valueOf is case-sensitive and throws
    // IllegalArgumentException when no constant has exactly that name.
    val name = portalState.replace(oldChar, newChar)
    return Visibility.valueOf(name)
}

fun formatIndexed(
    index: Int,
    prefix: String,
    value: Int,
    middle: String,
    suffix: String,
): String {
    // Same text as appendIndexed, returned as a String.
    return StringBuilder(prefix)
        .append(index)
        .append(middle)
        .append(value)
        .append(suffix)
        .toString()
}

fun describeCircleLayer(
    layer: CircleLayer,
    builder: StringBuilder,
    prefix: String,
    ex: RuntimeException,
    suffix: String,
): String {
    builder.append(layer.layerId)
    builder.append(prefix)
    builder.append(ex.message)
    builder.append(suffix)
    return layer.layerId
}

fun describeFillExtrusionLayer(
    layer: FillExtrusionLayer,
    builder: StringBuilder,
    prefix: String,
    ex: RuntimeException,
    suffix: String,
): String {
    builder.append(layer.layerId)
    builder.append(prefix)
    builder.append(ex.message)
    builder.append(suffix)
    return layer.layerId
}

fun describeFillLayer(
    layer: FillLayer,
    builder: StringBuilder,
    prefix: String,
    ex: RuntimeException,
    suffix: String,
): String {
    builder.append(layer.layerId)
    builder.append(prefix)
    builder.append(ex.message)
    builder.append(suffix)
    return layer.layerId
}
