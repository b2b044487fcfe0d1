/*
 * Wraps one of many composable calls in a single two-argument function object, so a caller can
 * later re-run that call with only a Composer and an integer. The caseId fixed at construction
 * picks the target inside invoke. The fields arg0, arg1 and arg2 hold the three captured values,
 * which each branch casts back to the types its target expects. The secondary constructors fix
 * caseId and place their parameters into those slots in a set order that the matching branch reads
 * back. Every branch except case 4 takes its Composer from p1 and builds a flag word through
 * ComposerUtils.updateChangedFlags, and invoke returns Unit in all cases.
 */
package app.search

import app.actions.ItemAction
import app.blocks.ComposableBlock
import app.categories.CategoryComposables
import app.compose.Composer
import app.content.KeyedContentHost
import app.detail.DetailComposables
import app.detail.DetailEntry
import app.state.AppState
import app.spec.ContentSpec
import android.support.v4.media.session.i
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
import app.categories.CategoryEntry
import app.compose.StateValue
import app.contents.ContentComposables
import app.decoration.InputDecoration
import app.decoration.InputStyle
import app.details.DetailModel
import app.details.DetailScreens
import app.details.DetailViewModel
import app.events.EventComposables
import app.input.InputValue
import app.layout.LayoutScope
import app.listings.ListingEntry
import app.lists.ListComposables
import app.material.ComponentRenderer
import app.material.ComponentSpec
import app.material.ControlColors
import app.material.ControlState
import app.material.SelectionControls
import app.material.SlotComposables
import app.material.SlotState
import app.picker.PickerComposables
import app.picker.PickerModel
import app.style.StyleSpec
import app.style.StyleValues
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import cz.ixderen.arthur.data.model.response.TrackRouteResponse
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
     * Selects branch 16 and stores model in arg0, selection in arg1 and navController in arg2; the
     * trailing Int is not kept.
     */
    constructor(changed: Int, navController: NavController, model: PickerModel, selection: Int?, unused: Int)
        : this(changed, 16, model, selection, navController, false)

    /**
     * The caller chooses caseId; entry goes to arg0, appState to arg1 and navController to arg2,
     * the same slot layout that branches 12 and 14 read.
     */
    constructor(navController: NavController, entry: CategoryEntry, changed: Int, appState: AppState, unused: Int, caseId: Int)
        : this(changed, caseId, entry, appState, navController, false)

    /**
     * Selects branch 19, storing text, viewModel and navController in arg0, arg1 and arg2.
     */
    constructor(navController: NavController, viewModel: DetailViewModel, changed: Int, text: String, unused: Int)
        : this(changed, 19, text, viewModel, navController, false)

    /**
     * Selects branch 21 with decoration, value and style in arg0, arg1 and arg2, so branch 21
     * calls Decorate on the stored decoration.
     */
    constructor(decoration: InputDecoration, value: InputValue, style: InputStyle, changed: Int, unused: Int)
        : this(changed, 21, decoration, value, style, false)

    /**
     * Selects branch 6; onClick goes to arg1 and navController to arg2, and branch 6 passes arg2
     * before arg1, so Screen receives modifier, navController, onClick.
     */
    constructor(modifier: Modifier, navController: NavController, onClick: Function0<*>, unused: Int, changed: Int)
        : this(changed, 6, modifier, onClick, navController, false)

    /**
     * Selects branch 13 with text in arg0, modifier in arg1 and onClick in arg2.
     */
    constructor(modifier: Modifier, text: String, changed: Int, onClick: Function0<*>, unused: Int)
        : this(changed, 13, text, modifier, onClick, false)

    /**
     * Selects branch 0, storing text, onChange and navController in arg0, arg1 and arg2.
     */
    constructor(modifier: Modifier, text: String, onChange: Function1<*, *>, navController: NavController, changed: Int)
        : this(changed, 0, text, onChange, navController, false)

    /**
     * Uses caseId 28, which no branch lists, so invoke falls to the else branch; that branch reads
     * text from arg0, appState from arg1 and navController from arg2.
     */
    constructor(navController: NavController, appState: AppState, text: String, changed: Int, unused: Int)
        : this(changed, 28, text, appState, navController, false)

    /**
     * Swaps the second and third values. For example, (a, b, c, changed, 5) stores arg0 = a, arg1
     * = c and arg2 = b, and branch 5 then passes c as the Boolean? and b as the last String to
     * LabelRow.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, caseId: Int)
        : this(changed, caseId, first, third, second, false)

    // marker only distinguishes this constructor's signature
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, caseId: Int, marker: Byte)
        : this(changed, caseId, second, first, third, false)

    /**
     * p1 must be a Composer and p2 a Number; p2's value is read but unused, and a p2 that is not a
     * Number throws ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Unit is held in a local so the single return at the end serves every branch.
        val unitValue = Unit
        // The branch constants are all distinct, so their textual order does not matter; any
        // caseId not listed, such as 28, runs the else branch.
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The lowest bit of changed is set before the update, so a stored changed of 4 is
                // passed as 5 and 5 stays 5; most branches follow this pattern.
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                // The three slots are passed in stored order, after being cast to String,
                // Function1 and NavController.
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
                // The modifier here is always ModifierCompanion.INSTANCE rather than a stored
                // value, and arg1 (which may be null) is passed before arg0.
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
                // The flag word comes from the constant 65, and the stored changed goes separately
                // as the final argument instead of being folded into flags.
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
                // Here the lowest bit is set after the update rather than before it, and arg1 and
                // arg2 are passed to the stored block without casts.
                val flags = ComposerUtils.updateChangedFlags(changed) or 1
                (arg0 as ComposableBlock).invoke(arg1, arg2, composer, flags)
            }
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // arg1 goes to Provide uncast, while arg2 must be a ComposableBlock.
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                (arg0 as SaveableStates).Provide(arg1, arg2 as ComposableBlock, composer, flags)
            }
            10 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                // Slots are passed in stored order as modifier, category data and scroll state.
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
                // Slots are passed in stored order as gallery item, pager position and task scope.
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
                // flags comes from the constant 1, while the stored changed is the first argument;
                // the three slots are passed in the reverse of their stored order.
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
                // Uses the constant 73 for flags and passes changed as a plain argument between
                // the entry and the app state.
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
                // arg1 (the modifier) is passed before arg0 (the string), followed by arg2 as a
                // LatLng.
                DetailComposables.MapPreview(arg1 as Modifier, arg0 as String, arg2 as LatLng, composer, flags)
            }
            22 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                // The list, padding and navController are passed in stored order.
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
                // arg2 must be a two-argument function; all three slots are passed in stored
                // order.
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
                // arg1 is passed before arg0, then arg2 as the action.
                GalleryComposables.DataItem(arg1 as Data, arg0 as String, arg2 as ItemAction, composer, flags)
            }
            25 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Works like branch 9 but on a KeyedContentHost, with arg1 again passed uncast.
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                (arg0 as KeyedContentHost).Provide(arg1, arg2 as ComposableBlock, composer, flags)
            }
            // Branch 20 reads arg0, then arg2, then arg1, so the stored order is padding, data,
            // navController.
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
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                // The colors in arg2 are passed before the callback in arg1.
                SelectionControls.Control(
                    arg0 as ControlState,
                    arg2 as ControlColors,
                    arg1 as Function1<*, *>,
                    composer,
                    flags
                )
            }

            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The stored ComponentRenderer renders arg1 as its spec with arg2 as its modifier.
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                (arg0 as ComponentRenderer).Render(arg1 as ComponentSpec, arg2 as Modifier, composer, flags)
            }

            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                // State, scope and content block are passed in stored order.
                SlotComposables.Slot(arg0 as SlotState, arg1 as LayoutScope, arg2 as ComposableBlock, composer, flags)
            }

            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                // arg1 comes first, then the modifier from arg0, then the second callback from
                // arg2.
                ListComposables.Items(
                    arg1 as Function1<*, *>,
                    arg0 as Modifier,
                    arg2 as Function1<*, *>,
                    composer,
                    flags
                )
            }

            12 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Uses the constant 9 for flags; changed is passed between the listing entry and
                // the app state.
                val flags = ComposerUtils.updateChangedFlags(9)
                EntryComposables.Listing(
                    arg2 as NavController,
                    arg0 as ListingEntry,
                    changed,
                    arg1 as AppState,
                    composer,
                    flags
                )
            }

            16 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Uses the constant 577 for flags and passes changed first; arg1 is a nullable
                // Int.
                val flags = ComposerUtils.updateChangedFlags(577)
                PickerComposables.Picker(
                    changed,
                    arg2 as NavController,
                    arg0 as PickerModel,
                    arg1 as Int?,
                    composer,
                    flags
                )
            }

            17 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                // arg2 is cast to StateValue of any type, and all slots are passed in stored
                // order.
                EventComposables.EventRoute(
                    arg0 as ObjectEventV2,
                    arg1 as TrackRouteResponse,
                    arg2 as StateValue<*>,
                    composer,
                    flags
                )
            }

            18 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                // Padding, data and detail model are passed in stored order.
                ContentComposables.DataContent(
                    arg0 as PaddingValues,
                    arg1 as Data,
                    arg2 as DetailModel,
                    composer,
                    flags
                )
            }

            19 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(73)
                // Uses the constant 73 again; the slots go in reverse stored order, and changed
                // sits between the view model and the text.
                DetailScreens.Screen(
                    arg2 as NavController,
                    arg1 as DetailViewModel,
                    changed,
                    arg0 as String,
                    composer,
                    flags
                )
            }

            21 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Uses the constant 65; changed is passed to Decorate between the style and the
                // composer.
                val flags = ComposerUtils.updateChangedFlags(65)
                (arg0 as InputDecoration).Decorate(arg1 as InputValue, arg2 as InputStyle, changed, composer, flags)
            }

            26 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                // Style spec, style values and content block are passed in stored order.
                ContentComposables.StyledContent(
                    arg0 as StyleSpec,
                    arg1 as StyleValues,
                    arg2 as ComposableBlock,
                    composer,
                    flags
                )
            }
            // This case stands in MultiCaseLambdaLibrary.kt (see README).
            4 -> Unit
            // The slots are passed in stored order, and arg1 must be a ModifierCompanion rather
            // than any Modifier.
            27 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerUtils.updateChangedFlags(changed or 1)
                android.support.v4.media.session.b.i(
                    arg0 as ContentSpec,
                    arg1 as ModifierCompanion,
                    arg2 as ComposableBlock,
                    composer,
                    flags
                )
            }

            else -> {
                // Runs for every caseId without its own branch, for example the 28 set by the
                // constructor that takes navController, appState and text.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Uses the constant 9, and changed is the fourth argument, after the three slots
                // in reverse stored order.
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
        // Returns the Unit captured at the top, whichever branch ran.
        return unitValue
    }
}
