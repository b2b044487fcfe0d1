package app.home

import androidx.compose.foundation.layout.FillElement
import androidx.navigation.NavHostController
import appbars.AppBars
import composition.ComposeSupport
import composition.ComposerState
import composition.NodeUpdater
import kotlin.jvm.internal.Lambda
import layoutnodes.BoxPolicies
import measure.LayoutSupport
import navigation.popBackStackSafely
import nodes.NodeOps
import resources.StringResources
import screens.ScreenComposables
import shapes.ClipShapes
import theme.AppTypography
import theme.Spacing
import uimodel.Alignments
import uimodel.EmptyModifier
import uiutil.UiFunctions
import widgets.TextWidgets

/**
 * Composable content lambda. The two-argument constructor sets kind 0, a box holding the top bar
 * and the reset label. The three-argument constructor sets kind 1, which delegates to
 * homeFiltersScreen; its variant argument is ignored.
 */
class HomeScreenContent : Lambda<Any?>, (Any?, Any?) -> Any? {
    val navController: NavHostController
    val viewModel: HomeViewModel
    val kind: Int

    constructor(navController: NavHostController, viewModel: HomeViewModel) : super(2) {
        this.navController = navController
        this.viewModel = viewModel
        kind = 0
    }

    constructor(navController: NavHostController, viewModel: HomeViewModel, variant: Int) : super(2) {
        this.navController = navController
        this.viewModel = viewModel
        kind = 1
    }

    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as ComposerState
                val flags = (changedArg as Number).toInt()
                // The body is skipped only when the bits masked by 0xb equal 2 and the composer
                // allows skipping. Any other value recomposes it.
                val bits = (flags and 0xb)
                if (bits == 2 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.instance
                    val fill: FillElement = androidx.compose.foundation.layout.c.a
                    // box node: measure policy, locals and content
                    composer.startGroup(733328855)
                    val measurePolicy =
                        BoxPolicies.rememberPolicy(
                            Alignments.contentAlignment,
                            false,
                            composer,
                        )
                    composer.startGroup(-1323940314)
                    val compoundKey = composer.compoundKey
                    val locals = composer.currentLocals()
                    val factory =
                        NodeOps.factory
                    val materializer =
                        LayoutSupport.materialize(fill)
                    // startNode must come before the create-or-reuse choice. The node updates that
                    // follow apply to whichever node it picks: a new one while inserting,
                    // otherwise the existing one.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeSupport.update(composer, NodeOps.setMeasurePolicy, measurePolicy)
                    ComposeSupport.update(composer, NodeOps.setLocals, locals)
                    val setCompoundKey =
                        NodeOps.setCompoundKey
                    // The compound key is written only on insert or when the remembered key
                    // differs, so an unchanged key costs no write on recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKey) {
                        com.mapbox.maps.extension.style.layers.a_2.t(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, materializer, NodeUpdater(composer), composer, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b.a
                    // The top bar's back action pops the navigation stack through
                    // popBackStackSafely.
                    AppBars.topBar(
                        fill,
                        navController::popBackStackSafely,
                        StringResources.stringResource(2131886564, composer),
                        0,
                        0L,
                        null,
                        null,
                        false,
                        composer,
                        6,
                        248,
                    )
                    val resetText =
                        StringResources.stringResource(2131886563, composer)
                    val aligned =
                        boxScope.b(
                            UiFunctions.fillWidth(modifier),
                            Alignments.buttonAlignment,
                        )
                    val shape =
                        ClipShapes.standard
                    val clipped =
                        UiFunctions.clip(
                            aligned,
                            shape,
                        )
                    // Tapping the reset label calls setDefaultFilters on the view model.
                    val resetAction =
                        viewModel::setDefaultFilters
                    val clickable =
                        androidx.compose.foundation.a_2.f(clipped, false, resetAction, 7)
                    val padding =
                        Spacing.standard
                    val paddedModifier =
                        androidx.compose.foundation.layout.a_2.k(clickable, padding, 8)
                    val textStyle =
                        AppTypography.current.label
                    TextWidgets.text(resetText, paddedModifier, textStyle, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064)
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
                return Unit
            }
            else -> {
                val composer =
                    composerArg as ComposerState
                (changedArg as Number).toInt()
                // As in RouteLambda, the incoming changed flags are discarded and updateFlags(73)
                // is passed on instead.
                val flags =
                    ComposeSupport.updateFlags(73)
                ScreenComposables.homeFiltersScreen(navController, viewModel, composer, flags)
                return Unit
            }
        }
    }
}
