/*
 * Dispatches on a kind fixed at construction to one of several two-argument actions. Each action
 * casts captured, p1 and p2 to the types that kind expects, so a mismatched argument throws
 * ClassCastException. Most kinds take the Composer as p1 and either render content directly or
 * hand it to a render function; some of them read p2 as changed flags to decide whether to skip.
 * Kinds 0, 3 and 24 forward plain values instead, and kind 0 is the per-frame updater that
 * AnimateHeightSuspendLambda passes to the height animation. Every branch returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.dispatch

import app.cache2.Invalid
import app.cache2.PasswordState
import app.compose.Composer
import app.compose.ComposerUtils
import app.photo.PhotoState
// The palette outside composition, under the name that the hand-driven kinds read it by.
import app.ui.theme.AppPalette as AppTheme
import app.search.OffsetCallback
import app.search.ScreenLambda
import app.ui.compose.TextHelper
import app.compose.ComposerEmpty
import app.compose.endReplaceableGroup
import app.compose.valueOf
import app.resources.ResourceLoader
import app.theme.appColors
import app.ui.compose.ActionLambda
import app.ui.compose.IconComposable
import app.ui.compose.VisualsHolder
import cz.ixderen.arthur.data.model.Category
import app.compose.SkippableUpdater
import app.compose.getCompositionLocalMap
import app.compose.updateNode
import app.functional.AlignmentCompanion
import app.functional.ModifierCompanion
import app.functional.boxAlignment
import app.functional.contentAlignment
import app.lambda.ComposableLambdaFactory
import app.layout.box.BoxLayout
import app.layout.node.LayoutNodeFactory
import app.profile.screen.RegistrationVisibilityContent
import app.profile.screen.VisibilitySingletons
import app.ui.actions.ComposeUiNode
import app.ui.callbacks2.ScrollStateCaller
import androidx.compose.foundation.layout.b
import app.profile.screen.Data
import app.overlay.OverlayContent
import app.overlay.render
import app.compose.getSkipping
import app.debug.BodyContent
import app.debug.DebugLambda
import app.items.ItemProvider
import app.map.RouteNavigator
import app.overlay.DismissContent
import app.strings.StringResources
import app.strings.BottomSheet
import app.strings.Navigation
import app.strings.Screen
import app.tabs.CategoryTabs
import app.ui.compose.ScaffoldContent

/** Runs one of several two-argument lambdas, chosen by [kind], over the [captured] value. */
class UiActionLambda(
    val captured: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds the same instance as the primary constructor; the middle argument is not kept.
     */
    constructor(captured: Any?, unusedMarker: Int, kind: Int) : this(captured, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 is the animation's current value; writing it to animatedHeight makes the
                // height follow the animation frame by frame.
                val originHeight = (p1 as Number).toFloat()
                val heightState = captured as AnimatedHeightState
                heightState.animatedHeight.floatValue = originHeight
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                // The body is skipped only when the masked flags equal 2 and the composer reports
                // skipping. For example, p2 = 6 gives 6 and 0xB = 2, so a skipping composer jumps
                // to the group end, while p2 = 3 gives 3 and always renders.
                if (((p2 as Number).toInt() and 0xB) != 2 || !composer.getSkipping()) {
                    val holder = captured as VisualsHolder
                    TextHelper.Text(
                        holder.visuals.message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                } else {
                    // skipToGroupEnd moves the composer past this content, so its slots stay
                    // aligned when the body is not re-run.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                // Same skip test as kind 4.
                if (((p2 as Number).toInt() and 0xB) != 2 || !composer.getSkipping()) {
                    val iconBack = ResourceLoader.painter(2131231075, composer)
                    val contentDesc = StringResources.string(2131886231, composer)
                    val tintColor = valueOf(composer) { appColors.iconTint }
                    val baseModifier = ModifierCompanion
                    // Remembers one ActionLambda wrapping onBack in its own replaceable group. It
                    // is rebuilt only when composer.changed(onBack) reports a new callback or
                    // nothing is stored yet (ComposerEmpty), so the click handler keeps its
                    // identity across recompositions.
                    composer.startReplaceableGroup(-918706946)
                    val onBack = captured as Function1<*, *>
                    val changed = composer.changed(onBack)
                    var existing = composer.rememberedValue()
                    if (changed || existing === ComposerEmpty) {
                        existing = ActionLambda(onBack, 4)
                        composer.updateRememberedValue(existing)
                    }
                    val clickHandler = existing as Function0<*>
                    composer.endReplaceableGroup(false)
                    // The remembered handler is wrapped into the modifier passed to Icon, along
                    // with the back painter, its description and the theme's icon tint.
                    val finalModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.f(baseModifier, false, clickHandler, 7),
                        2
                    )
                    IconComposable.Icon(iconBack, contentDesc, finalModifier, tintColor, composer, 8, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val category = p1 as Category
                // The captured callback takes the index first and the category second, the reverse
                // of this lambda's argument order.
                val i = (p2 as Number).toInt()
                (captured as ScreenLambda).invoke(i, category)
                return Unit
            }

            13 -> {
                val composer = p1 as Composer
                // Same skip test as kind 4.
                if (((p2 as Number).toInt() and 0xB) != 2 || !composer.getSkipping()) {
                    val pwState = captured as PasswordState
                    // Nothing is drawn until errorVisible holds true. validate() then runs on each
                    // pass, and only an Invalid result with a non-null message produces text in
                    // the palette's error color.
                    if (pwState.errorVisible.value as Boolean) {
                        val result = pwState.validate()
                        val errorMsg = if (result is Invalid) result.message else null
                        if (errorMsg != null) {
                            TextHelper.Text(
                                errorMsg, null, AppTheme.colors.errorColor, 0L, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 131066
                            )
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // p1 is not read; only the second argument, as a float, reaches the callback.
                val offset = (p2 as Number).toFloat()
                (captured as OffsetCallback).invoke(offset)
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                // Kinds 9, 10, 2, 11 and 26 derive their flags from updateChangedFlags(9) and
                // never read p2, so they apply no skip test here.
                val changed = ComposerUtils.updateChangedFlags(9)
                val photoState = captured as PhotoState
                com.bumptech.glide.c.c(photoState, composer, changed)
                return Unit
            }

            18 -> {
                val composer = p1 as Composer
                // Same skip test as kind 4. When rendering, the branch lays out a box node by hand
                // and places three state-driven blocks inside it.
                if (((p2 as Number).toInt() and 0xB) != 2 || !composer.getSkipping()) {
                    val baseModifier = ModifierCompanion
                    composer.startReplaceableGroup(733328855)
                    val measureBlocks = BoxLayout.measurePolicy(AlignmentCompanion.boxAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localProviders = composer.getCompositionLocalMap()
                    val factory = ComposeUiNode.nodeFactory
                    val composedModifier = LayoutNodeFactory.materializerOf(baseModifier)
                    // A new layout node is created from the factory only while inserting; on
                    // recomposition the existing node is reused. Either way, the node is then
                    // updated with the measure policy and composition locals.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUtils.updateNode(composer, ComposeUiNode.setMeasurePolicy, measureBlocks)
                    ComposerUtils.updateNode(composer, ComposeUiNode.setLocalMap, localProviders)
                    val setKeyHash = ComposeUiNode.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it, so an unchanged key does no work.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(
                        0,
                        composedModifier,
                        SkippableUpdater(composer),
                        composer,
                        2058660585
                    )
                    val boxComp = androidx.compose.foundation.layout.b

                    val data = captured as Data
                    // Each of the three calls pairs one state flag with a fade-plus-expand enter
                    // and a fade-plus-shrink exit, using the same modifier and contentAlignment.
                    // Loading shows VisibilitySingletons.loadingContent, while success and error
                    // show RegistrationVisibilityContent(3, 1) and (3, 2) under distinct lambda
                    // keys.
                    val isLoading = data.isLoading()
                    val enter = ScrollStateCaller.enterFade(null, 3).plus(ScrollStateCaller.enterExpand(null, 7))
                    val exit = ScrollStateCaller.exitFade(null, 3).plus(ScrollStateCaller.exitShrink())
                    val loadingModifier = androidx.compose.foundation.layout.c.t(baseModifier, null, 3)
                    val alignment2 = AlignmentCompanion.contentAlignment
                    androidx.compose.animation.a_2.c(
                        isLoading,
                        boxComp.b(loadingModifier, alignment2),
                        enter,
                        exit,
                        null,
                        VisibilitySingletons.loadingContent,
                        composer,
                        200064,
                        16
                    )
                    val isSuccess = data.isSuccess()
                    // Enter and exit transitions are built anew for each block rather than shared.
                    val enterSuccess = ScrollStateCaller.enterFade(null, 3).plus(ScrollStateCaller.enterExpand(null, 7))
                    val exitSuccess = ScrollStateCaller.exitFade(null, 3).plus(ScrollStateCaller.exitShrink())
                    androidx.compose.animation.a_2.c(
                        isSuccess,
                        boxComp.b(androidx.compose.foundation.layout.c.t(baseModifier, null, 3), alignment2),
                        enterSuccess,
                        exitSuccess,
                        null,
                        ComposableLambdaFactory.create(composer, 769650390, RegistrationVisibilityContent(3, 1)),
                        composer,
                        200064,
                        16
                    )
                    val isError = data.isError()
                    val enterError = ScrollStateCaller.enterFade(null, 3).plus(ScrollStateCaller.enterExpand(null, 7))
                    val exitError = ScrollStateCaller.exitFade(null, 3).plus(ScrollStateCaller.exitShrink())
                    androidx.compose.animation.a_2.c(
                        isError,
                        boxComp.b(androidx.compose.foundation.layout.c.t(baseModifier, null, 3), alignment2),
                        enterError,
                        exitError,
                        null,
                        ComposableLambdaFactory.create(composer, -1895351051, RegistrationVisibilityContent(3, 2)),
                        composer,
                        200064,
                        16
                    )
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                (captured as OverlayContent).render(changed, composer)
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                val ctx = captured as ScaffoldContent
                ctx.render(changed, composer)
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                val items = captured as Array<Data>
                // copyOf hands Tabs a shallow copy, so the captured array itself is not passed on.
                CategoryTabs.Tabs(items.copyOf(), composer, ComposerUtils.updateChangedFlags(9))
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                (captured as DismissContent).render(changed, composer)
                return Unit
            }

            15 -> {
                val composer = p1 as Composer
                // Kinds 15, 16 and 20 derive their flags from updateChangedFlags(1) instead of 9,
                // and they also never read p2.
                val changed = ComposerUtils.updateChangedFlags(1)
                val modifier = captured as ModifierCompanion
                StringResources.BottomSheet(modifier, composer, changed)
                return Unit
            }

            16 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                val navigator = captured as RouteNavigator
                StringResources.Navigation(navigator, composer, changed)
                return Unit
            }

            20 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                val provider = captured as ItemProvider
                StringResources.Screen(provider, composer, changed)
                return Unit
            }

            25 -> {
                val composer = p1 as Composer
                // Same skip test as kind 4; when rendering, the flags passed on are the constant 8
                // rather than anything taken from p2.
                if (((p2 as Number).toInt() and 0xB) != 2 || !composer.getSkipping()) {
                    (captured as DebugLambda).render(8, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                (captured as BodyContent).render(changed, composer)
                return Unit
            }

            // The other kinds stand in UiActionLambdaLibrary.kt (see README).
            else -> return Unit
        }
    }
}
