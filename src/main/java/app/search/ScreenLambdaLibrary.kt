/*
 * Renders one crossfade child. For the key in p4, it animates an alpha over the transition in p2,
 * using the spec derived from p3. That alpha goes into a remembered layer block, and a box node is
 * created or reused with the layered modifier. p1's content is then composed for the key inside
 * that node. Only kind 12 does anything; any other kind returns without touching the Composer.
 */
package app.search

import app.action.ActionScreens
import app.action.ActionViewModel
import app.animation.AnimationSpec
import app.animation.Converters
import app.animation.Transition
import app.animation.TransitionAnimations
import app.auth.AccountState
import app.auth.AuthScreens
import app.chart.StateToggleAction
import app.components.ActionItemRef
import app.components.CategoryBarContent
import app.compose.Composer
import app.compose.ComposerDefaults
import app.compose.ComposerUtils
import app.compose.MutableState
import app.compose.ObservableState
import app.compose.SkippableUpdater
import app.compose.SnapshotState
import app.concurrent.CoroutineHelper
import app.concurrent.scope.TaskScope
import app.detail.DetailScreens
import app.detail.data.DetailViewModel
import app.drawer.DrawerLayoutHelper
import app.feed.CategoryFilterApplier
import app.feed.HomeTabViewModel
import app.functional.Alignments
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.graphics.AlphaLayerLambda
import app.io.ByteSource
import app.layout.LayoutMaterializer
import app.layout.box.BoxLayout
import app.layout.node.NodeOps
import app.map3.MapScreenKt
import app.map4.MapViewModel
import app.navigation2.NavController
import app.place.PlaceViewModel2
import app.place.PlacesScreen
import app.post.AndroidLifecycleHelper
import app.post.PostDetailViewModel
import app.profile.ui.ProfileUiHelpers
import app.prompt.PromptDialogs
import app.scaffold.BottomBarContent
import app.screens.ScreenHelper
import app.state.SystemBarsController
import app.ui.ComposableContent
import app.ui.ComposableLambdaContent
import ui.photoedit.PermissionActions
import app.ui.compose.ComposeScope
import app.ui.text.ComposeTextFields
import app.widgets.ActivityActionLambda
import app.widgets.CategoryStateHolder
import app.widgets.ScreenScaffold
import app.widgets.TransitionSpecLambda
import cz.ixderen.arthur.data.model.Category
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.ui.MainActivity
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * ScreenLambda's kind 12, left out of the build (see README): animation's Crossfade content. The
 * other kinds are built in ScreenLambda.kt.
 */
class ScreenLambda private constructor(
    val kind: Int,
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val p4: Any?
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * p is the Composer and p5 holds the changed bits as a Number. Both are cast without checks,
     * so any other types throw ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?, p5: Any?) {
        when (kind) {
            12 -> {
                // Fades the content in or out depending on whether the key is the transition's state.
                val c = p as Composer
                // Skipping is offered only when bits 0, 1 and 3 of the flags read exactly 2. Flags
                // 2 or 6 qualify (6 and 0xb is 2), but flags 3 does not, and c.skipping() must
                // also agree.
                if (((p5 as Number).toInt() and 0xb) == 2 && c.skipping()) {
                    c.skipToGroupEnd()
                } else {
                    // p3 is only the base spec. The wrapper built next is invoked at the animate
                    // call with the transition's segment, and the spec it returns is the one
                    // actually used.
                    val animationSpec = p3 as AnimationSpec
                    val specLambda = TransitionSpecLambda(animationSpec, 9)
                    c.startReplaceGroup(-1338768149)
                    val converter = Converters.FLOAT
                    c.startReplaceGroup(-142660079)
                    val transition = p2 as Transition
                    val currentState = transition.currentState()
                    c.startReplaceGroup(-438678252)
                    val key = p4
                    // A key equal to the current state starts fully opaque. With current A and
                    // target B, key B goes from 0 to 1 and fades in, while key A goes from 1 to 0
                    // and fades out.
                    val initialAlpha = if (currentState == key) 1.0f else 0.0f
                    c.endReplaceGroup(false)
                    val targetState = transition.targetStateHolder.value
                    c.startReplaceGroup(-438678252)
                    val targetAlpha = if (targetState == key) 1.0f else 0.0f
                    c.endReplaceGroup(false)
                    // Both ends are compared against the same key, so a key that is neither
                    // current nor target stays at 0 throughout.
                    val alpha = TransitionAnimations.animate(
                        transition,
                        initialAlpha,
                        targetAlpha,
                        specLambda.invoke(transition.segment(), c, 0) as AnimationSpec,
                        converter,
                        c
                    )
                    // These two ends close the groups opened before the converter and the state
                    // reads, innermost first; each replace group must stay paired in this order.
                    c.endReplaceGroup(false)
                    c.endReplaceGroup(false)
                    val modifier = ModifierCompanion.INSTANCE
                    c.startReplaceGroup(-928915735)
                    val alphaChanged = c.changed(alpha)
                    var layerBlock = c.rememberedValue()
                    // The layer block is rebuilt only when alpha differs from what the composer
                    // last saw, or when nothing is remembered yet. Otherwise the stored block is
                    // reused as the same object.
                    if (alphaChanged || layerBlock === ComposerDefaults.EMPTY) {
                        layerBlock = AlphaLayerLambda(alpha, 7)
                        c.updateRememberedValue(layerBlock)
                    }
                    val block = layerBlock as (Any?) -> Unit
                    c.endReplaceGroup(false)
                    val layered = androidx.compose.ui.graphics.a_2.a(modifier, block)
                    c.startReplaceGroup(733328855)
                    val measurePolicy = BoxLayout.rememberMeasurePolicy(Alignments.DEFAULT, false, c)
                    c.startReplaceGroup(-1323940314)
                    val keyHash = c.compoundKeyHash
                    val localMap = c.currentLocalMap()
                    val nodeFactory = NodeOps.CONSTRUCTOR
                    val content = LayoutMaterializer.materializerOf(layered)
                    c.startReusableNode()
                    // On first composition a new node is built from the factory; on later passes
                    // the existing node is reused. The updates below then apply to whichever node
                    // is current.
                    if (c.inserting) {
                        c.createNode(nodeFactory)
                    } else {
                        c.useNode()
                    }
                    ComposerUtils.update(c, NodeOps.SET_MEASURE_POLICY, measurePolicy)
                    ComposerUtils.update(c, NodeOps.SET_LOCAL_MAP, localMap)
                    val setKeyHash = NodeOps.SET_KEY_HASH
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, so an unchanged hash costs no write.
                    if (c.inserting || c.rememberedValue() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, c, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, content, SkippableUpdater(c), c, 2058660585)
                    (p1 as ComposableLambdaContent).invoke(key, c, 0)
                    com.mapbox.maps.extension.style.layers.a_2.v(c, false, true, false, false)
                }
            }
            // The other kinds stand in ScreenLambda.kt.
            else -> Unit
        }
    }
}
