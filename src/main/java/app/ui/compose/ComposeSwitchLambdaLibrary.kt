/*
 * Routes a three-argument call, by caseId, to one of four bodies, returning Unit, a MeasureResult
 * or a Modifier depending on the case. Case 16 resolves the style and typeface, keeps an
 * OffsetValue in the composition, and returns a layout modifier backed by a new instance of this
 * class with caseId 15 over that value. Case 15 then runs at measure time and raises the minimum
 * constraints to the stored minSize. Case 10 places the picker. Any other caseId builds a modifier
 * from a ThemeHolderState and a remembered IntSize.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.quest.DescriptionLambda
import app.ui.OffsetAnimator

/**
 * The cases of ComposeSwitchLambda left out of the build (see README), moved here: case 10 draws
 * material3's time-picker clock on its internal AnalogTimePickerState (OffsetAnimator); cases 15
 * and 16 are foundation's internal textFieldMinSize (OffsetValue is its package-private
 * TextFieldSize, OffsetHelper.computeMinSize its private computeMinSize); the last is foundation's
 * textFieldMagnifier on its internal TextFieldSelectionManager (ThemeHolderState).
 */
class ComposeSwitchLambdaLibrary(
    private val captured: Any?,
    private val caseId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val unit = Unit
        when (caseId) {
            10 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val combined =
                    if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                val skipGuard = (combined and 0x5b) == 18 && composer.skipping
                if (!skipGuard) {
                    val modifier =
                        with(scope) { Modifier.align(Alignment.CenterHorizontally) }
                    val info = captured as OffsetAnimator
                    // For this case captured must be an OffsetAnimator. The null and the zeros go
                    // to picker as they stand.
                    SwitchBoxLayout.picker(
                        info,
                        modifier,
                        null,
                        0,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            15 -> {
                val navController = p1 as MeasureScope
                val navHelper = p2 as Measurable
                val size = p3 as Constraints
                // The result is not used.
                Modifier.defaultMinSize()
                // minSize is read on each measure, so a change made by case 16 to the shared
                // OffsetValue applies on the next measure.
                val offsetData = captured as OffsetValue
                val offset = offsetData.minSize
                // Width sits in the high 32 bits of minSize and height in the low 32. Each is
                // clamped into the incoming range before it replaces the minimum, so the copied
                // constraints stay within the old bounds. For example, a width of 100 with an
                // incoming range of 0 to 80 gives minWidth 80.
                val constraints =
                    navHelper.measure(
                        size.copy(
                            minWidth = (offset shr 32).toInt().coerceIn(size.minWidth, size.maxWidth),
                            minHeight = (offset and 0xFFFFFFFFL).toInt().coerceIn(size.minHeight, size.maxHeight)
                        )
                    )
                val w = constraints.width
                val x = constraints.height
                // The measured size becomes the layout's own, with no alignment lines, and
                // LambdaDispatcher gets the placeable with 15.
                val result = navController.layout(w, x, emptyMap(), LambdaDispatcher(constraints, 15))
                return result
            }

            16 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The locals are read in this order: density holds the Density, layoutDir holds
                // the FontFamilyResolver, and arrangement holds the LayoutDirection.
                composer.startReplaceableGroup(1582736677)
                val density = composer.consume(LocalDensity)
                val layoutDir = composer.consume(LocalFontFamilyResolver)
                val arrangement = composer.consume(LocalLayoutDirection)
                composer.startReplaceableGroup(511388516)
                val requestValue = captured as TextStyle
                // resolveDefaults runs again when the style or the layout direction changed, or
                // when nothing is stored yet. Both changed calls run because or does not
                // short-circuit.
                val isChanged = composer.changed(requestValue) or composer.changed(arrangement)
                val rememberedValue = composer.rememberedValue()
                val shouldCreate = if (isChanged) true else rememberedValue === Composer.Empty
                val state: TextStyle
                if (shouldCreate) {
                    val newValue =
                        resolveDefaults(requestValue, arrangement)
                    composer.updateRememberedValue(newValue)
                    state = newValue
                } else {
                    state = rememberedValue as TextStyle
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(511388516)
                // The typeface State is resolved again when the resolver or the resolved style
                // changed. The local names are shifted: fontStyle holds the family, fontSynthesis
                // the weight (default Normal), weightInt the style (default Normal), and styleSize
                // the synthesis (default All).
                val isChanged2 = composer.changed(layoutDir) or composer.changed(state)
                val rememberedValue2 = composer.rememberedValue()
                val shouldCompute = if (isChanged2) true else rememberedValue2 === Composer.Empty
                val holder: State<Any>
                if (shouldCompute) {
                    val fontStyle = state.fontFamily
                    val fontSynthesis = state.fontWeight ?: FontWeight.Normal
                    val fontWeight = state.fontStyle
                    val weightInt = fontWeight ?: FontStyle.Normal
                    val fontStyleSize = state.fontSynthesis
                    val styleSize = fontStyleSize ?: FontSynthesis.All
                    val value =
                        layoutDir.resolve(
                            fontStyle,
                            fontSynthesis,
                            weightInt,
                            styleSize
                        )
                    composer.updateRememberedValue(value)
                    holder = value
                } else {
                    @Suppress("UNCHECKED_CAST")
                    holder = rememberedValue2 as State<Any>
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-492369756)
                val rememberedValue3 = composer.rememberedValue()
                val realValue: OffsetValue
                // The OffsetValue is created once, with the unresolved requestValue as its style
                // and a minSize computed from it.
                if (rememberedValue3 === Composer.Empty) {
                    val typefaceValue = holder.value
                    val data =
                        OffsetValue()
                    data.layoutDirection = arrangement
                    data.density = density
                    data.fontFamilyResolver = layoutDir
                    data.style = requestValue
                    data.typeface = typefaceValue
                    data.minSize = OffsetHelper.computeMinSize(requestValue, density, layoutDir)
                    val value = data
                    composer.updateRememberedValue(value)
                    realValue = value
                } else {
                    realValue = rememberedValue3 as OffsetValue
                }
                composer.endReplaceableGroup()
                val typefaceValue = holder.value
                // If any of the five inputs differs from what realValue holds, all five are
                // replaced and minSize is recomputed from the resolved state. On the first
                // composition, if resolveDefaults returned a style different from requestValue,
                // this block runs right after creation.
                if (arrangement != realValue.layoutDirection || density != realValue.density || layoutDir != realValue.fontFamilyResolver || state != realValue.style || typefaceValue != realValue.typeface) {
                    realValue.layoutDirection = arrangement
                    realValue.density = density
                    realValue.fontFamilyResolver = layoutDir
                    realValue.style = state
                    realValue.typeface = typefaceValue
                    realValue.minSize = OffsetHelper.computeMinSize(state, density, layoutDir)
                }
                // A new case-15 instance is made on each composition but shares realValue, so the
                // updates above are seen when it measures.
                @Suppress("UNCHECKED_CAST")
                val layoutModifier =
                    Modifier.layout(
                        ComposeSwitchLambdaLibrary(realValue, 15) as MeasureScope.(Measurable, Constraints) -> MeasureResult
                    )
                composer.endReplaceableGroup()
                return layoutModifier
            }

            else -> {
                // captured must be a ThemeHolderState. The IntSize state starts at Zero and is
                // shared by DescriptionLambda and DensityCallback.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(1980580247)
                val density = composer.consume(LocalDensity)
                composer.startReplaceableGroup(-492369756)
                val rememberedValue = composer.rememberedValue()
                val holder: MutableState<IntSize>
                if (rememberedValue === Composer.Empty) {
                    val state = mutableStateOf(
                        IntSize.Zero,
                        structuralEqualityPolicy()
                    )
                    composer.updateRememberedValue(state)
                    holder = state
                } else {
                    @Suppress("UNCHECKED_CAST")
                    holder = rememberedValue as MutableState<IntSize>
                }
                composer.endReplaceableGroup()
                val description = DescriptionLambda(
                    captured as ThemeHolderState,
                    14,
                    holder
                )
                composer.startReplaceableGroup(-753410549)
                // The DensityCallback is rebuilt when changed reports that holder or density
                // differs, or when the slot holds Empty.
                val isChanged = composer.changed(holder) or composer.changed(density)
                val rememberedValue2 = composer.rememberedValue()
                val shouldCreate = if (isChanged) true else rememberedValue2 === Composer.Empty
                val onSizeChanged: Function1<*, *>
                if (shouldCreate) {
                    val callback = DensityCallback(density, holder, 6)
                    composer.updateRememberedValue(callback)
                    onSizeChanged = callback
                } else {
                    onSizeChanged = rememberedValue2 as Function1<*, *>
                }
                composer.endReplaceableGroup()
                ThemeHolderDefaults.animationSpec
                // The returned modifier is the one built by SurfaceDefaults.attach from p1 and a
                // RippleEndCallback over description and onSizeChanged.
                val result =
                    SurfaceDefaults.attach(
                        modifier,
                        RippleEndCallback(description, 22, onSizeChanged)
                    )
                composer.endReplaceableGroup()
                return result
            }
        }
    }
}
