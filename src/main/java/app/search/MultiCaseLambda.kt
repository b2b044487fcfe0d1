package app.search

import app.actions.ItemAction
import app.blocks.ComposableBlock
import app.categories.CategoryComposables
import app.compose.Composer
import app.content.KeyedContentHost
import app.detail.DetailComposables
import app.detail.DetailEntry
import app.state.AppState
import com.google.android.gms.maps.model.LatLng
import app.compose.ComposerUtils
import app.details.DetailLayouts
import app.entries.EntryComposables
import app.events.EventScreens
import app.functional.INSTANCE
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.gallery.GalleryComposables
import app.labels.LabelRows
import app.layout.PaddingValues
import app.lazy.ListScrollState
import app.measure.LayoutFunctions
import app.measure.LayoutState
import app.pager.PagerPosition
import app.screens.ScreenComposables
import app.tasks.TaskScope
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import app.navigation2.NavController
import app.saveable.Provide
import app.saveable.SaveableStates
import kotlin.jvm.internal.Lambda

// marker only distinguishes this constructor's signature
class MultiCaseLambda(
    private val changed: Int,
    private val caseId: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    marker: Boolean
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Case 6 gets modifier in arg0, onClick in arg1 and navController in arg2. Its changed value
     * is later passed as a plain argument, not as flags.
     */
    constructor(modifier: Modifier, navController: NavController, onClick: Function0<*>, unused: Int, changed: Int)
        : this(changed, 6, modifier, onClick, navController, false)

    /**
     * Case 13 gets text in arg0, modifier in arg1 and onClick in arg2.
     */
    constructor(modifier: Modifier, text: String, changed: Int, onClick: Function0<*>, unused: Int)
        : this(changed, 13, text, modifier, onClick, false)

    /**
     * Case 0 gets text in arg0, onChange in arg1 and navController in arg2.
     */
    constructor(modifier: Modifier, text: String, onChange: Function1<*, *>, navController: NavController, changed: Int)
        : this(changed, 0, text, onChange, navController, false)

    /**
     * Case 28 is not listed in invoke, so it runs the else branch (EventScreen).
     */
    constructor(navController: NavController, appState: AppState, text: String, changed: Int, unused: Int)
        : this(changed, 28, text, appState, navController, false)

    /**
     * This overload stores third in arg1 and second in arg2. The Byte-marker overload below stores
     * second in arg0 and first in arg1. Callers must match the order their caseId expects.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, caseId: Int)
        : this(changed, caseId, first, third, second, false)

    // marker only distinguishes this constructor's signature
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, caseId: Int, marker: Byte)
        : this(changed, caseId, second, first, third, false)

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw. Any caseId outside 0..27 takes
     * the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val unitValue = Unit
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Bit 0 is set on the stored flags before they are updated. In most branches p2 is
                // cast only and otherwise ignored.
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                SearchComposables.drawTopBar(
                    arg0 as String,
                    arg1 as Function1<*, *>,
                    arg2 as NavController,
                    composer,
                    flags
                )
            }

            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                LabelRows.LabelRow(
                    ModifierCompanion.INSTANCE,
                    arg1 as Boolean?,
                    arg0 as String,
                    arg2 as String,
                    composer,
                    flags
                )
            }
            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // This branch uses fixed flags, and the stored changed value is passed as an
                // ordinary last argument.
                val flags = ComposerUtils.updateChangedFlags(65)
                ScreenComposables.Screen(
                    arg0 as Modifier,
                    arg2 as NavController,
                    arg1 as Function0<*>,
                    composer,
                    flags,
                    changed
                )
            }
            8 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Unlike the other branches, bit 1 is set after the flags are updated, not before.
                val flags = ComposerUtils.updateChangedFlags(changed) or 1
                (arg0 as ComposableBlock).invoke(arg1, arg2, composer, flags)
            }
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                (arg0 as SaveableStates).Provide(arg1, arg2 as ComposableBlock, composer, flags)
            }
            10 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                CategoryComposables.Category(
                    arg0 as Modifier,
                    arg1 as CategoryData,
                    arg2 as ListScrollState,
                    composer,
                    flags
                )
            }
            11 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                GalleryComposables.GalleryItem(
                    arg0 as GalleryItemV2,
                    arg1 as PagerPosition,
                    arg2 as TaskScope,
                    composer,
                    flags
                )
            }
            13 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Here changed is the first argument, and the flags come from the constant 1.
                val flags = ComposerUtils.updateChangedFlags(1)
                DetailComposables.Header(
                    changed,
                    flags,
                    composer,
                    arg1 as Modifier,
                    arg2 as Function0<*>,
                    arg0 as String
                )
            }
            14 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(73)
                DetailComposables.Detail(
                    arg2 as NavController,
                    arg0 as DetailEntry,
                    changed,
                    arg1 as AppState,
                    composer,
                    flags
                )
            }
            15 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                DetailComposables.MapPreview(arg1 as Modifier, arg0 as String, arg2 as LatLng, composer, flags)
            }
            22 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                // arg0 is only checked as a List. Its element types are not checked here.
                EntryComposables.Entries(
                    arg0 as List<*>,
                    arg1 as PaddingValues,
                    arg2 as NavController,
                    composer,
                    flags
                )
            }
            23 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                LayoutFunctions.layoutWithState(
                    arg0 as LayoutState,
                    arg1 as Modifier,
                    arg2 as Function2<*, *, *>,
                    composer,
                    flags
                )
            }
            24 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                GalleryComposables.DataItem(arg1 as Data, arg0 as String, arg2 as ItemAction, composer, flags)
            }
            25 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                (arg0 as KeyedContentHost).Provide(arg1, arg2 as ComposableBlock, composer, flags)
            }
            20 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                DetailLayouts.Content(
                    arg0 as PaddingValues,
                    arg2 as NavController,
                    arg1 as Data,
                    composer,
                    flags
                )
            }
            // These cases stand in MultiCaseLambdaLibrary.kt (see README).
            1, 2, 3, 4, 7, 12, 16, 17, 18, 19, 21, 26, 27 -> Unit
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(9)
                EventScreens.EventScreen(
                    arg2 as NavController,
                    arg1 as AppState,
                    arg0 as String,
                    changed,
                    composer,
                    flags
                )
            }
        }
        // Every branch, including the skipped one, returns Unit.
        return unitValue
    }
}
