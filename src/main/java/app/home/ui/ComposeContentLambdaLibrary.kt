/*
 * Provides the composable content of the signed-in profile's body, for a composable lambda that
 * receives padding, a composer and change flags. When the profile data in `mapSection` is a
 * success and a user is present, the code shows `ProfileScreenData.profileScreen` with a
 * `ViewModelCallback` of kind 19 on the profile view model. Otherwise it emits a full-size box
 * that shows the same data's loading and error states at the top center. Any case id other than 2
 * throws. The secondary constructor fixes the case id at 2 and stores its arguments in a different
 * slot order than it takes them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.home.ui

import androidx.compose.foundation.layout.FillElement
import app.cache2.FieldOptions
import app.cache2.FormField
import app.cache2.PasswordState
import app.compose.Composer
import app.compose.ComposerUtils
import app.compose.CompositionLocalMap
import runtime.MutableStateHolder as MutableState
import app.compose.SkippableUpdater
import app.compose.State
import app.form.FieldOptionsBuilder
import app.functional.Alignment
import app.functional.AlignmentCompanion
import app.functional.Modifier
import app.functional.ModifierCompanion
import app.functions.Function2
import app.functions.Function3
import app.lang.Unit
import app.navigation2.NavController
import profile.avatar.ProfileViewModel
import app.refresh.ViewModelCallback
import app.runtime.ComposableLambda
import app.theme.AppSpacing
import app.ui.actions.BoxLayout
import app.ui.actions.PaddingValues
import app.ui.components.AppComponents
import app.ui.compose.FormSubmitLambda
import app.ui.lists.ListComponents
import app.ui.measure.LayoutMaterializer
import app.ui.measure.MeasurePolicy
import app.ui.actions.ComposeNodeCompanion
import app.ui.node.NodeConstructor
import app.ui.node.NodeUpdate
import app.ui.screens.ProfileScreenData
import app.ui.text.KeyboardActions
import app.ui.text.input.MaskingTransformation
import app.ui.text.input.Transformations
import app.ui.text.input.VisualTransformation
import app.ui.util.UiHelper
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2
import kotlin.jvm.internal.Lambda
import app.compose.end
import app.compose.getSkipping
import app.compose.getValue
import app.compose.updateNode
import app.compose.currentCompositionLocalMap
import app.functional.INSTANCE
import androidx.compose.foundation.layout.b

/**
 * ComposeContentLambda's case 2, the signed-in profile's body, in a class of its own with the
 * constructor that builds it: it hands ProfileScreenData.profileScreen a ViewModelCallback of kind
 * 19 on profile.avatar.ProfileViewModel (both written from this caller). Cases 0, 1 and 3 (the
 * password field) stand in ComposeContentLambda.
 */
class ComposeContentLambdaLibrary(
    @field:JvmField public val caller: Any?,
    @field:JvmField public val user: Any?,
    @field:JvmField public val userState: Any?,
    @field:JvmField public val errorState: Any?,
    @field:JvmField public val mapSection: Any?,
    @field:JvmField public val caseId: Int
) : Lambda<Any?>(3), Function3 {

    /**
     * Only case 2 is handled. The three arguments are the padding, the composer and the change
     * flags, in that order.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.caseId) {
            2 -> {
                val paddingOg = p1 as PaddingValues
                val composer = p2 as Composer
                var dirty = (p3 as Number).toInt()
                // When no bit of mask 14 is set, the flags record whether the padding changed: 4
                // if the composer reports a change, 2 if not. For example, dirty 0 with changed
                // padding becomes 4.
                if ((dirty and 14) == 0) {
                    dirty = dirty or if (composer.changed(paddingOg)) 4 else 2
                }
                // The body is skipped only when the masked flags equal 18 and the composer is
                // skipping. Dirty 4 gives 4 and 91 = 0, so the body always runs after a padding
                // change.
                if ((dirty and 91) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // `mapSection` holds the profile data. Both the success check and the loading
                    // and error states below read it.
                    val profileData: State = this.mapSection as MutableState
                    if ((profileData.getValue() as Data<*>).isSuccess() &&
                        (this.user as State).getValue() as UserMeV2? != null
                    ) {
                        // Each branch opens its own replaceable group with a distinct key, and
                        // closes it with `composer.end(false)`. This keeps the composer from
                        // mixing the two branches' contents when the condition flips.
                        composer.startReplaceableGroup(1298863247)
                        // The user is read a second time here. Because the condition just checked
                        // it for null, the `!!` below holds within the same pass.
                        val userMe = (this.user as State).getValue() as UserMeV2?
                        val viewModel = this.userState as ProfileViewModel
                        val callback = ViewModelCallback(viewModel, 19)
                        // The value in `errorState` is handed to the profile screen as its data
                        // argument, and may be null.
                        val data = (this.errorState as MutableState).getValue() as Data<*>?
                        ProfileScreenData.profileScreen(
                            this.caller as NavController, userMe!!, callback, paddingOg, data, composer,
                            ((dirty shl 9) and 7168) or 32840
                        )
                        // The flags shift the caller's bits left by 9 and keep those in mask 7168,
                        // then OR in 32840. For example, dirty 4 gives 2048, which becomes 34888.
                        composer.end(false)
                    } else {
                        // This branch is reached while the profile data is not a success or no
                        // user is known yet.
                        composer.startReplaceableGroup(1298863620)
                        val modifier: ModifierCompanion = ModifierCompanion.INSTANCE
                        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.b
                        // Box layout node emitted inline
                        composer.startReplaceableGroup(733328855)
                        // The box's measure policy aligns its content to the top start.
                        val measurePolicy: MeasurePolicy = BoxLayout.rememberMeasurePolicy(AlignmentCompanion.TopStart, false, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val keyHash = composer.compoundKeyHash
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap()
                        val factory: NodeConstructor = ComposeNodeCompanion.Constructor
                        val content: ComposableLambda = LayoutMaterializer.materializerOf(fillMaxSize)
                        composer.startReusableNode()
                        // On first insertion a new node is created with the factory; on later
                        // passes the existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposerUtils.updateNode(composer, ComposeNodeCompanion.SetMeasurePolicy, measurePolicy)
                        ComposerUtils.updateNode(composer, ComposeNodeCompanion.SetCompositionLocalMap, localMap)
                        val setKeyHash: NodeUpdate = ComposeNodeCompanion.SetCompositeKeyHash
                        // The key hash is written to the node only when inserting or when the
                        // remembered value differs, so unchanged recompositions skip the update.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                        }
                        com.mapbox.maps.extension.style.layers.a_2.u(0, content, SkippableUpdater(composer), composer, 2058660585)
                        val boxScope = androidx.compose.foundation.layout.b.a
                        val value = profileData.getValue() as Data<*>?
                        val alignment: Alignment = AlignmentCompanion.TopCenter
                        // The loading and error states are both aligned to the box's top center.
                        val aligned: Modifier = boxScope.b(modifier, alignment)
                        // The spacing's `contentTopPadding` is applied as top padding to both the
                        // loading and the error state.
                        val topPadding = AppSpacing.contentTopPadding
                        ListComponents.loadingState(
                            androidx.compose.foundation.layout.a_2.n(aligned, 0.0f, topPadding, 0.0f, 0.0f, 13),
                            value, composer, 64, 0
                        )
                        // The profile data is read again for the error state, so both states see
                        // its current value.
                        val value1 = profileData.getValue() as Data<*>?
                        ListComponents.errorState(
                            androidx.compose.foundation.layout.a_2.n(boxScope.b(modifier, alignment), 0.0f, topPadding, 0.0f, 0.0f, 13),
                            value1, null, composer, 64, 4
                        )
                        com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                        composer.end(false)
                    }
                }
                return Unit.INSTANCE
            }
            else -> throw IllegalArgumentException("No case $caseId in ComposeContentLambdaLibrary; cases 0, 1 and 3 stand in ComposeContentLambda")
        }
    }

    /**
     * The parameter order differs from the storage order: `mapSection` comes second but lands in
     * the fifth slot, and `user` comes third but lands in the second. Callers must pass the
     * profile data as `mapSection` and the user state as `user`.
     */
    public constructor(
        caller: NavController,
        mapSection: MutableState,
        user: State,
        userState: ProfileViewModel,
        errorState: MutableState
    ) : this(
        caller,
        user,
        userState,
        errorState,
        mapSection,
        2
    )
}
