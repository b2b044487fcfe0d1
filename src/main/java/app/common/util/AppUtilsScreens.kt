package app.common.util

import app.compose.ComposeRuntime
import app.compose.Composer
import app.compose.ComposerEmpty
import app.compose.MutableIntState
import app.compose.NodeUpdater
import app.compose.ScopedCoroutineHolder
import app.compose.lambda.ComposableLambdas
import app.dialog.ConfirmDialogContent
import app.dialog.ConfirmDialogDefaults
import app.dialog.ConfirmDialogRestart
import app.flow.DataFlow
import app.functional.AlignmentCompanion
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.game.GameScreenContent
import app.game.GameViewModel
import app.host.HostScreens
import app.hosted.HostedSystemBarsEffect
import app.hosted.HostedViewModel
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.InnerPadding
import app.layoututil.LayoutHelpers
import app.main.MainTabs
import app.main.MainTopBarContent
import app.main.MainViewModel
import app.main.PagerSetup
import app.main.PanelOffsets
import app.main.SystemBarsEffect
import app.material.AppScaffold
import app.material.LayoutScreenRestart
import app.material.ScaffoldContent
import app.material.SlotContent
import app.material.TabSelection
import app.measure.LayoutFunctions
import app.navigation2.NavController
import app.node.NodeCallbacks
import app.options.DialogOption
import app.pager.PagerStates
import app.paging.PagingCollectors
import app.panel.PanelState
import app.saveable.Saveables
import app.screen.ScreenFrame
import app.screens.HostedScreenRestart
import app.screens.RestartScreenLambda
import app.shared.AppLocals
import app.shared.TopBarContent
import app.state.SystemBarsController
import app.theme.ThemeUtils
import app.transition.Transitions
import app.ui.parts.AnimatedPanelRestart
import app.ui.parts.GroupEnds
import app.ui.parts.TabsHandler
import app.window.DialogBox
import cz.ixderen.arthur.data.model.local.Settings

/**
 * The hand-driven main-app screens of the AppUtils facade, left out of the build until the app
 * shell's pieces they draw exist (see README): the confirm dialog's content (app.dialog), the main
 * scaffold, tabs and top bar (app.main, app.material, app.shared), the hosted and games screens
 * (app.host, app.hosted, app.screen, GameScreenContent) and their view models.
 */
object AppUtilsScreens {
        @JvmStatic
        fun ConfirmDialog(
            modifier: ModifierCompanion,
            title: String,
            content: String,
            positiveText: String,
            negativeText: String,
            onButton: (Boolean) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1442287070)
            val resultModifier: ModifierCompanion
            // Each argument has a three-bit slot in the change mask: 32, 256, 2048, 16384 and
            // 131072 mean changed, while 16, 128, 1024, 8192 and 65536 mean unchanged. "or 6"
            // makes slot 0 always read as unchanged. The body is skipped only when the masked
            // value equals 74898 (2 + 16 + 128 + 1024 + 8192 + 65536, every slot unchanged) and
            // the composer allows skipping.
            if (((changed or 6 or (if (composer.changed(title)) 32 else 16) or
                        (if (composer.changed(content)) 256 else 128) or
                        (if (composer.changed(positiveText)) 2048 else 1024) or
                        (if (composer.changed(negativeText)) 16384 else 8192) or
                        (if (composer.changedInstance(onButton)) 131072 else 65536)) and 0x5b6db) == 74898 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                resultModifier = ModifierCompanion.instance
                DialogBox.dialog(
                    ConfirmDialogDefaults.dismissHandler,
                    DialogOption(4),
                    ComposableLambdas.composableLambda(
                        composer,
                        896617653,
                        ConfirmDialogContent(title, content, onButton, negativeText, positiveText)
                    ),
                    composer,
                    438,
                    0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // When this scope is invalidated, ConfirmDialog reruns with the same arguments and
                // the original change bits.
                scope.updateScope = ConfirmDialogRestart(
                    resultModifier, title, content, positiveText, negativeText, onButton, changed, 0
                )
            }
        }

        @JvmStatic
        fun GameScreen(
            navHostController: NavController,
            gameState: GameViewModel,
            systemUiController: SystemBarsController,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(706461023)
            val uiState = ComposeRuntime.collectAsState(gameState.uiState, composer)
            ScreenFrame.screenFrame(
                gameState,
                navHostController,
                ComposableLambdas.composableLambda(composer, -678606755, GameScreenContent(navHostController, uiState)),
                false,
                systemUiController,
                "game",
                composer,
                197056,
                8
            )

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = RestartScreenLambda(navHostController, gameState, systemUiController, changed, 26)
            }
        }

        @JvmStatic
        fun MainScaffold(
            globalNavHostController: NavController,
            mainViewModel: MainViewModel,
            systemUiController: SystemBarsController,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-306015837)
            val settings = composer.consume(AppLocals.localSettings) as Settings?
            ComposeRuntime.collectAsState(mainViewModel.uiState, composer)
            val contentState = ComposeRuntime.collectAsState(mainViewModel.repository.settings.flow, composer)

            composer.startReplaceableGroup(-751115605)
            var key1 = composer.rememberedValue()
            val empty = ComposerEmpty.empty
            if (key1 === empty) {
                // The selected index starts at 0 and is kept across recompositions, but it is not
                // saved.
                key1 = ComposeRuntime.mutableIntStateOf(0)
                composer.updateRememberedValue(key1)
            }
            val selectedIndex = key1 as MutableIntState
            composer.endGroup(false)

            val darkTheme = ThemeUtils.isDarkTheme(composer)
            composer.startReplaceableGroup(-751115432)
            // The system-bar effect lambda is rebuilt when the controller or the dark-theme flag
            // changes.
            val z = composer.changed(systemUiController) or composer.changedFlag(darkTheme)
            var effect = composer.rememberedValue()
            if (z || effect === empty) {
                effect = SystemBarsEffect(systemUiController, darkTheme, null)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            val cc2 = effect as Function2<Any?, Any?, Any?>
            composer.endGroup(false)

            // The effect restarts when the controller or the settings change.
            ComposeRuntime.launchedEffect(systemUiController, settings, cc2, composer)

            AppScaffold.scaffold(
                null,
                ComposableLambdas.composableLambda(
                    composer, 172181351, MainTopBarContent(mainViewModel, globalNavHostController)
                ),
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                ComposableLambdas.composableLambda(
                    composer,
                    -721593102,
                    ScaffoldContent(globalNavHostController, systemUiController, mainViewModel, contentState, 12)
                ),
                composer,
                805306416,
                509
            )

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope =
                    RestartScreenLambda(globalNavHostController, mainViewModel, systemUiController, changed, 19)
            }
        }

        @JvmStatic
        fun AnimatedPanel(modifier: Modifier, panelState: PanelState, visible: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(-974148505)
            // A slot the caller already filled in is trusted. Only a zero slot is checked against
            // the composer: 4, 32 or 256 means changed, and 2, 16 or 128 means unchanged.
            var localChanged: Int = if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                localChanged = localChanged or (if (composer.changedInstance(panelState)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                localChanged = localChanged or (if (composer.changedFlag(visible)) 256 else 128)
            }
            // 146 is 2 + 16 + 128, meaning all three argument slots report unchanged. The body is
            // skipped only then, and only if the composer allows skipping.
            if ((localChanged and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                androidx.compose.animation.a_2.c(
                    visible,
                    modifier,
                    Transitions.slideInVertical(PanelOffsets.enterOffset, 1)
                        .combine(Transitions.fadeInTransition(null, 3)),
                    Transitions.slideOutVertical(PanelOffsets.exitOffset, 1)
                        .combine(Transitions.fadeOutTransition(null, 3)),
                    null,
                    ComposableLambdas.composableLambda(composer, 1952296255, SlotContent(panelState, 12)),
                    composer,
                    (localChanged shr 6 and 0xe) or 0x30d80 or (localChanged shl 3 and 0x70),
                    16
                )
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope = AnimatedPanelRestart(modifier, panelState, visible, changed)
            }
        }

        @JvmStatic
        fun HostedScreen(
            navHostController: NavController,
            systemUiController: SystemBarsController,
            hostedViewModel: HostedViewModel,
            screenArgument: String,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1628689696)
            val darkTheme = ThemeUtils.isDarkTheme(composer)
            val items = PagingCollectors.collectItems(hostedViewModel.pager.flow as DataFlow, composer)
            composer.startReplaceableGroup(-1370376028)
            val z = composer.changed(systemUiController) or composer.changedFlag(darkTheme)
            var key2 = composer.rememberedValue()
            // Rebuilt when the controller or the dark-theme flag changes.
            if (z || key2 === ComposerEmpty.empty) {
                key2 = HostedSystemBarsEffect(systemUiController, darkTheme, null)
                composer.updateRememberedValue(key2)
            }
            @Suppress("UNCHECKED_CAST")
            val cc3 = key2 as Function2<Any?, Any?, Any?>
            composer.endGroup(false)

            ComposeRuntime.keyedLaunchedEffect(composer, cc3, systemUiController)

            HostScreens.hostedScreen(
                navHostController,
                ComposableLambdas.composableLambda(composer, -877742500, SlotContent(navHostController, 1)),
                items,
                hostedViewModel,
                screenArgument,
                null,
                composer,
                197176
            )

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope =
                    HostedScreenRestart(navHostController, systemUiController, hostedViewModel, screenArgument, changed, 3)
            }
        }

        @JvmStatic
        fun LayoutScreen(
            navHostController: NavController,
            systemUiController: SystemBarsController,
            innerPadding: InnerPadding,
            tabsHandler: TabsHandler,
            visible: Boolean,
            panelState: PanelState,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(2071479158)
            val modifier = ModifierCompanion.instance
            val remembered = com.mapbox.maps.extension.style.layers.a_2.j(773894976, -492369756, composer)
            // The coroutine scope is created once from the composition's effect context and then
            // reused.
            val scopeHolder = if (remembered === ComposerEmpty.empty) {
                LayoutHelpers.createCoroutineScope(ComposeRuntime.effectContext(composer), composer)
            } else {
                remembered
            }
            composer.endGroup(false)
            val coroutineScope = (scopeHolder as ScopedCoroutineHolder).coroutineScope
            composer.endGroup(false)
            // The page index is saveable, so the selected page survives recreation; it starts at
            // PagerSetup.initialPage.
            val pageIndex = Saveables.rememberSaveable(
                arrayOfNulls<Any>(0), null, null, PagerSetup.initialPage, composer, 6
            ) as MutableIntState
            val pagerState = PagerStates.rememberPagerState(pageIndex.intValue, PagerSetup.pageCount, composer, 2)
            val columnModifier = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.c.b, innerPadding
            ).then(modifier)

            // Column: measure policy, node creation and updaters
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.columnStart, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocalMap()
            val nodeFactory = NodeCallbacks.nodeFactory
            val columnContent = LayoutFunctions.materializerOf(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeCallbacks.setMeasurePolicy
            ComposeRuntime.applyUpdate(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = NodeCallbacks.setLocalMap
            ComposeRuntime.applyUpdate(composer, setLocalMap, columnLocals)
            val setKeyHash = NodeCallbacks.setKeyHash
            // The key hash is written only on insert or when it differs from the stored one.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, columnContent, NodeUpdater(composer), composer, 2058660585)
            MainTabs.tabs(
                modifier,
                (pagerState.scrollPosition.currentPage as MutableIntState).intValue,
                TabSelection(coroutineScope, tabsHandler, pagerState, pageIndex, 9),
                composer,
                6
            )

            // Box filling the rest of the column
            val boxModifier = LayoutHelpers.fillFraction(modifier, 1.0f)
            composer.startReplaceableGroup(733328855)
            val boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentCompanion.boxTopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentLocalMap()
            val boxContent = LayoutFunctions.materializerOf(boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.applyUpdate(composer, setMeasurePolicy, boxPolicy)
            ComposeRuntime.applyUpdate(composer, setLocalMap, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                com.mapbox.maps.extension.style.layers.a_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            com.mapbox.maps.extension.style.layers.a_2.u(0, boxContent, NodeUpdater(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b.a
            val pagerModifier = androidx.compose.foundation.layout.c.s(modifier)
            android.support.v4.media.session.b.c(
                0.0f, 48, 4092, composer,
                ComposableLambdas.composableLambda(
                    composer, -723208395, TopBarContent(navHostController, systemUiController, 29)
                ),
                null, pagerModifier, null, null, null, null, pagerState, false
            )
            AnimatedPanel(
                androidx.compose.foundation.layout.a_2.n(
                    boxScope.b(modifier, AlignmentCompanion.panelAlignment), 0.0f, 56f, 0.0f, 0.0f, 13
                ),
                panelState,
                visible,
                composer,
                (changed shr 15 and 0x70) or (changed shr 9 and 0x380)
            )
            // Together with the next call, this closes the box and column groups and nodes opened
            // above. Any content added here must keep starts and ends paired in this order.
            com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
            val scope = GroupEnds.endLayoutGroups(composer, false, true, false, false)
            if (scope != null) {
                scope.updateScope = LayoutScreenRestart(
                    modifier, navHostController, systemUiController, innerPadding, tabsHandler, visible, panelState, changed
                )
            }
        }

}
