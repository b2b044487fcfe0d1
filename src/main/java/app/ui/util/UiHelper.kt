/*
 * Gathers, in one companion object, Compose screens driven through the composer directly, along
 * with plain helpers for colors, theme motion easing, image header probing and directional focus
 * geometry. The screens other than renderNavigationContent and loadStateContent open a restart
 * group under a fixed key. Those that keep state read a slot with rememberedValue and fill it when
 * it still holds the Composers.empty sentinel. On endRestartGroup they register a block or
 * updateScope that calls them again with the same arguments. GalleryScreen gathers collected
 * view-model data, a remembered StateItemList and a launcher, then passes them to GalleryScaffold,
 * which only lays them out. The image probes rewind their input between parsers and stop at the
 * first known answer. The focus helpers take a FOCUS_* direction and throw
 * IllegalArgumentException for any other value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.util

import androidx.compose.runtime.Composer as UiComposer
import androidx.navigation.NavHostController as RouteController
import androidx.navigation.compose.NavHost
import app.compose.runComposable
import app.navigation.SearchHeaderContent
import app.state.SystemBarsController
import android.content.Context
import android.content.res.Configuration
import boxes.BoxPolicies
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.b
import clipping.ClipModifiers
import composition.SkipUpdater
import composition.currentLocals
import corners.CornerShapes
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import dimens.Spacing
import gallery.PreviewItem
import gallery.galleryItem
import gallery.image
import layouts.ImageScales
import layouts.LayoutMaterializer
import modifiers.Alignments
import modifiers.EmptyModifier
import node.NodeSetters
import previewrestart.PreviewRestart
import refresh.GroupEnder
import resources.ResourceStrings
import shared.BitmapImage
import urlimage.UrlImage
import widgets.ClickHandler
import widgets.IconView
import widgets.Palette
import widgets.PaletteLocals
import widgets.backgroundColor
import android.animation.TimeInterpolator
import android.graphics.Color
import android.graphics.Rect
import android.util.TypedValue
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.annotation.AttrRes
import buffers.ByteBufferHelper
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import imageparsing.HeaderParser
import imageparsing.orientation
import imageparsing.typeFromBuffer
import imageparsing.typeFromStream
import imagestream.PooledBufferedInputStream
import interpolation.Interpolators
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import kotlin.math.abs
import pathdata.PathData
import pooling.BytePool
import sdkinfo.PlatformInfo
import actions.GalleryClickAction
import app.photo.edit.GalleryViewModel
import composition.Composers
import composition.RuntimeFunctions
import composition.block
import display.DisplayChecks
import events.AnyData as Data
import gallery.GalleryDataEffect
import gallery.GalleryItemAction
import gallery.GalleryStartEffect
import gallery.SelectionEffect
import galleryscaffold.ScaffoldRestart
import galleryscreen.GalleryRestart
import dataeffects.LauncherLambda
import lambdas.ComposableLambdas
import platform.PlatformLocals
import runtime.endGroup
import snapshots.StateItemList
import ui.photoedit.DataEffects
import widgets.GalleryContent
import widgets.ScaffoldLayout
import widgets.ScreenLambda
import widgets.ItemsScreenRestart
import widgets.RefreshLambda
import itemlist.ItemListContent
import itemlist.ItemListLoadEffect
import itemlist.ItemListTopBar
import itemlist.ItemListViewModel
import lambdas.ComposableContent
import menu.MenuItems

// The members that can't compile yet stand in UiHelperLibrary.kt (see build-excludes.txt).
abstract class UiHelper {

    companion object {
        /**
         * A plain static field that Java can read and write directly; being nullable, it holds no
         * value until something assigns one.
         */
        @JvmField
        var cachedBoolean: Boolean? = null

        /**
         * Written from its caller (app.followings.ComposeLambdaDispatcher's case 10, its restart), the
         * compiled build's body is not in the tree: a bar's navigation content, a back button on
         * [modifier] that runs [onClick].
         */
        @JvmStatic
        fun renderNavigationContent(modifier: androidx.compose.ui.Modifier, onClick: () -> Unit, composer: UiComposer, changed: Int) =
            runComposable(composer, changed) {
                // The caller's modifier goes to the button, so size and placement come from the
                // hosting bar; a click calls onClick with nothing added.
                androidx.compose.material3.IconButton(onClick, modifier) {
                    // The icon has a null content description and is tinted with appColors.text
                    // instead of the default content color.
                    androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(cz.ixderen.arthur.R.drawable.ic_arrow_back_24dp), null, tint = app.theme.appColors.text)
                }
            }
        /**
         * Hosts the navigation graph with "main" as its start route; SearchHeaderContent, given
         * the system bars controller and this same controller, builds the graph.
         */
        @JvmStatic
        fun MainNavHost(
            navHostController: RouteController,
            systemUiController: SystemBarsController,
            composer: UiComposer,
            changed: Int,
        ) {
            // The restart group lets this call re-run on its own when state read inside it
            // changes; the key has to stay the same between compositions.
            composer.startRestartGroup(1000190185)
            runComposable(composer, 0) { NavHost(navHostController, "main", builder = SearchHeaderContent(systemUiController, navHostController)) }
            // endRestartGroup returns null when nothing read in the group can invalidate it, and
            // then no replay is registered.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The replay passes changed or 1; in Compose's changed mask the low bit forces the
                // body to run instead of skipping.
                scope.updateScope { c, _ -> MainNavHost(navHostController, systemUiController, c, changed or 1) }
            }
        }

        /**
         * Builds a pull-to-refresh list screen. A remembered coroutine scope and a remembered
         * refreshing flag feed the refresh state, a launched effect loads the list, and the
         * scaffold gets ItemListTopBar and ItemListContent as its two filled slots.
         */
        @JvmStatic
        @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
        fun ItemsScreen(
            navHostController: RouteController,
            content: ComposableContent,
            items: MenuItems,
            viewModel: ItemListViewModel,
            title: String,
            selectedIndex: Int?,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1356737618)
            composer.startReplaceableGroup(773894976)
            composer.startReplaceableGroup(-492369756)
            // Reads what this slot held in an earlier composition; Composers.empty means the slot
            // has never been written.
            val rememberedScope = composer.rememberedValue()
            val empty = Composers.empty
            // On the first composition a new coroutine scope bound to this composer is wrapped
            // into a holder; after that, the stored holder is reused, so refresh work keeps
            // running in the same scope.
            val scopeHolder = if (rememberedScope === empty) {
                ScopeFactory.wrap(RuntimeFunctions.createCoroutineScope(composer), composer)
            } else {
                rememberedScope
            }
            // Closes only the inner group around the scope lookup; the outer replaceable group
            // stays open until the refreshing flag has been set up.
            composer.endGroup(false)
            val coroutineScope = (scopeHolder as ScopeHolder).scope
            var rememberedRefreshing = com.mapbox.maps.extension.style.layers.a_2.k(composer, false, -1387759508)
            // An empty slot gets a new mutable state starting at false, which is written back so
            // later compositions find the same instance.
            if (rememberedRefreshing === empty) {
                rememberedRefreshing = RuntimeFunctions.mutableStateOf(false, RuntimeObjects.structuralPolicy)
                composer.updateRememberedValue(rememberedRefreshing)
            }
            // The cast checks that the stored object is writable. The same instance is then shared
            // by the refresh state, RefreshLambda and ItemListContent.
            val refreshing: ValueState = rememberedRefreshing as MutableValueState
            composer.endGroup(false)
            // refreshing.value gives the current flag to the refresh state. RefreshLambda captures
            // the coroutine scope, the view model and the flag object itself.
            val refreshState = ComposeSupportCalls.rememberRefreshState(
                refreshing.value as Boolean,
                RefreshLambda(coroutineScope, viewModel, refreshing, 2),
                composer,
                0,
            )
            // Title is passed as the effect's key, so under launched-effect rules a new title
            // restarts the load, while a change to selectedIndex alone does not.
            RuntimeFunctions.launchedEffect(composer, ItemListLoadEffect(viewModel, title, selectedIndex, null), title)
            // Only two slots are filled: the top bar and the body. The other positions get null or
            // zero.
            ScaffoldLayout.scaffold(
                null,
                ComposableLambdas.remember(composer, -183954318, ItemListTopBar(navHostController, title, 0)),
                null, null, null, 0, 0L, 0L, null,
                ComposableLambdas.remember(
                    composer,
                    -1881142211,
                    ItemListContent(refreshState, items, viewModel, content, refreshing, 0),
                ),
                composer, 805306416, 509,
            )
            // The restart block captures every argument and the caller's changed mask, so an
            // invalidation rebuilds the screen exactly as it was called.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ItemsScreenRestart(navHostController, content, items, viewModel, title, selectedIndex, changed, 2)
            }
        }


        /**
         * Wires the gallery view model into the screen. Gallery and selection flows are collected
         * as state, a remembered StateItemList holds the shown items, data effects react to new
         * values of each flow, a start effect runs with Unit as its key, and GalleryScaffold draws
         * the result.
         */
        @JvmStatic
        fun GalleryScreen(
            navHostController: RouteController,
            viewModel: GalleryViewModel,
            enabled: Boolean,
            position: Int?,
            tag: String,
            systemUiController: SystemBarsController,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-913606548)
            val context = composer.consume(PlatformLocals.context) as Context
            val galleryState = RuntimeFunctions.collectAsState(viewModel.galleryData, composer)
            val selectionState = RuntimeFunctions.collectAsState(viewModel.selectionData, composer)
            composer.startReplaceableGroup(730379966)
            // This one StateItemList survives recomposition and is shared by GalleryDataEffect,
            // GalleryStartEffect, both item actions and the scaffold, so they all see the same
            // items.
            var rememberedList = composer.rememberedValue()
            if (rememberedList === Composers.empty) {
                rememberedList = StateItemList()
                composer.updateRememberedValue(rememberedList)
            }
            val itemList = rememberedList as StateItemList
            composer.endGroup(false)
            val launcherState = com.bumptech.glide.c.C(viewModel, position, navHostController, tag, enabled, composer)
            // Read on each composition and captured, along with the system bars controller, by
            // GalleryStartEffect.
            val darkTheme = DisplayChecks.isDarkTheme(composer)
            // Each selection value goes to SelectionEffect, which captures position, view model,
            // controller and tag.
            DataEffects.onData(
                selectionState.value as Data?,
                SelectionEffect(position, viewModel, navHostController, tag, null),
                false, composer, 72, 4,
            )
            // Each gallery value goes to GalleryDataEffect, which captures only the shared item
            // list.
            DataEffects.onData(galleryState.value as Data?, GalleryDataEffect(itemList, null), false, composer, 72, 4)
            // With Unit as its only key, this effect is not restarted by later recompositions; it
            // starts once when the screen enters composition.
            RuntimeFunctions.launchedEffect(
                composer,
                GalleryStartEffect(viewModel, tag, itemList, position, systemUiController, darkTheme, null),
                Unit,
            )
            // The selection value is also passed straight in as the scaffold's data, and the
            // launcher state reaches the scaffold wrapped in LauncherLambda.
            GalleryScaffold(
                navHostController,
                itemList,
                GalleryClickAction(viewModel, tag, itemList, 27),
                GalleryItemAction(enabled, viewModel, itemList, position, navHostController),
                selectionState.value as Data?,
                LauncherLambda(launcherState, 5),
                composer,
                32824,
            )
            com.bumptech.glide.c.c(launcherState, composer, 8)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The replay keeps every argument, so viewModel, position and tag stay the same on
                // a restart.
                scope.block = GalleryRestart(navHostController, viewModel, enabled, position, tag, systemUiController, changed)
            }
        }

        /**
         * Lays out the gallery and holds no state of its own. The scaffold call matches
         * ItemsScreen's: ScreenLambda sits where ItemsScreen puts its top bar, and GalleryContent
         * is the body.
         */
        @JvmStatic
        fun GalleryScaffold(
            navHostController: RouteController,
            itemList: StateItemList,
            clickAction: GalleryClickAction,
            itemAction: GalleryItemAction,
            data: Data?,
            launcher: LauncherLambda,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-761866740)
            ScaffoldLayout.scaffold(
                null,
                ComposableLambdas.remember(composer, -1448251448, ScreenLambda(navHostController, 27, launcher)),
                null, null, null, 0, 0L, 0L, null,
                ComposableLambdas.remember(composer, 1006673629, GalleryContent(data, itemList, clickAction, itemAction, 11)),
                composer, 805306416, 509,
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures all the inputs, including data, so a replay shows the
                // same selection that was passed in.
                scope.block = ScaffoldRestart(navHostController, itemList, clickAction, itemAction, data, launcher, changed, 4)
            }
        }

        /**
         * Formats an ARGB int as a CSS-style rgba() string, with Locale.US keeping a dot as the
         * decimal separator. Example: 0x80FF0000 gives red 255, green 0, blue 0 and alpha 128 /
         * 255.0 = 0.50196, so the result is rgba(255,0,0,0.502).
         */
        @JvmStatic
        fun rgbaString(color: Int): String {
            val sdkLevel = PlatformInfo.sdkLevel
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0)
        }

        /**
         * Turns a theme attribute into an interpolator. An attribute that does not resolve returns
         * defaultFallback. A string of the form cubic-bezier(...) or path(...) is parsed. Any
         * other string is loaded as an interpolator resource, and any non-string value throws.
         */
        @JvmStatic
        fun resolveMotionEasing(
            context: Context,
            @AttrRes easingAttr: Int,
            defaultFallback: Interpolator?,
        ): TimeInterpolator? {
            val easingResolvedValue = TypedValue()
            // With resolveRefs true, references are followed first, so the type check sees the
            // final value.
            return if (!context.theme.resolveAttribute(easingAttr, easingResolvedValue, true)) {
                defaultFallback
            } else if (easingResolvedValue.type == TypedValue.TYPE_STRING) {
                val easingString = easingResolvedValue.string.toString()
                if (isFunctionCall(easingString, "cubic-bezier") || isFunctionCall(easingString, "path")) {
                    if (isFunctionCall(easingString, "cubic-bezier")) {
                        // Strips the function name and both parentheses, then splits on commas;
                        // for example "cubic-bezier(0.4,0,0.2,1)" gives "0.4", "0", "0.2", "1".
                        val controlPoints = easingString.substring("cubic-bezier".length + 1, easingString.length - 1).split(",").toTypedArray()
                        // Any count other than four fails here, before any value is parsed.
                        require(controlPoints.size == 4) { "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${controlPoints.size}" }
                        // All four values, the y values included, must parse and lie in 0..1,
                        // because each one goes through parseControlPoint.
                        Interpolators.fromControlPoints(
                            parseControlPoint(0, controlPoints),
                            parseControlPoint(1, controlPoints),
                            parseControlPoint(2, controlPoints),
                            parseControlPoint(3, controlPoints))
                    } else if (isFunctionCall(easingString, "path")) {
                        // The text between "path(" and the closing parenthesis goes to
                        // PathData.parse unchanged.
                        Interpolators.fromPath(PathData.parse(easingString.substring("path".length + 1, easingString.length - 1))
                        )
                    } else {
                        throw IllegalArgumentException("Invalid motion easing type: $easingString")
                    }
                } else {
                    // A reference to an interpolator XML file resolves to a string (its file path)
                    // with resourceId set, which is why a string outside the two function forms
                    // can be loaded here by its id.
                    AnimationUtils.loadInterpolator(context, easingResolvedValue.resourceId)
                }
            } else {
                // Colors, dimensions, integers and other non-string types are rejected.
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
                )
            }
        }

        @JvmStatic
        fun parseControlPoint(i: Int, controlPoints: Array<String>): Float {
            // Non-numeric text makes toFloat throw NumberFormatException.
            val point = controlPoints[i].toFloat()
            // The range is inclusive: 0 and 1 pass, 0.4 passes, and 1.2 fails with
            // IllegalArgumentException.
            require(!(point < 0 || point > 1)) { "Motion easing control point value must be between 0 and 1; instead got: $point" }
            return point
        }

        @JvmStatic
        fun isFunctionCall(easingString: String, functionName: String): Boolean {
            // Requires the exact name followed directly by "(" and a final ")"; "path (M0,0)" with
            // a space does not match.
            return easingString.startsWith("$functionName(") && easingString.endsWith(")")
        }

        /**
         * Asks each parser in list order for an orientation and returns the first one that is not
         * UNKNOWN_ORIENTATION. A null stream returns UNKNOWN_ORIENTATION without asking any
         * parser.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientationFromStream(
            parsers: ArrayList<HeaderParser>,
            `is`: InputStream?,
            byteArrayPool: BytePool,
        ): Int {
            if (`is` == null) {
                return ImageHeaderParser.UNKNOWN_ORIENTATION
            }
            var streamReader: InputStream = `is`
            // A stream without mark/reset is wrapped in a buffered stream that takes its buffers
            // from byteArrayPool, so each parser can be rewound to the same start.
            if (!streamReader.markSupported()) {
                streamReader = PooledBufferedInputStream(streamReader, byteArrayPool)
            }
            // The read limit is 5242880 bytes (5 MiB); under InputStream rules, reading past it
            // before reset can make the mark invalid.
            streamReader.mark(5242880)
            var orientation = ImageHeaderParser.UNKNOWN_ORIENTATION
            for (parser in parsers) {
                orientation = try {
                    parser.orientation(streamReader, byteArrayPool)
                } finally {
                    streamReader.reset()
                }
                // Parser order sets priority: once one parser gives a known value, the later ones
                // are never asked.
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    break
                }
            }
            return orientation
        }

        /**
         * Uses the same probe as getOrientationFromStream but asks each parser for an image type.
         * It returns UNKNOWN for a null stream or when no parser recognizes the header.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromStream(
            parsers: ArrayList<HeaderParser>,
            `is`: InputStream?,
            byteArrayPool: BytePool,
        ): ImageType {
            if (`is` == null) {
                return ImageType.UNKNOWN
            }
            var streamReader: InputStream = `is`
            if (!streamReader.markSupported()) {
                streamReader = PooledBufferedInputStream(streamReader, byteArrayPool)
            }
            // Same 5 MiB read limit as the orientation probe, so both probes let parsers read the
            // same amount before rewinding.
            streamReader.mark(5242880)
            var type = ImageType.UNKNOWN
            for (parser in parsers) {
                type = try {
                    parser.typeFromStream(streamReader)
                } finally {
                    streamReader.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    break
                }
            }
            return type
        }

        /**
         * The buffer form needs no wrapping. A null buffer returns UNKNOWN, and otherwise parsers
         * are tried in order until one returns a known type.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(
            parsers: ArrayList<HeaderParser>,
            byteBuffer: ByteBuffer?,
        ): ImageType {
            if (byteBuffer == null) {
                return ImageType.UNKNOWN
            }
            // After each parser the position is set back to 0 rather than to the position the
            // caller passed in, so every parser reads from the start of the buffer.
            var type = ImageType.UNKNOWN
            for (parser in parsers) {
                type = try {
                    parser.typeFromBuffer(byteBuffer)
                } finally {
                    val bufferReference = ByteBufferHelper.bufferReference
                    (byteBuffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    break
                }
            }
            return type
        }

        /**
         * Decides whether rect1 beats rect2 as the next focus target from source. Example for
         * FOCUS_DOWN, with source spanning x 0..100 and y 0..100: rect1 at x 0..100, y 150..200
         * overlaps horizontally with a gap of 50, while rect2 at x 200..300, y 300..400 does not
         * overlap. Neither early return fires, and 50 < 400 − 100, so the result is true.
         */
        @JvmStatic
        fun isBetterFocusCandidate(
            direction: Int,
            source: Rect,
            rect1: Rect,
            rect2: Rect,
        ): Boolean {
            val rect1InSrcDirn = isOverlappingInDirection(direction, source, rect1)
            val rect2InSrcDirn = isOverlappingInDirection(direction, source, rect2)
            // The checks below run only when rect1 shares the source's span across the direction
            // and rect2 does not; any other mix returns false.
            if (rect2InSrcDirn || !rect1InSrcDirn) {
                return false
            }
            // Each branch returns true when rect2 is not wholly beyond the source's leading edge;
            // for FOCUS_DOWN, source.bottom 100 and rect2.top 80 give true.
            when (direction) {
                FOCUS_LEFT -> if (source.left < rect2.right) return true
                FOCUS_UP -> if (source.top < rect2.bottom) return true
                FOCUS_RIGHT -> if (source.right > rect2.left) return true
                FOCUS_DOWN -> if (source.bottom > rect2.top) return true
                else -> throw IllegalArgumentException(
                    "direction must be one of " +
                        "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
            // For horizontal moves, passing the checks above is enough, so only FOCUS_UP and
            // FOCUS_DOWN reach the gap comparison.
            if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
                return true
            }
            // Negative gaps, meaning overlap, come back as 0 from getGapInDirection.
            val rect1Gap = getGapInDirection(direction, source, rect1)
            val otherCompareCoord: Int
            val coveredCompareCoord: Int
            when (direction) {
                FOCUS_LEFT -> {
                    otherCompareCoord = source.left
                    coveredCompareCoord = rect2.left
                }
                FOCUS_UP -> {
                    otherCompareCoord = source.top
                    coveredCompareCoord = rect2.top
                }
                FOCUS_RIGHT -> {
                    otherCompareCoord = rect2.right
                    coveredCompareCoord = source.right
                }
                else -> {
                    otherCompareCoord = rect2.bottom
                    coveredCompareCoord = source.bottom
                }
            }
            // rect1 wins when its gap is smaller than the distance to rect2's far edge; the max
            // with 1 keeps the threshold at least 1, so a zero gap still wins.
            return rect1Gap < Math.max(1, otherCompareCoord - coveredCompareCoord)
        }

        @JvmStatic
        fun isOverlappingInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
            return when (direction) {
                // Touching edges count as overlap because both comparisons are inclusive. Left and
                // right moves check vertical spans, and up and down moves check horizontal spans.
                FOCUS_LEFT, FOCUS_RIGHT -> dest.bottom >= source.top && dest.top <= source.bottom
                FOCUS_UP, FOCUS_DOWN -> dest.right >= source.left && dest.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Measures from the source's leading edge to dest's nearest edge, clamped at 0. For
         * FOCUS_RIGHT with source.right 100: dest.left 130 gives 30, and dest.left 90 gives −10,
         * which becomes 0.
         */
        @JvmStatic
        fun getGapInDirection(direction: Int, source: Rect, dest: Rect): Int {
            return when (direction) {
                FOCUS_LEFT -> source.left - dest.right
                FOCUS_UP -> source.top - dest.bottom
                FOCUS_RIGHT -> dest.left - source.right
                FOCUS_DOWN -> dest.top - source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }.coerceAtLeast(0)
        }

        /**
         * Requires the source to extend past rect on the side opposite the move. For FOCUS_RIGHT
         * with source x 0..100: rect x 150..250 gives true (0 < 150 and 100 < 250), while rect x
         * 50..90 gives false because 100 < 90 fails.
         */
        @JvmStatic
        fun isFullyBeyondInDirection(direction: Int, source: Rect, rect: Rect): Boolean {
            return when (direction) {
                FOCUS_LEFT -> (source.right > rect.right || source.left >= rect.right) && source.left > rect.left
                FOCUS_UP -> (source.bottom > rect.bottom || source.top >= rect.bottom) && source.top > rect.top
                FOCUS_RIGHT -> (source.left < rect.left || source.right <= rect.left) && source.right < rect.right
                FOCUS_DOWN -> (source.top < rect.top || source.bottom <= rect.top) && source.bottom < rect.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Measures misalignment across the move: the offset between vertical centers for
         * left/right and between horizontal centers for up/down, each half rounded down. Example:
         * a source with top 0 and height 100 has center 50; a dest with top 30 and height 41 has
         * center 30 + 20 = 50, so the distance is 0.
         */
        @JvmStatic
        fun getCenterDistanceInDirection(direction: Int, source: Rect, dest: Rect): Int {
            return when (direction) {
                FOCUS_LEFT, FOCUS_RIGHT -> abs(source.top + source.height() / 2 - (dest.top + dest.height() / 2))
                FOCUS_UP, FOCUS_DOWN -> abs(source.left + source.width() / 2 - (dest.left + dest.width() / 2))
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun resolveThemeIntOr(context: Context, @AttrRes id: Int, or: Int): Int =
            com.bumptech.glide.c.D(context, id)?.takeIf { it.type == TypedValue.TYPE_INT_DEC }?.data ?: or

        /**
         * Shows a preview card: a box holding either the item's bitmap or its gallery item's URL
         * image, both centred and clipped to 16 percent rounded corners, with a close icon aligned
         * top-end that is given onClose.
         */
        @JvmStatic
        fun ImagePreview(item: PreviewItem, onClose: ClickHandler, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(84124128)
            val empty = EmptyModifier.instance
            val configuration = composer.consume(PlatformLocals.configuration) as Configuration
            val horizontalPadding = Spacing.horizontalPadding
            // The two sizes come from the configuration in dp: 80 percent of the screen width
            // minus the horizontal padding on both sides, and 55 percent of the screen height.
            // With a 400 dp width and padding 16, the first is 320 − 32 = 288.
            val boxModifier = androidx.compose.foundation.layout.c.n(
                androidx.compose.foundation.layout.a_2.k(empty, horizontalPadding, 32f),
                configuration.screenWidthDp * 0.8f - horizontalPadding * 2,
                configuration.screenHeightDp * 0.55f,
            )
            composer.startReplaceableGroup(733328855)
            val measurePolicy = BoxPolicies.rememberPolicy(Alignments.topStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val nodeFactory = NodeSetters.nodeFactory
            val boxContent = LayoutMaterializer.materialize(boxModifier)
            composer.startReusableNode()
            // A new layout node is created only while inserting; a recomposition reuses the node
            // already in the tree.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            RuntimeFunctions.applyUpdate(composer, NodeSetters.measurePolicy, measurePolicy)
            RuntimeFunctions.applyUpdate(composer, NodeSetters.localMap, locals)
            val keyHashSetter = NodeSetters.keyHash
            // The key hash is written only on insertion or when the stored value differs, so an
            // unchanged node is not written again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, keyHashSetter)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, boxContent, SkipUpdater(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b.a
            val image = item.image
            val imageScale = ImageScales.defaultScale
            val center = Alignments.center
            // The bitmap takes priority over the gallery item. Each branch has its own group key,
            // so switching between them replaces that content instead of mixing slots.
            if (image != null) {
                composer.startReplaceableGroup(879670414)
                val imageModifier = ClipModifiers.clip(boxScope.b(boxScope.a(empty), center), CornerShapes.roundedPercent(16))
                BitmapImage.show(image, imageModifier, composer)
                composer.endGroup(false)
            } else {
                val galleryItem: GalleryItemV2? = item.galleryItem
                if (galleryItem != null) {
                    composer.startReplaceableGroup(879670824)
                    val url = galleryItem.url
                    // The URL image gets the same clip and centering as the bitmap, and is drawn
                    // with ImageScales.defaultScale.
                    UrlImage.show(
                        ClipModifiers.clip(boxScope.b(boxScope.a(empty), center), CornerShapes.roundedPercent(16)),
                        url, null, imageScale, composer, 3072, 4,
                    )
                    composer.endGroup(false)
                } else {
                    // When neither image exists, an empty group still takes this position, so the
                    // close icon's groups keep their place.
                    composer.startReplaceableGroup(879671147)
                    composer.endGroup(false)
                }
            }
            val closePainter = ComposeSupportCalls.loadPainter(2131231105, composer)
            val closeDescription = ResourceStrings.get(2131886249, composer)
            val closeAlignment = boxScope.b(empty, Alignments.topEnd)
            val topPadding = 16f
            val endPadding = 16f
            val closeModifier = androidx.compose.foundation.layout.c.m(
                androidx.compose.foundation.layout.a_2.n(closeAlignment, 0f, topPadding, endPadding, 0f, 9),
                Spacing.iconSize,
            )
            // The background color comes from the palette composition local. The same
            // Spacing.cornerRadius shape is built for both the background and the clip, so the
            // painted area and the clipped area match.
            val backgroundColor = (composer.consume(PaletteLocals.palette) as Palette).backgroundColor()
            val cornerRadius = Spacing.cornerRadius
            IconView.icon(
                closePainter,
                closeDescription,
                androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.f(
                        ClipModifiers.clip(
                            androidx.compose.foundation.a_2.b(closeModifier, backgroundColor, CornerShapes.rounded(cornerRadius)),
                            CornerShapes.rounded(cornerRadius),
                        ),
                        false,
                        onClose,
                        7,
                    ),
                    Spacing.iconPadding,
                ),
                0L, composer, 8, 8,
            )
            // Ends the box node and its groups and returns the restart scope; the block rebuilds
            // the preview from the same item and onClose.
            val scope = GroupEnder.endBox(composer, false, true, false, false)
            if (scope != null) {
                scope.block = PreviewRestart(empty, item, onClose, changed)
            }
        }
    }
}

/**
 * Written from its caller (ComposeContentLambda's paged list): the compiled build's body is not in
 * the tree. A paged list's first load in its compiled form: a spinner while it loads, or the failed
 * load's message with a button that runs [onRetry].
 */
fun UiHelper.Companion.loadStateContent(modifier: androidx.compose.ui.Modifier?, items: androidx.paging.compose.LazyPagingItems<*>, onRetry: () -> Any?, composer: UiComposer, changed: Int) =
    runComposable(composer, 0) {
        // Only the refresh load state is read, so append and prepend states never show here.
        val refresh = items.loadState.refresh
        // A null modifier falls back to the plain Modifier.
        androidx.compose.foundation.layout.Box(modifier ?: androidx.compose.ui.Modifier) {
            // Two independent checks; a NotLoading refresh matches neither, which leaves the box
            // empty.
            if (refresh is androidx.paging.LoadState.Loading) app.components.LoadingIndicator()
            if (refresh is androidx.paging.LoadState.Error) {
                // The error is wrapped as Data with a null value and a DataError given "Error" and
                // the error's message; a throwable with no message gives an empty string.
                val error = cz.ixderen.arthur.data.model.local.Data<Any>(null, cz.ixderen.arthur.data.model.local.DataError("Error", refresh.error.message.orEmpty()))
                // onRetry's return value is dropped, because ErrorContent gets a wrapper lambda
                // that only calls it.
                app.components.ErrorContent(data = error, onRetry = { onRetry() })
            }
        }
    }
