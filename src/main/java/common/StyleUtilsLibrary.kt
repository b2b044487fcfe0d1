/*
 * Gathers small helpers around map style layers, style expressions and an editor's keyed
 * configuration. The describe functions write an error line for a layer and return its id.
 * mergeSchemes and mergeEntry combine two SessionKey configurations into a MergedSchemes. The
 * remaining helpers read or register through EditorState.config(), or read typed options of a
 * ComposeContext with a fallback. No helper keeps state of its own; each works only on the objects
 * passed in.
 */
package common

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
import app.functional.CombinedElement
import app.functional.ModifierCompanion
import selection.Selector
import state.StateValue

/*
 * The members of common/StyleUtils.kt that can't compile, moved here (see README): copies of the
 * Maps SDK's style internals (layer property errors, expressions, observers; the SDK is not
 * served, and its stand-in holds only the public API the app calls) and of CameraX's config
 * classes (camera-core is not served).
 */

fun describeLineLayer(
    layer: LineLayer,
    builder: StringBuilder,
    prefix: String,
    ex: RuntimeException,
    suffix: String,
): String {
    // Writes the layer id, prefix, exception message and suffix into the caller's builder in that
    // order, so the caller supplies any separators; a null message is appended as "null". The id
    // comes back unchanged.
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
    // Same steps as describeLineLayer, only for a location indicator layer.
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
    // Same steps as describeLineLayer, only for a raster layer.
    builder.append(layer.layerId)
    builder.append(prefix)
    builder.append(ex.message)
    builder.append(suffix)
    return layer.layerId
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


fun mergeSchemes(
    a: SessionKey?,
    b: SessionKey?,
): MergedSchemes {
    // With both sides null there is nothing to merge, so the EMPTY value is returned instead of a
    // new one.
    if (a == null && b == null) {
        return MergedSchemes.EMPTY
    }
    // b is copied first as the base, so each key of a written afterwards replaces b's entry; when
    // only b is given, the result is just a copy of b.
    val params = if (b != null) {
        ViewModelHandle.copyOf(b)
    } else {
        ViewModelHandle.empty()
    }
    if (a != null) {
        // Each key of a goes through mergeEntry, which alone decides how a's value combines with
        // b's.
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
    // For the selector key neither side simply wins: with a's selector (null, S, mode 0) and b's
    // (F, T, mode 2) the result is (F, S, 2). Each field comes from a unless it is null or, for
    // the mode, zero, and the priority always comes from a.
    if (key == SelectorKeys.SELECTOR) {
        val d = a.retrieveOrDefault(key, null) as Selector?
        val d2 = b?.retrieveOrDefault(key, null) as Selector?
        val e0 = a.priorityOf(key)
        if (d != null && d2 != null) {
            val first = d.first ?: d2.first
            val second = d.second ?: d2.second
            val i = if (d.mode != 0) d.mode else d2.mode
            val e = Selector(first, second, i)
            params.put(key, e0, e)
        } else {
            // If either selector is missing the other is stored as it is, and null is stored when
            // both are missing.
            params.put(key, e0, d ?: d2)
        }
    } else {
        // Any other key takes a's value and priority outright.
        params.put(key, a.priorityOf(key), a.retrieve(key))
    }
}


/**
 * These wrappers all go through state.config(), so they act on whatever configuration it returns
 * at the time of the call.
 */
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


fun getMapLayer(context: ComposeContext): MapLayer? = context.option(ComposeContext.MAP_LAYER) as MapLayer?


fun getStateFromContext(context: ComposeContext): StateValue {
    // Falls back to StateValue.DEFAULT when the option is absent; a stored value of another type
    // throws ClassCastException at the cast.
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
    // An absent option reads as 0, and the two flag readers below read an absent option as false;
    // the cast needs the stored value to be of the expected type.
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
    // The block must add everything to the builder while it runs, because build() is called as
    // soon as it returns.
    block.invoke(builder)
    return builder.build()
}


fun toVisibility(
    portalState: String,
    oldChar: Char,
    newChar: Char,
    missingError: String,
): Visibility {
    // Every oldChar becomes newChar, then the result must equal a Visibility constant's name
    // exactly, case included, or valueOf throws IllegalArgumentException.
    val name = portalState.replace(oldChar, newChar)
    return Visibility.valueOf(name)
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
    // Same steps as describeLineLayer, only for a fill extrusion layer.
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
    // Same steps as describeLineLayer, only for a fill layer.
    builder.append(layer.layerId)
    builder.append(prefix)
    builder.append(ex.message)
    builder.append(suffix)
    return layer.layerId
}
