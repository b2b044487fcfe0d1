/*
 * Packs many small composable lambdas into one Function3 type: the constructor fixes caseId and a
 * captured value, and invoke branches on caseId, casts captured to the type that branch needs and
 * reads p1, p2 and p3 as that branch's arguments. Modifier branches take a Modifier, the Composer
 * and an int, and return a new Modifier or a remembered object. Content branches draw UI and
 * return Unit, one branch measures and places a child, and another returns an animation spec for a
 * transition segment. Each startReplaceableGroup is matched by an endReplaceableGroup on every
 * path out of its branch, which keeps Compose's group tree consistent.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.cache2.PasswordFieldConfig
import app.cache2.PasswordState
import app.compose.TextHelper
import app.map.RouteNavigator
import app.navigation2.NavController
import app.quest.DescriptionLambda
import app.home4.ProfileIdCallback
import app.search.SearchComposables
import app.search.SearchScreens
import app.strings.StringResources
import app.support.CaptionLine
import app.support.IconLabelButton
import app.support.TitledCaption
import app.support.VideoPlayer
import app.theme.AppSpacing
import app.theme.appColors
import app.theme.LocalColorScheme
import app.ui.CheckBindingAdapters
import app.ui.actions.ItemClickAction
import app.ui.screens.UiHelpers
import cz.ixderen.arthur.data.model.Action
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.UserFromSearch
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2

/** Several composable lambdas in one class; [caseId] selects the body that runs. */
class ComposeSwitchLambda(
    private val captured: Any?,
    private val caseId: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every cast depends on caseId, so a value of the wrong type for the chosen branch makes the
     * cast throw. Where p3 is not otherwise used it is still cast to Number, so a non-numeric p3
     * fails there too.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared return value for the branches that only emit UI.
        val unit = Unit
        // Any caseId without a branch below reaches the else arm and throws
        // IllegalArgumentException.
        when (caseId) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The two animations below keep their state inside this group, which is closed
                // just before the return.
                composer.startReplaceableGroup(-1541271084)
                val p = captured as AnimatedPadding
                // A change of p.start animates over 250 ms with FastOutSlowInEasing instead of
                // jumping. The State's value is read during composition, so the returned modifier
                // follows each animation frame.
                val startAnim =
                    animateDpAsState(
                        p.start,
                        tween(250, easing = FastOutSlowInEasing),
                        composer,
                        0
                    )
                // p.top animates the same way, and it is this animated value that the chain below
                // uses as the x offset.
                val topAnim =
                    animateDpAsState(
                        p.top,
                        tween(250, easing = FastOutSlowInEasing),
                        composer,
                        0
                    )
                // fillMaxWidth followed by wrapContentSize(CenterStart) lets the element keep its
                // own width, pinned to the start edge and vertically centred inside a full-width
                // slot. offset then shifts it by the animated top value, and width sets it to the
                // animated start value. For example, start moving from 0.dp to 80.dp widens it to
                // 80.dp over 250 ms.
                val result =
                    modifier
                        .fillMaxWidth()
                        .wrapContentSize(Alignment.CenterStart)
                        .offset(x = topAnim.value)
                        .width(startAnim.value)
                composer.endReplaceableGroup()
                return result
            }

            1 -> {
                val user = p1 as UserFromSearch
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If p3 has no change bits in the field under mask 0xe, the composer is asked
                // directly: 4 marks user as changed and 2 as unchanged.
                val dirty =
                    if ((changed and 0xe) == 0) changed or (if (composer.changed(user)) 4 else 2) else changed
                // The body is skipped only when the masked flags equal 18 and the composer allows
                // skipping. With p3 = 16 and user unchanged, dirty is 16 or 2 = 18, and 18 and
                // 0x5b = 18, so the card is skipped. With p3 = 0, dirty is 2, not 18, so the card
                // is drawn.
                val skipGuard = (dirty and 0x5b) == 18 && composer.skipping
                if (!skipGuard) {
                    val fullName = user.fullName
                    val navController = captured as NavController
                    // Shows the user's full name and profile image with the user icon, and hands
                    // in an ItemClickAction built from the captured NavController and this user.
                    SearchScreens.drawInfoCard(
                        null,
                        fullName,
                        null,
                        null,
                        ItemClickAction(navController, 7, user),
                        user.profileImageUrl,
                        SearchComposables.userIcon,
                        composer,
                        1576320
                    )
                } else {
                    // When the body is skipped, the composer keeps what this group emitted last
                    // time.
                    composer.skipToGroupEnd()
                }
                return unit
            }

            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(531652990)
                // The horizontal and bottom padding sit outside the fixed 128×48 dp size, so they
                // add to the space taken instead of shrinking the box. The trailing 16/8 dp
                // padding comes after clickable, so it shrinks only the content area, to 96×32 dp,
                // while the whole box stays clickable.
                val p = AppSpacing.screenPadding
                // clip comes before background and clickable, so both the fill and the press
                // indication stay inside the 16 dp rounded corners. The fill colour is the
                // background value of LocalColorScheme, read through the composer.
                val result =
                    modifier
                        .padding(start = p, end = p, bottom = 16.dp)
                        .size(128.dp, 48.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            composer.consume(LocalColorScheme).background,
                            RoundedCornerShape(16.dp)
                        )
                        .clickable(onClick = captured as ProfileIdCallback)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                composer.endReplaceableGroup()
                return result
            }

            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Same change-flag check as the user card, applied here to the modifier passed in
                // p1.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(modifier)) 4 else 2)
                }
                // Same skip rule: flags equal to 18 with skipping allowed leave the previous
                // content in place.
                val skipGuard = (changed and 0x5b) == 18 && composer.skipping
                if (!skipGuard) {
                    val item = captured as GalleryItemV2
                    // The media choice goes video, then audio, then a plain caption. A video flag
                    // without video0Url falls through to the audio test, and an audio flag without
                    // audio0Url falls through to CaptionLine.
                    if (item.isVideo && item.video0Url != null) {
                        // Each branch opens its own group key, so an item that switches between
                        // video, audio and caption gets its content replaced instead of reusing
                        // the other branch's state.
                        composer.startReplaceableGroup(-733625040)
                        // VideoPlayer gets the video URL and item.url, and changed and 0xe
                        // forwards only the modifier's change bits.
                        VideoPlayer(
                            modifier,
                            item.video0Url,
                            item.url,
                            composer,
                            changed and 0xe
                        )
                        composer.endReplaceableGroup()
                    } else {
                        if (item.isAudio && item.audio0Url != null) {
                            composer.startReplaceableGroup(-733624724)
                            // This call passes null in place of the modifier, along with item.url
                            // and the audio URL.
                            TitledCaption(
                                null,
                                item.url,
                                item.audio0Url,
                                composer,
                                0,
                                1
                            )
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(-733624581)
                            // Fallback for items with no playable video or audio: CaptionLine
                            // shows item.url with the forwarded modifier bits.
                            CaptionLine(
                                changed and 0xe,
                                0,
                                composer,
                                modifier,
                                item.url
                            )
                            composer.endReplaceableGroup()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (composer.changed(modifier)) 4 else 2)
                }
                val skipGuard = (changed and 0x5b) == 18 && composer.skipping
                if (!skipGuard) {
                    // Follows the previous branch for GalleryItem, using videoUrl, audioUrl and
                    // imageUrl. Here the audio branch does pass the modifier and its change bits
                    // to TitledCaption.
                    val item = captured as GalleryItem
                    if (item.isVideo && item.videoUrl != null) {
                        composer.startReplaceableGroup(-733623650)
                        VideoPlayer(
                            modifier,
                            item.videoUrl,
                            item.imageUrl,
                            composer,
                            changed and 0xe
                        )
                        composer.endReplaceableGroup()
                    } else {
                        if (item.isAudio && item.audioUrl != null) {
                            composer.startReplaceableGroup(-733623307)
                            TitledCaption(
                                modifier,
                                item.imageUrl,
                                item.audioUrl,
                                composer,
                                changed and 0xe,
                                0
                            )
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(-733623011)
                            CaptionLine(
                                changed and 0xe,
                                0,
                                composer,
                                modifier,
                                item.imageUrl
                            )
                            composer.endReplaceableGroup()
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            5 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // needsSkip is true when the body must run. The mask 81 tests a different set of
                // flags from the branches above. With p3 = 16, 16 and 81 = 16, so the body is
                // skipped if the composer allows it. With p3 = 17 the result is 17, so the field
                // is composed again.
                val needsSkip =
                    !(((changed and 81) == 16) && composer.skipping)
                if (needsSkip) {
                    // A fresh PasswordFieldConfig is built each time this body runs. It is passed,
                    // with the captured PasswordState, to a text field inset by the screen
                    // padding.
                    val state = PasswordFieldConfig(7, 4)
                    val label =
                        StringResources.get(2131886538, composer)
                    val padding =
                        Modifier.padding(horizontal = AppSpacing.screenPadding)
                    CheckBindingAdapters.textField(
                        padding,
                        captured as PasswordState,
                        state,
                        label,
                        null,
                        null,
                        composer,
                        0,
                        0x30
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            6 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val needsSkip =
                    !(((changed and 81) == 16) && composer.skipping)
                if (needsSkip) {
                    // The 15 dp top and 20 dp bottom padding is applied first, then the screen's
                    // horizontal padding, and both stay outside the button.
                    val padded =
                        Modifier
                            .padding(top = 15.dp, bottom = 20.dp)
                            .padding(horizontal = AppSpacing.screenPadding)
                    val label =
                        StringResources.get(2131886536, composer)
                    // The colour scheme is read once, and its textSecondary and textDark values go
                    // to the button together with the captured RouteNavigator.
                    val colors = composer.consume(LocalColorScheme)
                    val textDark = colors.textDark
                    IconLabelButton(
                        padded,
                        label,
                        2131231071,
                        captured as RouteNavigator,
                        colors.textSecondary,
                        textDark,
                        false,
                        true,
                        composer,
                        0xC00000,
                        0x40
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            7 -> {
                p1 as BoxScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val needsSkip =
                    !(((changed and 81) == 16) && composer.skipping)
                if (needsSkip) {
                    // Shows the icon for the captured action's categoryId; the BoxScope in p1 is
                    // only cast.
                    val action = captured as Action
                    SearchScreens.drawCategoryIcon(
                        action.categoryId,
                        0,
                        composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }

            8 -> {
                // Here p1 is the MeasureScope, p2 the child to measure and p3 the incoming
                // Constraints.
                val pool = p1 as MeasureScope
                val constraint = p2 as Measurable
                val density = p3 as Constraints
                // The child is measured with the parent's constraints unchanged, and its size
                // becomes this layout's size, so the wrapper adds no size of its own.
                val placeable = constraint.measure(density)
                val width = placeable.width
                val height = placeable.height
                val data = captured as TransitionData
                // Placement is delegated to ComposeErrorFragment, which gets the placeable, 0 and
                // the captured TransitionData; no alignment lines are reported.
                val layoutResult =
                    pool.layout(
                        width,
                        height,
                        emptyMap(),
                        ComposeErrorFragment(placeable, 0, data)
                    )
                return layoutResult
            }

            9 -> {
                val data = p1 as Transition.Segment<*>
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(438406499)
                composer.endReplaceableGroup()
                // The segment in p1 is not read, so every segment gets the same captured
                // FiniteAnimationSpec.
                val result = captured as FiniteAnimationSpec<*>
                return result
            }

            11 -> {
                // There is no skip check, so each call reads the label and emits the button again.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val label =
                    StringResources.get(2131886507, composer)
                // clipToBounds comes after the bottom padding, so drawing is clipped to the area
                // inside that padding.
                val modifier =
                    Modifier
                        .padding(bottom = AppSpacing.bottomPadding)
                        .clipToBounds()
                // The captured RetryAction goes to the action button together with the label and
                // modifier.
                UiHelpers.actionButton(
                    0,
                    8,
                    composer,
                    modifier,
                    captured as RetryAction,
                    label,
                    false
                )
                return unit
            }

            12 -> {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val label =
                    StringResources.get(2131886508, composer)
                val modifier = Modifier.wrapContentSize()
                // The gradient runs from the scheme's primary colour to its background colour.
                val colors = listOf(
                    composer.consume(LocalColorScheme).primary,
                    composer.consume(LocalColorScheme).background
                )
                // Offset.Infinite as the end point makes the gradient stretch to the far corner of
                // the drawn area, so it crosses the whole button diagonally whatever its size.
                val elevation =
                    Brush.linearGradient(
                        colors,
                        Offset.Zero,
                        Offset.Infinite
                    )
                // background and clip use the same CircleShape, and clickable comes after clip, so
                // the press indication is cut to that shape. The padding after clickable keeps the
                // 16×12 dp margin inside the tappable area.
                val heightModifier =
                    modifier
                        .background(elevation, CircleShape)
                        .clip(CircleShape)
                        .clickable(onClick = captured as ButtonClickAction)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                // Draws the label in white over the gradient, with the modifier chain built above.
                TextHelper.text(
                    label,
                    heightModifier,
                    Color.White,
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
                    384,
                    0,
                    131064
                )
                return unit
            }

            13 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // These are two nested groups, and the inner one holds the remembered
                // CallbackModifier for the captured onChange.
                composer.startReplaceableGroup(-1608161351)
                composer.startReplaceableGroup(1157296644)
                val onChange = captured as Function1<*, *>
                // changed stores onChange in the current slot and rememberedValue reads the next
                // one, so both calls must run in this order on every pass.
                val isChanged =
                    composer.changed(onChange)
                val rememberedValue = composer.rememberedValue()
                // A new object is made when onChange differs from the last pass or nothing is
                // stored yet (Composer.Empty). Otherwise the stored one is reused, so the same
                // onChange gives the same instance across recompositions.
                val shouldCreate =
                    if (isChanged) true else rememberedValue === Composer.Empty
                if (shouldCreate) {
                    val callback = CallbackModifier(onChange)
                    composer.updateRememberedValue(callback)
                    // This early-return path closes both groups itself; returning before the two
                    // ends would leave the groups open.
                    composer.endReplaceableGroup()
                    val result = callback
                    composer.endReplaceableGroup()
                    return result
                }
                composer.endReplaceableGroup()
                val result = rememberedValue as CallbackModifier
                composer.endReplaceableGroup()
                return result
            }

            14 -> {
                p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                composer.startReplaceableGroup(-1415685722)
                composer.startReplaceableGroup(1157296644)
                // Same remember pattern as the previous branch, keyed on the captured ThemeHolder
                // and producing a BoxScopeHolder.
                val provider = captured as ThemeHolder
                val isChanged =
                    composer.changed(provider)
                val rememberedValue = composer.rememberedValue()
                val shouldCreate =
                    if (isChanged) true else rememberedValue === Composer.Empty
                if (shouldCreate) {
                    val callback = BoxScopeHolder(provider)
                    composer.updateRememberedValue(callback)
                    composer.endReplaceableGroup()
                    val result = callback
                    composer.endReplaceableGroup()
                    return result
                }
                composer.endReplaceableGroup()
                val result = rememberedValue as BoxScopeHolder
                composer.endReplaceableGroup()
                return result
            }

            else -> throw IllegalArgumentException("Case $caseId is ComposeSwitchLambdaLibrary's")
        }
    }
}
