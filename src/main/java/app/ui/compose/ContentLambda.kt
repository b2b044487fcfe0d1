package app.ui.compose

import app.compose.Composer
import app.foundation.ButtonScope
import app.graphics.ColorValue
import app.graphics.PathBuilder
import app.icons.IconCache
import app.lambda.ComposableContent
import app.ui.ModifierRoot
import app.vector.ImageVectorBuilder
import app.vector.PathNode
import app.vector.PathNodeClose
import app.vector.PathNodeLineTo
import app.vector.PathNodeMoveTo
import app.vector.VectorDefaults
import app.widgets.BasicWidgets
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

/** Three-argument lambda: dropdown button content or slider track, chosen by [mode]. */
class ContentLambda private constructor(
    val mode: Int,
    val value2: Any?,
    val value3: Boolean,
    val paddingValues3: Int
) : Lambda<Unit>(3), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit> {

    constructor(colors: SheetState, enabled: Boolean, changed: Int) : this(1, colors, enabled, changed)

    constructor(content: ComposableContent, changed: Int, expanded: Boolean) : this(0, content, expanded, changed)

    /**
     * Mode 0 runs invoke1, the dropdown content. Every other mode runs invoke0, the slider track.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        when (mode) {
            0 -> invoke1(p1, p2, p3)
            else -> invoke0(p1 as SliderPositions, p2 as Composer, (p3 as Number).toInt())
        }
    }

    private fun invoke1(p1: Any?, p2: Any?, p3: Any?): Unit {
        val scope = p1 as ButtonScope
        val composer = p2 as Composer
        // The body runs unless p3 masked by 81 equals 16 and the composer is skipping.
        if ((p3 as Number).toInt() and 81 != 16 || !composer.isSkipping()) {
            (value2 as ComposableContent).invoke(composer, paddingValues3 shr 9 and 14)
            BasicWidgets.spacer(composer, androidx.compose.foundation.layout.c.m(ModifierRoot.INSTANCE, SpacingDefaults.ICON_SPACING))
            // Built on first use and stored in IconCache; later calls reuse the cached vector.
            val icon = IconCache.arrowDropDown ?: run {
                val vector = ImageVectorBuilder("Filled.ArrowDropDown", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                val fillType = VectorDefaults.FILL_TYPE
                val path = PathBuilder(ColorValue.DEFAULT_COLOR)
                val nodes = ArrayList<PathNode>(32)
                nodes.add(PathNodeMoveTo(7f, 10f))
                nodes.add(PathNodeLineTo(5f, 5f))
                nodes.add(PathNodeLineTo(5f, -5f))
                nodes.add(PathNodeClose.INSTANCE)
                ImageVectorBuilder.addPath(vector, nodes, path)
                val built = vector.build()
                IconCache.arrowDropDown = built
                built
            }
            // Each branch has its own replaceable group, so the two labels never share group
            // identity.
            val stringResource = if (value3) {
                composer.startReplaceableGroup(1071182504)
                Strings.stringOf(StringIdsRes.EXPANDED_LABEL, composer).also { composer.end(false) }
            } else {
                composer.startReplaceableGroup(1071182591)
                Strings.stringOf(StringIdsRes.COLLAPSED_LABEL, composer).also { composer.end(false) }
            }
            // The arrow turns 180 degrees when expanded. A rotation of 0 uses the plain modifier,
            // with no graphics layer.
            val rotation = if (value3) 180f else 0f
            IconHelper.icon(
                    icon,
                    stringResource,
                    if (rotation == 0f) ModifierRoot.INSTANCE else androidx.compose.ui.graphics.a_2.b(
                            ModifierRoot.INSTANCE,
                            0f, 0f, 0f, rotation, null, false, 130815
                    ),
                    0L,
                    composer, 0, 8
            )
        } else composer.skipToGroupEnd()
    }

    private fun invoke0(p1: SliderPositions, p2: Composer, p3: Int): Unit {
        val outerRange = p1
        val composer = p2
        var bitmask = p3
        // Same flag rule as the decorator: 4 if outerRange changed, 2 otherwise, added only when
        // bits under mask 14 are unset.
        if (bitmask and 14 == 0) bitmask = bitmask or (if (composer.changed(outerRange)) 4 else 2)
        if (!(bitmask and 91 == 18 && composer.isSkipping())) {
            // 0x6000 is always set; the other bits come from bitmask and from paddingValues3.
            SliderHelper.INSTANCE.track(
                    outerRange,
                    null,
                    value2 as SheetState,
                    value3,
                    composer,
                    0x6000 or (bitmask and 14) or (paddingValues3 shr 15 and 896) or (paddingValues3 and 7168),
            )
        } else composer.skipToGroupEnd()
    }
}
