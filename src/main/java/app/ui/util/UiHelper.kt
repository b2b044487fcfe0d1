@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.util

import androidx.compose.runtime.Composer as UiComposer
import androidx.navigation.NavHostController as RouteController
import androidx.navigation.compose.NavHost
import app.compose.runComposable
import app.navigation.SearchHeaderContent
import app.state.SystemBarsController
import android.content.Context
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

// The members that can't compile yet stand in UiHelperLibrary.kt (see build-excludes.txt).
abstract class UiHelper {

    companion object {
        @JvmStatic
        fun MainNavHost(
            navHostController: RouteController,
            systemUiController: SystemBarsController,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(1000190185)
            runComposable(composer, 0) { NavHost(navHostController, "main", builder = SearchHeaderContent(systemUiController, navHostController)) }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> MainNavHost(navHostController, systemUiController, c, changed or 1) }
            }
        }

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
            var rememberedList = composer.rememberedValue()
            // The item list is created on first composition and kept; the gallery data effect
            // fills it.
            if (rememberedList === Composers.empty) {
                rememberedList = StateItemList()
                composer.updateRememberedValue(rememberedList)
            }
            val itemList = rememberedList as StateItemList
            composer.endGroup(false)
            val launcherState = com.bumptech.glide.c.C(viewModel, position, navHostController, tag, enabled, composer)
            val darkTheme = DisplayChecks.isDarkTheme(composer)
            DataEffects.onData(
                selectionState.value as Data?,
                SelectionEffect(position, viewModel, navHostController, tag, null),
                false, composer, 72, 4,
            )
            DataEffects.onData(galleryState.value as Data?, GalleryDataEffect(itemList, null), false, composer, 72, 4)
            // Keyed on Unit, so the start effect runs once per entry into composition and never
            // reruns for new arguments.
            RuntimeFunctions.launchedEffect(
                composer,
                GalleryStartEffect(viewModel, tag, itemList, position, systemUiController, darkTheme, null),
                Unit,
            )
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
                scope.block = GalleryRestart(navHostController, viewModel, enabled, position, tag, systemUiController, changed)
            }
        }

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
                scope.block = ScaffoldRestart(navHostController, itemList, clickAction, itemAction, data, launcher, changed, 4)
            }
        }
    }
}
