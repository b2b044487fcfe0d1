/*
 * Bundles several unrelated callbacks into one two-argument function type, choosing the behavior
 * by variant and casting payload and both arguments per variant. Variants 1, 2 and 5 are
 * composable bodies that take a Composer and a changed-flags number. Variant 3 replays a screen
 * with fixed changed flags, and variant 4 is not composable and starts a session-creation request
 * on a view model. A payload or argument of the wrong type fails with ClassCastException at its
 * cast, and an unknown variant throws IllegalArgumentException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import app.compose.isSkipping
import runtime.end
import runtime.reusing

import androidx.navigation.NavHostController
import app.functional.Alignments
import app.functional.EmptyModifier
import app.toolbar.TopBarComposables
import foundation.BoxPolicies
import navigation.NavigationExtensions
import node.NodeSetters
import outline.NodeUpdates
import placement.LayoutMaterializer
import platform.CompositionLocals
import references.BoundReference
import resources.StringResources
import runtime.ComposeUtils
import screens.ScreenComposables
import app.compose.Composer
import runtime.RememberedValues
import app.support.NavigateLambda
import semantics.SemanticsModifiers
import app.dispatch.collectInto
import cz.ixderen.arthur.data.cache.CacheConfig
import repositories.CreateSessionRequest
import repositories.request
import viewmodels.SessionsViewModel
import viewmodels.createSessionState
import viewmodels.services
import viewmodels.sessionRepository

class MultiContentLambda(
    @JvmField val payload: Any?,
    @JvmField val flags: Int,
    @JvmField val variant: Int
) : (Any?, Any?) -> Unit {

    /**
     * Builds the variant-3 form with onAction as payload. The changed value is not kept, because
     * variant 3 computes its own flags when invoked.
     */
    constructor(flags: Int, changed: Int, onAction: () -> Unit) : this(onAction, flags, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            3 -> {
                val composer = p1 as Composer
                // Variant 3 ignores p2 and passes only the lowest changed bit through
                // ComposeUtils.updateChangedFlags, so the screen call always starts from the same
                // flags.
                val changed = ComposeUtils.updateChangedFlags(1)
                ScreenComposables.show(flags, payload as () -> Unit, composer, changed)
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier
                    // The semantics block is remembered inside a replaceable group. It is rebuilt
                    // only when the text differs from the last composition or nothing is stored
                    // yet, so equal text reuses the same block across recompositions.
                    composer.startReplaceableGroup(1157296644)
                    val text = payload as String
                    val textChanged = composer.changed(text)
                    var semanticsBlock = composer.rememberedValue()
                    if (textChanged || semanticsBlock === RememberedValues.EMPTY) {
                        semanticsBlock = SemanticsBlock(text, 5)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    composer.end(false)
                    // Most styling arguments are left as zero or null. The text's changed bits
                    // come from flags shr 12 and 0xe, so flags 0x2000 gives 2.
                    TextComposables.text(
                        text,
                        SemanticsModifiers.semantics(modifier, false, semanticsBlock as (Any?) -> Unit),
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        flags shr 12 and 0xe,
                        0,
                        131068
                    )
                }
            }
            // Box tagged "Container" around the given content
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.layout.a_2.c(EmptyModifier, "Container")
                    composer.startReplaceableGroup(733328855)
                    // The measure policy is chosen before the node group starts. Density, layout
                    // direction and view configuration are read from composition locals so they
                    // can be written into the node below.
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.boxAlignment, true, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(CompositionLocals.density)
                    val layoutDirection = composer.consume(CompositionLocals.layoutDirection)
                    val viewConfiguration = composer.consume(CompositionLocals.viewConfiguration)
                    val nodeFactory = NodeSetters.nodeFactory
                    val skippableContent = LayoutMaterializer.materialize(modifier)
                    composer.startReusableNode()
                    // While inserting, a new node is created from the factory. On recomposition
                    // the existing node is reused, and the updates that follow write the current
                    // values into it.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    composer.reusing = false
                    ComposeUtils.update(composer, NodeSetters.setMeasurePolicy, measurePolicy)
                    ComposeUtils.update(composer, NodeSetters.setDensity, density)
                    ComposeUtils.update(composer, NodeSetters.setLayoutDirection, layoutDirection)
                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0,
                        skippableContent,
                        NodeUpdates.setLast(composer, viewConfiguration, NodeSetters.setViewConfiguration, composer),
                        composer,
                        2058660585
                    )
                    (payload as (Composer, Int) -> Unit).invoke(composer, flags shr 21 and 0xe)
                    // The content runs before these end calls so that it is emitted inside the
                    // node. Its changed bits are flags shr 21 and 0xe, so 0x400000 gives 2. The
                    // four end calls must stay in this order to balance the groups and the node
                    // started above.
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                }
            }
            4 -> {
                // Here p1 is the session name and p2 the list of group ids. Both go with the
                // repository and flags into a request tagged create_session and built with
                // CacheConfig.NoCache.
                val sessionName = p1 as String
                val groupIds = p2 as List<*>
                val viewModel = payload as SessionsViewModel
                val repository = viewModel.services.sessionRepository
                val request = repository.request(
                    "create_session",
                    CacheConfig.NoCache,
                    CreateSessionRequest(repository, sessionName, groupIds, flags, null)
                )
                // The request's result is collected into the view model's createSessionState.
                viewModel.collectInto(viewModel.createSessionState, request)
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows the top bar with a back action that is a bound reference to
                    // popBackStackSafely on the captured NavHostController. Its other action is a
                    // variant-4 NavigateLambda built from the same controller and flags.
                    TopBarComposables.show(
                        null,
                        BoundReference(
                            0,
                            payload as NavHostController,
                            NavigationExtensions::class.java,
                            "popBackStackSafely",
                            "popBackStackSafely(Landroidx/navigation/NavHostController;)V",
                            1,
                            17
                        ),
                        StringResources.get(2131886543, composer),
                        0,
                        0L,
                        2131231072,
                        NavigateLambda(payload as NavHostController, flags, 4),
                        false,
                        composer,
                        0,
                        153
                    )
                }
            }
            // The other variants stand in MultiContentLambdaLibrary.kt (see README).
            else -> throw IllegalArgumentException("No content of variant $variant")
        }
    }
}
