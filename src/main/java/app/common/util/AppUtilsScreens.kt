/*
 * Draws a confirm dialog from hand-driven Compose code. ConfirmDialog opens a restart group, then
 * either skips its body or opens a DialogBox whose content is a composable lambda built from the
 * title, text, button labels and callback. After the group closes, any restart scope the composer
 * returns is given a ConfirmDialogRestart holding the same arguments, so the dialog can recompose
 * by itself.
 */
package app.common.util

import app.compose.Composer
import app.dialog.ConfirmDialogContent
import app.dialog.ConfirmDialogDefaults
import app.dialog.ConfirmDialogRestart
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.functional.instance
import app.game.GameScreenContent
import app.game.GameViewModel
import app.host.HostScreens
import app.hosted.HostedViewModel
import app.main.MainTabs
import app.main.MainTopBarContent
import app.main.PagerSetup
import app.main.PanelOffsets
import app.main.SystemBarsEffect
import app.material.LayoutScreenRestart
import app.material.ScaffoldContent
import app.material.SlotContent
import app.material.TabSelection
import app.navigation2.NavController
import app.options.DialogOption
import app.panel.PanelState
import app.screen.ScreenFrame
import app.screens.HostedScreenRestart
import app.screens.RestartScreenLambda
import app.state.SystemBarsController
import app.ui.parts.AnimatedPanelRestart
import app.ui.parts.TabsHandler
import app.window.DialogBox
import cz.ixderen.arthur.data.model.local.Settings

/**
 * AppUtils' hand-driven confirm dialog (the readable app draws its own through
 * app.ui.dialogs.ConfirmationDialog): a dialog window (app.window.DialogBox) of a title, a text and
 * two buttons that answer yes or no (app.dialog's pieces).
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
            // Each argument adds one of two bit values, depending on whether the composer saw it
            // change. A changed argument therefore alters the masked value and the dialog is drawn
            // again. The body is skipped only when the masked value matches and the composer is
            // also skipping.
            if (((changed or 6 or (if (composer.changed(title)) 32 else 16) or
                        (if (composer.changed(content)) 256 else 128) or
                        (if (composer.changed(positiveText)) 2048 else 1024) or
                        (if (composer.changed(negativeText)) 16384 else 8192) or
                        (if (composer.changedInstance(onButton)) 131072 else 65536)) and 0x5b6db) == 74898 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
                // On a skipped pass, the caller's modifier is what the restart receives.
                resultModifier = modifier
            } else {
                resultModifier = ModifierCompanion.instance
                // The dialog's content lambda is keyed, so the composer keeps the same lambda
                // instance across recompositions.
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
                // The restart receives the caller's original changed flags, not the ones computed
                // above, so the next recomposition repeats this check from the same start.
                scope.updateScope = ConfirmDialogRestart(
                    resultModifier, title, content, positiveText, negativeText, onButton, changed, 0
                )
            }
        }


}
