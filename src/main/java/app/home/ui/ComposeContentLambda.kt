/*
 * Runs one of three composable bodies chosen by caseId, each reading its inputs by casting the
 * five stored fields to the types that body expects. Body 0 builds a box holding a pull-to-refresh
 * lazy column of paging items, load-state content wired to the view model's refresh, and a refresh
 * indicator driven by a boolean state. Body 1 shows a navigation sheet followed by a spacer. Every
 * other caseId renders a text field whose keyboard action submits the form and whose text is
 * masked while a visibility state is false. Field roles differ per body, so a caller must pass
 * objects matching the body its caseId selects, or the casts throw ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material.ExperimentalMaterialApi::class)

package app.home.ui

import androidx.compose.foundation.layout.FillElement
import app.compose.Composer
import app.compose.ComposerUtils
import app.compose.CompositionLocalMap
import app.cache2.FieldOptions
import app.cache2.FormField
import app.cache2.ValidatorGroup as PasswordState
import runtime.MutableStateHolder as MutableState
import app.form.FieldOptionsBuilder
import app.functions.Function2
import app.theme.AppSpacing
import app.ui.compose.FormSubmitLambda
import app.ui.text.KeyboardActions
import app.ui.text.DEFAULT
import app.ui.text.input.MaskingTransformation
import app.ui.text.input.Transformations
import app.ui.text.input.VisualTransformation
import app.ui.util.stringResource
import app.compose.SkippableUpdater
import app.coroutine.context.ContextScope
import app.functional.AlignmentCompanion
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.functions.Function0
import app.functions.Function3
import app.lang.Unit
import app.layout.Spacers
import app.navigation2.NavController
import app.paging.ui.PagingItems
import app.reflect.MethodReference
import app.refresh.PullRefreshState
import app.refresh.RefreshIndicator
import app.refresh.modifier.RefreshModifiers
import app.runtime.ComposableLambda
import app.ui.actions.BoxLayout
import app.ui.actions.PaddingValues
import app.ui.components.AppComponents
import app.ui.compose.PagingListLambda
import app.ui.compose.SheetItemLambda
import app.ui.compose.SheetState
import app.ui.lists.ListComponents
import app.ui.measure.LayoutMaterializer
import app.ui.measure.MeasurePolicy
import app.ui.actions.ComposeNodeCompanion
import app.ui.node.NodeConstructor
import app.ui.node.NodeUpdate
import app.ui.util.UiHelper
import kotlin.jvm.internal.Lambda
import app.compose.getSkipping
import app.compose.getValue
import app.compose.updateNode
import app.compose.currentCompositionLocalMap
import app.ui.util.loadStateContent
import app.functional.INSTANCE
import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.e

/**
 * Several composable lambda bodies sharing one class; [caseId] selects the body.
 */
class ComposeContentLambda(
    @field:JvmField public val caller: Any?,
    @field:JvmField public val user: Any?,
    @field:JvmField public val userState: Any?,
    @field:JvmField public val errorState: Any?,
    @field:JvmField public val mapSection: Any?,
    @field:JvmField public val caseId: Int
) : Lambda<Any?>(3), Function3 {

    /**
     * Builds the form-field variant with caseId fixed at 3, which falls to the else branch;
     * arguments are reordered into the primary fields, so mapSection holds the visibility state
     * and caller the field being edited.
     */
    public constructor(
        mapSection: MutableState,
        caller: FormField,
        user: PasswordState,
        userState: Function2,
        errorState: FormField
    ) : this(
        caller,
        user,
        userState,
        errorState,
        mapSection,
        3
    )

    /**
     * In every branch p2 is the Composer and p3 the change flags as a Number; only branch 0 reads
     * p1, as the padding, and each branch returns Unit.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.caseId) {
            0 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var dirty = (p3 as Number).toInt()
                // When no bits under mask 14 are set in the incoming flags, the padding is checked
                // here and recorded as 4 if it changed or 2 if not, so the skip test below sees
                // its current state.
                if ((dirty and 14) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                // The box is skipped only when the flags masked with 91 equal 18 and the composer
                // allows skipping; otherwise the whole box is emitted again.
                if ((dirty and 91) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier: ModifierCompanion = ModifierCompanion.INSTANCE
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.b
                    // Box layout node emitted inline
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy: MeasurePolicy = BoxLayout.rememberMeasurePolicy(AlignmentCompanion.TopStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                    val factory: NodeConstructor = ComposeNodeCompanion.Constructor
                    val content: ComposableLambda = LayoutMaterializer.materializerOf(fillMaxSize)
                    composer.startReusableNode()
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused, and the measure policy and local map are then
                    // written to it either way.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.updateNode(composer, ComposeNodeCompanion.SetMeasurePolicy, measurePolicy)
                    ComposerUtils.updateNode(composer, ComposeNodeCompanion.SetCompositionLocalMap, localMap)
                    val setKeyHash: NodeUpdate = ComposeNodeCompanion.SetCompositeKeyHash
                    // The key hash is written only when inserting or when it differs from the
                    // remembered value, so a recomposition with the same hash leaves it alone.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, content, SkippableUpdater(composer), composer, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b.a
                    val refreshState = this.caller as PullRefreshState
                    // The fill modifier gets pull-to-refresh handling tied to refreshState, the
                    // same state the refresh indicator below reads.
                    val listModifier: Modifier = RefreshModifiers.pullRefresh(fillMaxSize, refreshState)
                    val itemContent = this.errorState as ComposableLambda
                    val items = this.user as PagingItems
                    // Each item is drawn by PagingListLambda with the lambda held in errorState;
                    // the list's flags are the outer flags shifted left by 6 and masked with 896,
                    // so dirty 4 becomes 256.
                    ListComponents.lazyColumn(
                        listModifier, null, padding, null, null, null, false,
                        PagingListLambda(items, 4, itemContent), composer, (dirty shl 6) and 896, 250
                    )
                    val viewModel = this.userState as PagedViewModel
                    // The retry callback is a method reference to the view model's refresh, so
                    // retrying from the load-state content calls refresh on that view model.
                    UiHelper.loadStateContent(
                        null, items,
                        MethodReference(0, viewModel, PagedViewModel::class.java, "refresh", "refresh()V", 0, 2),
                        composer, 518
                    )
                    // The refreshing flag is read from mapSection's state on each composition, and
                    // the indicator is aligned to the top centre of the box.
                    RefreshIndicator.show(
                        (this.mapSection as MutableState).getValue() as Boolean?,
                        refreshState,
                        boxScope.b(modifier, AlignmentCompanion.TopCenter),
                        composer,
                        64
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
                return Unit.INSTANCE
            }
            1 -> {
                val composer = p2 as Composer
                val dirty = (p3 as Number).toInt()
                // This branch makes no changed() check of its own and uses the incoming flags as
                // given; it skips only when they, masked with 81, equal 16 and the composer allows
                // skipping.
                if ((dirty and 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = this.userState as ContextScope
                    val onDismiss = this.mapSection as Function0
                    val detailSheet = this.errorState as SheetState
                    val navController = this.caller as NavController
                    // The sheet item lambda captures the scope, sheet state, nav controller and
                    // dismiss callback so the sheet items can use them.
                    val sheetItems = SheetItemLambda(scope, detailSheet, navController, onDismiss, 2)
                    val modifier: ModifierCompanion = ModifierCompanion.INSTANCE
                    AppComponents.navigationSheet(modifier, navController, sheetItems, composer, 64, 0)
                    // The spacer after the sheet takes its size from the bottom padding of the
                    // PaddingValues held in user.
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.c.e(modifier, (this.user as PaddingValues).calculateBottomPadding())
                    )
                }
                return Unit.INSTANCE
            }
            else -> {
                // This branch never tests flags or skips, so it composes the field on every call.
                val composer = p2 as Composer
                KeyboardActions.DEFAULT
                val onSubmit = this.userState
                val passwordState = this.user as PasswordState
                val confirmField = this.errorState as FormField
                val field = this.caller as FormField
                // The keyboard action submits through FormSubmitLambda with the password state,
                // the value from userState and both form fields.
                val submit = FormSubmitLambda(passwordState, onSubmit, confirmField, field, 4)
                val actions = KeyboardActions(submit, null, 62)
                val options: FieldOptions = FieldOptionsBuilder.build(
                    this.mapSection as MutableState, field, actions, null, composer, 196614, 20
                )
                val label = UiHelper.stringResource(2131886134, composer)
                val mod: Modifier = androidx.compose.foundation.layout.a_2.l(
                    ModifierCompanion.INSTANCE, AppSpacing.fieldHorizontalPadding, 0.0f, 2
                )
                // Text is masked while the visibility state is off
                val transformation: VisualTransformation =
                    if (!((this.mapSection as MutableState).getValue() as Boolean)) MaskingTransformation() else Transformations.NONE
                // The same mapSection state feeds the field options and the masking choice above,
                // so toggling it switches between masked and plain text on the next composition.
                AppComponents.textField(mod, this.caller as FormField, options, label, "", transformation, composer, 24576, 0)
                return Unit.INSTANCE
            }
        }
    }
}
