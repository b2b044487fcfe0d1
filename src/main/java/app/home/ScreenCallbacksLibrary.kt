/*
 * Acts as one lambda of a single argument whose behaviour is chosen by `kind`, covering several
 * placement, scrolling and drawing steps of layout nodes. Three untyped slots, `target`, `source`
 * and `holder`, hold the captured values, and each kind casts them to different types. Kinds 1 to
 * 6 take a `PlaceScope` and place measured nodes in it. Kind 7 takes an index and launches a
 * scroll to it. Kind 9 takes a `DrawArea` and paints a text field's selection and text. The
 * general constructor accepts any kind, while the two typed constructors fix kinds 6 and 7 and
 * fill the slots in the order their branches read them.
 */
package app.home

import androidx.navigation.NavHostController
import checks.IntChecks
import composition.MutableValue
import cz.ixderen.arthur.data.model.local.HomeFilters
import drawscope.DrawArea
import drawscope.SolidFill
import geom.Offsets
import kotlin.jvm.internal.Lambda
import layoutnodes.ChildPlacer
import layoutnodes.InsetsNode
import layoutnodes.MeasuredChildren
import layoutnodes.OffsetElementNode
import layoutnodes.OffsetLambdaNode
import layoutnodes.OffsetNode
import lazyitems.ItemsReference
import lazyitems.MeasuredItem
import lazylist.ItemsInfo
import lazylist.ListScrollState
import lazylist.ScrollToIndexBlock
import measure.MeasureContext
import measure.MeasuredNode
import measure.PlaceScope
import messages.MessageBuilders
import paint.ColorValues
import paint.Paths
import paint.ShapePath
import paint.TextShadow
import paragraphutil.RangeWalker
import properties.ValueReference
import richtext.Paragraphs
import richtext.StyledText
import richtext.TextRanges
import tasks.TaskLauncher
import taskscopes.BoundScope
import textfield.FieldState
import textinput.FieldValue
import textinput.OffsetMapper
import textstyle.Decoration
import textstyle.UnspecifiedForeground
import textutil.RangeMessages
import uiutil.UiFunctions
import units.PackedOffset
import units.PixelDensity
import widgets.PathRangeLambda

/**
 * The kinds of ScreenCallbacks but 0 (the filters' save), 8 and the last (the text field's value and
 * edits), which are built, moved here (see README): second copies of foundation's own lambdas, which
 * the library creates itself, on its internal nodes and states. Matched by captured types and their
 * order, constants and called members:
 * - 1, 2 and 4: foundation-layout's OffsetNode$measure$1, OffsetPxNode$measure$1 and
 *   PaddingValuesModifier$measure$2 (javap of foundation-layout 1.7.6).
 * - 3: PaddingNode$measure$1 (javap of foundation-layout 1.7.6: this$0 the file-private PaddingNode,
 *   $placeable, $this_measure; rtlAware picks placeRelative over place at roundToPx of start and top).
 * - 5: foundation-layout 1.6's RowColumnImplKt$rowColumnMeasurePolicy$1$measure$1 (captures
 *   $rowColumnMeasureHelper, $measureResult, $this_measure; calls the internal
 *   RowColumnMeasurementHelper.placeHelper(scope, result, 0, layoutDirection)); only 1.7.6 is in
 *   ~/.m2, where Row/ColumnMeasurePolicy$placeHelper$1$1 replaced it; matched on the code index.
 * - 6: foundation's LazyListMeasureKt$measureLazyList$8 (javap of foundation 1.7.6: List
 *   $positionedItems, LazyListMeasuredItem $headerItem, boolean $isLookingAhead, MutableState
 *   $placementScopeInvalidator; places all but the header, then the header, then reads the state).
 * - 7: foundation's LazyLayoutSemanticsKt$lazyLayoutSemantics$1$scrollToIndexAction$1 (before 1.7:
 *   KProperty0 $itemProviderLambda, CoroutineScope, LazyLayoutSemanticState; strings "Can't scroll
 *   to index " and ", it is out of bounds [0, "; in foundation 1.7.6 the same body and strings are
 *   LazyLayoutSemanticsModifierNode$updateCachedSemanticsValues$3, javap).
 * - 9: foundation's CoreTextFieldKt$CoreTextField$drawModifier$1$1 (javap of foundation 1.7.6:
 *   LegacyTextFieldState $state, TextFieldValue $value, OffsetMapping $offsetMapping; draws only
 *   once getLayoutResult() is non-null), with TextFieldDelegate's draw inlined.
 */
class ScreenCallbacksLibrary : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Picks the branch of `invoke`. A kind without a branch, such as 0 or 8, returns Unit and does
     * nothing.
     */
    val kind: Int
    /**
     * The slots change meaning with the kind. For example, the placed `MeasuredNode` sits in
     * `source` for kinds 1 and 3, in `holder` for kind 2 and in `target` for kind 4, so each
     * branch's casts must match the values its creator stored.
     */
    val target: Any?
    val source: Any?
    val holder: Any?

    constructor(target: Any?, source: Any?, holder: Any?, kind: Int) : super(1) {
        // Stores the values exactly as passed. If they do not fit the casts of the chosen kind's
        // branch, `invoke` fails with a ClassCastException rather than here.
        this.kind = kind
        this.target = target
        this.source = source
        this.holder = holder
    }

    /**
     * Stores the items to place in `target`, the item to place last in `source` (it may be null)
     * and the state read after placement in `holder`.
     */
    constructor(list: ArrayList<*>, item: MeasuredItem?, flag: Boolean, state: MutableValue) : super(1) {
        kind = 6
        target = list
        source = item
        holder = state
    }

    /**
     * The slot order differs from the parameter order: the reference goes to `source` and the
     * scope to `target`, which is how branch 7 reads them.
     */
    constructor(reference: ValueReference, scope: BoundScope, scrollState: ListScrollState) : super(1) {
        kind = 7
        source = reference
        target = scope
        holder = scrollState
    }

    /**
     * The expected argument type depends on the kind. Kinds 1 to 6 expect a `PlaceScope`, kind 7 a
     * `Number` and kind 9 a `DrawArea`, and any other argument fails its cast.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                val scope = arg as PlaceScope
                val node =
                    target as OffsetNode
                val relative =
                    node.relative
                // The `MeasureContext` in `holder` serves as the density, so the node's offsets
                // are converted to whole pixels at placement time.
                val density: PixelDensity =
                    holder as MeasureContext
                val placeable =
                    source as MeasuredNode
                // With `relative` set, `placeRelative` is used; otherwise `place` puts the node at
                // the same pixel offsets.
                if (relative) {
                    PlaceScope.placeRelative(
                        scope,
                        placeable,
                        density.roundToPx(node.offsetX),
                        density.roundToPx(node.offsetY),
                    )
                } else {
                    PlaceScope.place(
                        scope,
                        placeable,
                        density.roundToPx(node.offsetX),
                        density.roundToPx(node.offsetY),
                    )
                }
                return Unit
            }
            // Unlike kind 1, the offset is not stored on the node. It is computed at each
            // placement by invoking `node.offset` with the measure context.
            2 -> {
                val scope = arg as PlaceScope
                val node =
                    target as OffsetLambdaNode
                val packed =
                    (node.offset.invoke((source as MeasureContext)) as PackedOffset).packed
                // Both coordinates travel in one Long, with x in the high 32 bits and y in the low
                // 32. For example, `(3L shl 32) or 5L` gives x 3 and y 5.
                val high =
                    packed shr 32
                val x =
                    high.toInt()
                val low =
                    (packed and 0xffffffffL)
                // `toInt` reinterprets the low bits as signed, so low bits of `0xFFFFFFFF` give y
                // = -1. This lets negative offsets survive the packing.
                val y =
                    low.toInt()
                val relative =
                    node.relative
                val placeable =
                    holder as MeasuredNode
                // Both paths place through a layer, just as kind 1 chooses between `place` and
                // `placeRelative` based on `relative`.
                if (relative) {
                    PlaceScope.placeRelativeWithLayer(
                        scope,
                        placeable,
                        x,
                        y,
                    )
                } else {
                    PlaceScope.placeWithLayer(
                        scope,
                        placeable,
                        x,
                        y,
                        null,
                        12,
                    )
                }
                return Unit
            }
            // Kind 3 follows kind 1 step for step, but reads the offsets from an
            // `OffsetElementNode`.
            3 -> {
                val scope = arg as PlaceScope
                val node =
                    target as OffsetElementNode
                val relative =
                    node.relative
                val density: PixelDensity =
                    holder as MeasureContext
                val placeable =
                    source as MeasuredNode
                if (relative) {
                    PlaceScope.placeRelative(
                        scope,
                        placeable,
                        density.roundToPx(node.offsetX),
                        density.roundToPx(node.offsetY),
                    )
                } else {
                    PlaceScope.place(
                        scope,
                        placeable,
                        density.roundToPx(node.offsetX),
                        density.roundToPx(node.offsetY),
                    )
                }
                return Unit
            }
            // Kind 4 places the content at its start and top insets.
            4 -> {
                val scope =
                    arg as PlaceScope
                val node = holder as InsetsNode
                val insets =
                    node.insets
                val measure =
                    source as MeasureContext
                val layoutdirection =
                    measure.getLayoutDirection()
                // The start inset is resolved with the current layout direction, so the result is
                // already the left or right side. That is why the later call uses plain `place`
                // rather than `placeRelative`.
                val startInset =
                    insets.start(layoutdirection)
                val sameInsets =
                    node.insets
                val start = measure.roundToPx(startInset)
                val topInset =
                    sameInsets.top()
                val top = measure.roundToPx(topInset)
                val placeable =
                    target as MeasuredNode
                PlaceScope.place(scope, placeable, start, top)
                return Unit
            }
            // Kind 5 hands all placement to the `ChildPlacer`, passing the measured children, 0
            // and the layout direction.
            5 -> {
                val scope =
                    arg as PlaceScope
                val layoutdirection =
                    (holder as MeasureContext).getLayoutDirection()
                val children =
                    source as MeasuredChildren
                val placer =
                    target as ChildPlacer
                placer.placeChildren(scope, children, 0, layoutdirection)
                return Unit
            }
            // Kind 6 places every item of the list in `target`, then the item in `source`.
            6 -> {
                val scope =
                    arg as PlaceScope
                val items =
                    target as ArrayList<*>
                val size =
                    items.size
                var index = 0
                // the selected item is placed last, above the others
                while (index < size) {
                    val item =
                        items[index] as MeasuredItem
                    // Items are compared by identity (`!==`). An item that merely equals the
                    // selected one is still placed in the loop.
                    val selected =
                        source as MeasuredItem?
                    if (item !== selected) {
                        item.place(scope)
                    }
                    index = (index + 1)
                }
                val selected =
                    source as MeasuredItem?
                if (selected != null) {
                    selected.place(scope)
                }
                // The state in `holder` is read after all items are placed, and its value is
                // discarded.
                val state =
                    holder as MutableValue
                state.getValue()
                return Unit
            }
            // Kind 7 scrolls the list to the item at the given index.
            7 -> {
                val index =
                    (arg as Number).toInt()
                val items =
                    (source as ItemsReference).get() as ItemsInfo
                // The index must lie in the range from 0 up to, but not including, the item count.
                // For example, with 5 items, index 5 or -1 throws an IllegalArgumentException
                // whose message carries both strings, the index and the count.
                if (index < 0 || index >= items.itemCount()) {
                    val message =
                        MessageBuilders.indexBuilder("Can't scroll to index ", index, ", it is out of bounds [0, ")
                            .append(items.itemCount())
                            .append(')')
                            .toString()
                    throw IllegalArgumentException(message)
                }
                // The block pairs the list's scroll state from `holder` with the checked index,
                // and `TaskLauncher.launch` then starts it in the scope from `target`.
                val scrollBlock = ScrollToIndexBlock(holder as ListScrollState, index, null)
                val scope =
                    (target as BoundScope)
                TaskLauncher.launch(scope, null, 0, scrollBlock, 3)
                val bool_true = true
                // True is returned as soon as the block has been handed to the launcher.
                return bool_true
            }
            // Kind 9 draws a text field's selection highlight, then its text.
            9 -> {
                val drawArea =
                    arg as DrawArea
                val fieldState =
                    target as FieldState
                val layoutHolder =
                    fieldState.layoutResult()
                // Until the field state holds a layout result, nothing is drawn and the branch
                // returns Unit.
                if (layoutHolder != null) {
                    val canvas =
                        drawArea.context().canvas()
                    val value =
                        source as FieldValue
                    // A collapsed selection, where start equals end, draws no highlight.
                    val collapsed = TextRanges.collapsed(value.selection)
                    val layout =
                        layoutHolder.layout
                    val paragraphs =
                        layout.paragraphs
                    // selection highlight
                    if (!collapsed) {
                        val selection =
                            value.selection
                        val selectionMin =
                            TextRanges.min(selection)
                        val mapper =
                            (holder as OffsetMapper)
                        // Both selection ends are mapped through the `OffsetMapper` in `holder`,
                        // so the highlight follows the transformed text that is actually laid out.
                        val start =
                            mapper.toTransformed(selectionMin)
                        val end =
                            mapper.toTransformed(TextRanges.max(selection))
                        // Two ends that map to the same transformed offset draw no highlight
                        // either.
                        if (start != end) {
                            val styledText =
                                paragraphs.intrinsics.source as StyledText
                            // Mapped offsets must satisfy 0 <= start <= end <= text length, or an
                            // IllegalArgumentException is thrown. For example, with a 4-character
                            // text, start 2 and end 5 throw.
                            if (start < 0 || start > end || end > styledText.text.length) {
                                val message =
                                    RangeMessages.rangeBuilder(start, "Start(", end, ") or End(", ") is out of range [0..")
                                        .append(styledText.text.length)
                                        .append("), or start > end!")
                                        .toString()
                                throw IllegalArgumentException(message)
                            }
                            val path: ShapePath
                            if (start == end) {
                                path = Paths.newPath()
                            } else {
                                path = Paths.newPath()
                                RangeWalker.forEachInRange(
                                    paragraphs.infos,
                                    com.bumptech.glide.c.g(start, end),
                                    PathRangeLambda(path, start, end, 2),
                                )
                            }
                            // The path built over the range is filled with the field state's
                            // `selectionPaint`.
                            canvas.drawPath(path, fieldState.selectionPaint)
                        }
                    }
                    val hasOverflow =
                        layout.hasVisualOverflow()
                    val input =
                        layout.input
                    // clip to the layout size when the text overflows and overflow is not kind 3
                    val clipped = hasOverflow && !IntChecks.sameKind(input.overflow, 3)
                    // Clipping applies only when the text overflows its layout and the overflow
                    // setting is not of kind 3.
                    if (clipped) {
                        val size =
                            layout.size
                        // The layout size is packed like kind 2's offset: width in the high 32
                        // bits, height in the low 32.
                        val width =
                            (size shr 32).toInt()
                        val height =
                            (size and 0xffffffffL).toInt()
                        val bounds =
                            UiFunctions.rectOf(Offsets.zero, android.support.v4.media.session.b.h(width, height))
                        // The saved canvas state is restored in the `finally` block below, so the
                        // clip is removed even if painting throws.
                        canvas.save()
                        canvas.clipRect(bounds)
                    }
                    // A missing decoration, shadow or draw style falls back to `Decoration.none`,
                    // `TextShadow.none` or `SolidFill.instance`, so the paint calls never receive
                    // null.
                    val spanAttributes =
                        input.style.spanStyle
                    val decoration =
                        spanAttributes.decoration
                    val foreground =
                        spanAttributes.foreground
                    val textDecoration =
                        decoration ?: Decoration.none
                    val shadow =
                        spanAttributes.shadow
                    val textShadow =
                        shadow ?: TextShadow.none
                    val drawStyle =
                        spanAttributes.drawStyle
                    val paintStyle =
                        drawStyle ?: SolidFill.instance
                    try {
                        val brush =
                            foreground.brush()
                        val unspecified =
                            UnspecifiedForeground.instance
                        // A foreground with a brush is painted with that brush. For the
                        // unspecified foreground, the brush is painted at alpha 1.0; otherwise the
                        // foreground's own color, or `ColorValues.unspecified`, is used.
                        if (brush != null) {
                            Paragraphs.paintWithBrush(
                                paragraphs,
                                canvas,
                                brush,
                                if (foreground !== unspecified) foreground.alpha() else 1.0f,
                                textShadow,
                                textDecoration,
                                paintStyle,
                            )
                        } else {
                            Paragraphs.paintWithColor(
                                paragraphs,
                                canvas,
                                if (foreground !== unspecified) foreground.color() else ColorValues.unspecified,
                                textShadow,
                                textDecoration,
                                paintStyle,
                                32,
                            )
                        }
                    } finally {
                        // The canvas is restored only if it was saved above, keeping `save` and
                        // `restore` paired.
                        if (clipped) {
                            canvas.restore()
                        }
                    }
                    return Unit
                }
                return Unit
            }
            else -> return Unit
        }
    }
}
