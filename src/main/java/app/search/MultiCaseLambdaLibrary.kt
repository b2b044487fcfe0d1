/*
 * Lays out, for case id 4 only, a box tagged "Container" whose modifier draws a cut-out sized from
 * a captured state and padded by captured padding, then composes the captured content lambda
 * inside that box. The composer arrives as the first call argument and a change mask as the
 * second. The constructor captures the state, the padding and the content as arg0, arg1 and arg2,
 * and changed supplies the bits passed on to the content. Groups, node creation and node updates
 * run in a fixed order, and the end calls at the close must balance them.
 */
package app.search

import app.actions.ItemAction
import app.blocks.ComposableBlock
import app.categories.CategoryComposables
import app.categories.CategoryEntry
import app.compose.Composer
import app.compose.ComposerUtils
import app.compose.StateValue
import app.content.KeyedContentHost
import app.contents.ContentComposables
import app.decoration.InputDecoration
import app.decoration.InputStyle
import app.detail.DetailComposables
import app.detail.DetailEntry
import app.details.DetailLayouts
import app.details.DetailModel
import app.details.DetailScreens
import app.details.DetailViewModel
import app.entries.EntryComposables
import app.events.EventComposables
import app.events.EventScreens
import app.functional.AlignmentCompanion
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.gallery.GalleryComposables
import app.geometry.PackedSize
import app.input.InputValue
import app.labels.LabelRows
import app.layout.BoxLayout
import app.layout.LayoutScope
import app.layout.PaddingValues
import app.lazy.ListScrollState
import app.listings.ListingEntry
import app.lists.ListComposables
import app.material.ComponentRenderer
import app.material.ComponentSpec
import app.material.ControlColors
import app.material.ControlState
import app.material.DrawCutout
import app.material.OutlineDefaults
import app.material.SelectionControls
import app.material.SlotComposables
import app.material.SlotState
import app.measure.LayoutFunctions
import app.measure.LayoutState
import app.navigation2.NavController
import app.node.NodeOperations
import app.pager.PagerPosition
import app.picker.PickerComposables
import app.picker.PickerModel
import app.platform.CompositionLocals
import app.saveable.SaveableStates
import app.screens.ScreenComposables
import app.spec.ContentSpec
import app.state.AppState
import app.style.StyleSpec
import app.style.StyleValues
import app.tasks.TaskScope
import app.updates.SkippableUpdates
import com.google.android.gms.maps.model.LatLng
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import cz.ixderen.arthur.data.model.response.TrackRouteResponse
import kotlin.jvm.internal.Lambda

/**
 * MultiCaseLambda's case 4, left out of the build (see README): it draws through material3's
 * internal outlineCutout. The other cases are built in MultiCaseLambda.kt.
 */
class MultiCaseLambda(
    private val changed: Int,
    private val caseId: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    marker: Boolean
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Always returns Unit; a caseId other than 4 matches no branch and does nothing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val unitValue = Unit
        when (caseId) {



            4 -> {
                val composer = p1 as Composer
                // Skips the whole body when the mask ANDed with 0xb equals 2 and the composer
                // allows skipping. A mask of 6 gives 6 and 0xb = 2 and may skip, while 3 gives 3
                // and always composes.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // "Container" box with a cut-out outline, hosting the content
                    val container = androidx.compose.ui.layout.a_2.c(ModifierCompanion.INSTANCE, "Container")
                    // arg0 must be a StateValue whose value is a PackedSize, or these casts throw
                    // ClassCastException.
                    val cutoutSize = ((arg0 as StateValue<*>).value as PackedSize).packedValue
                    val outlineGap = OutlineDefaults.gap
                    val padding = arg1 as PaddingValues
                    // The cut-out drawing is chained after the tagged container, so the node below
                    // is materialized from this combined modifier.
                    val outlined = androidx.compose.ui.draw.a_2.c(container, DrawCutout(1, cutoutSize, padding))
                    // The group keys and the order of the starts must stay as they are, so that
                    // each pass matches what the composer recorded before.
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = BoxLayout.rememberMeasurePolicy(AlignmentCompanion.defaultAlignment, true, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(CompositionLocals.density)
                    val direction = composer.consume(CompositionLocals.direction)
                    val viewSettings = composer.consume(CompositionLocals.viewSettings)
                    val factory = NodeOperations.create
                    val materializer = LayoutFunctions.materialize(outlined)
                    composer.startReusableNode()
                    // While the composer is inserting, a new node is built with the factory; on
                    // later passes the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    ComposerUtils.updateNode(composer, NodeOperations.setMeasurePolicy, measurePolicy)
                    ComposerUtils.updateNode(composer, NodeOperations.setDensity, density)
                    ComposerUtils.updateNode(composer, NodeOperations.setDirection, direction)
                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0,
                        materializer,
                        SkippableUpdates.update(composer, viewSettings, NodeOperations.setViewSettings, composer),
                        composer,
                        2058660585
                    )
                    @Suppress("UNCHECKED_CAST")
                    (arg2 as Function2<Any?, Any?, Any?>).invoke(composer, (changed shr 21) and 0xe)
                    // These four end calls close, innermost first, what this branch opened, so
                    // adding or dropping a start above needs a matching change here.
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                }
            }





















            // The else case (EventScreens.EventScreen) is built in MultiCaseLambda.kt.
        }
        return unitValue
    }
}
