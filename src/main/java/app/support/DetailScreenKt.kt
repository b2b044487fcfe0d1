/*
 * Builds the reusable Compose sections of a detail screen: a top bar, a header image or gallery
 * frame with parallax, visit and contact actions, a location map card, expandable description text
 * and a video player. Most sections take values and callbacks from the caller and keep little
 * state of their own. ActionButton is the shared pill used by the visit, visit-count and contact
 * sections. The header image and the gallery frame both shift their image by a tenth of a
 * ScrollState value, so the caller must pass the scroll state that drives the content.
 * DetailTopBar holds the menu, delete-confirmation and game-mode state, and VideoPlayer owns an
 * ExoPlayer for as long as it stays composed.
 */
@file:JvmName("DetailScreenKt")

package app.support

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavHostController
import app.category.CategoryChip
import app.common.Avatar
import app.common.SectionDivider
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.ui.dialogs.ConfirmationDialog
import app.map.IntentLauncher
import app.map.MapComposables
import app.navigation.OnLifecycleEvent
import app.navigation.navigateToDetail
import app.navigation.navigateToGallery
import app.navigation.navigateToMap
import app.navigation.popBackStackSafely
import app.text.DescriptionText
import app.theme.AppTypography
import app.theme.Dimens
import app.theme.appColors
import app.theme.AppSpacing.topBarOffset as TopBarHeight
import app.ui.VideoProgressBar
import app.ui.iconClickable
import app.util.GalleryItemImage
import app.util.GalleryItemV2Image
import app.util.GameModeBadge
import app.util.createPlayerView
import app.util.syncGameObject
import app.util.toggleGameMode
import coil.compose.AsyncImage
import cz.ixderen.argame.data.LocalGameDataRepo
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.GalleryItem
import cz.ixderen.arthur.data.model.local.CategoryData
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.oldv2app.GalleryItemV2
import cz.ixderen.arthur.data.model.oldv2app.ObjectEventV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Heights in dp are kept as Float so they can be scaled before `.dp`. VideoPlayerHeight sizes both
 * the video column and CaptionLine's image. ImageHeight sizes the category header box, and halved
 * to 125 it sets the top padding of that header's icon.
 */
const val VideoPlayerHeight = 350f
const val ImageHeight = 250f

/**
 * The left part of the row is chosen by showCount. When showCount is true it is a refresh button
 * that obeys enabled. Otherwise it is a fixed 96 dp text reading confirmed or rejected from
 * isConfirmed. The right button is drawn only when showAction is true, and its title, icon, tint
 * and background all follow isVisited.
 */
@Composable
fun VisitDataToggle(
    modifier: Modifier = Modifier,
    objectId: Int,
    isVisited: Boolean,
    onToggle: (Int, Boolean) -> Unit,
    toggleVisitData: Data<*>,
    showCount: Boolean,
    enabled: Boolean,
    isConfirmed: Boolean,
    onRefresh: () -> Unit,
    showAction: Boolean = true
) {
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)) {
        if (showCount) {
            ActionButton(
                title = stringResource(R.string.update_no_of_visits),
                iconRes = R.drawable.ic_refresh_24dp,
                onClick = onRefresh,
                iconTint = appColors.onAccent,
                backgroundColor = appColors.textPrimary,
                enabled = enabled
            )
        } else {
            Text(
                stringResource(if (isConfirmed) R.string.visit_confirmed else R.string.visit_rejected),
                modifier = Modifier.width(96.dp),
                color = appColors.textPrimary,
                fontSize = 12.sp,
                lineHeight = 12.sp
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        if (showAction) {
            // The click sends the negated state, so isVisited true calls onToggle(objectId,
            // false). Taps are ignored while toggleVisitData.isLoading() is true. The same check
            // swaps the icon for a spinner, so repeated taps during a pending toggle do nothing
            // and the user can see why.
            ActionButton(
                modifier = Modifier.animateContentSize(),
                title = stringResource(if (isVisited) R.string.remove_visit else R.string.confirm_visit),
                iconRes = if (isVisited) R.drawable.ic_visited_24dp else R.drawable.ic_visit_24dp,
                onClick = { if (!toggleVisitData.isLoading()) onToggle(objectId, !isVisited) },
                iconTint = if (isVisited) appColors.onAccent else appColors.textPrimary,
                backgroundColor = if (isVisited) appColors.accent else appColors.surface,
                isLoading = toggleVisitData.isLoading()
            )
        }
    }
}

/**
 * Emits a title, a spacer and a button with no wrapping layout, so they stack according to the
 * caller's parent. A count of 0 or below shows visited_none; a count of 3 formats visited_by_count
 * with 3. onClick is wired the same way for every count.
 */
@Composable
fun VisitCountSection(
    count: Int,
    onClick: () -> Unit
) {
    Text(
        stringResource(R.string.number_of_visits),
        Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
        color = appColors.textPrimary,
        style = AppTypography.body
    )
    Spacer(Modifier.height(16.dp))
    ActionButton(
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
        title = if (count > 0) stringResource(R.string.visited_by_count, count)
            else stringResource(R.string.visited_none),
        iconRes = R.drawable.ic_people_24dp,
        onClick = onClick
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContactSection(modifier: Modifier = Modifier, phone: String?, mail: String?, website: String?) {
    val context = LocalContext.current
    // Nothing to show without any contact
    if (phone == null && mail == null && website == null) return
    // Blank but non-null values pass the early return, so the header is still drawn, while the
    // buttons below skip blank values through isNullOrBlank. For example, phone "" with mail and
    // website null shows the header and no buttons.
    Column(modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)) {
        Text(
            stringResource(R.string.contact),
            Modifier.fillMaxWidth(),
            color = appColors.textPrimary,
            style = AppTypography.body
        )
        Spacer(Modifier.height(12.dp))
        // FlowRow wraps the buttons onto a new line when the width runs out, keeping them 16 dp
        // apart. Each button's onClick is an IntentLauncher built from the context, a numeric kind
        // and the value. It is created anew on every recomposition.
        FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            if (!phone.isNullOrBlank()) {
                ActionButton(
                    title = stringResource(R.string.call),
                    iconRes = R.drawable.ic_call_24dp,
                    onClick = IntentLauncher(context, 1, phone)
                )
            }
            if (!mail.isNullOrBlank()) {
                ActionButton(
                    title = stringResource(R.string.email),
                    iconRes = R.drawable.ic_email_24dp,
                    onClick = IntentLauncher(context, 2, mail)
                )
            }
            if (!website.isNullOrBlank()) {
                ActionButton(
                    title = stringResource(R.string.website),
                    iconRes = R.drawable.ic_globe_24dp,
                    onClick = IntentLauncher(context, 0, website)
                )
            }
        }
        Spacer(Modifier.height(32.dp))
        // The pill is centred in the column and clipped to a circle before clickable, so the
        // ripple stays inside it. Its click builds an IntentLauncher with kind 2, the same kind
        // the mail button uses, with a fixed value.
        Row(
            Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentSize()
                .clip(CircleShape)
                .clickable(onClick = IntentLauncher(context, 2, "support@mail.example"))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.has_contact), color = appColors.textTertiary, style = AppTypography.caption)
            Spacer(Modifier.width(4.dp))
            Text(
                stringResource(R.string.no_contact),
                color = appColors.textTertiary,
                textDecoration = TextDecoration.Underline,
                style = AppTypography.caption
            )
        }
        // navigationBarsPadding adds the navigation bar inset on top of bottomSpacing, so the end
        // of the section is not covered by the system bar.
        Spacer(Modifier.height(Dimens.bottomSpacing).navigationBarsPadding())
    }
}

/**
 * Maps ObjectEventV2's contactPhone, contactMail and websiteLink onto ContactSection, so that
 * function's all-null early return applies here too.
 */
@Composable
fun ObjectContactSection(detail: ObjectEventV2, navHostController: NavHostController) =
    ContactSection(phone = detail.contactPhone, mail = detail.contactMail, website = detail.websiteLink)

/**
 * Adds 16 dp above and below the divider. Like VisitCountSection, it relies on a vertical parent
 * to stack its three children.
 */
@Composable
fun SpacedDivider() {
    Spacer(Modifier.height(16.dp))
    SectionDivider()
    Spacer(Modifier.height(16.dp))
}

/**
 * The menu's visibility depends entirely on showDialog. Tapping outside only calls
 * onDismissRequest, so the caller must reset its own flag. Items do not close the menu themselves;
 * DetailTopBar's callbacks do that. An item appears only when its callback is non-null or its flag
 * is true, so with onOpen null and both flags false the menu opens with no items.
 */
@Composable
fun ItemOptionsDialog(
    modifier: Modifier = Modifier,
    showDialog: Boolean,
    onDismissRequest: () -> Unit,
    showEdit: Boolean,
    showDelete: Boolean,
    onOpen: (() -> Unit)?,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    DropdownMenu(
        expanded = showDialog,
        onDismissRequest = onDismissRequest,
        modifier = modifier.padding(end = Dimens.horizontalPadding)
    ) {
        if (onOpen != null) {
            DropdownMenuItem(text = { Text(stringResource(R.string.open_detail)) }, onClick = onOpen)
        }
        if (showEdit) {
            DropdownMenuItem(text = { Text(stringResource(R.string.edit)) }, onClick = onEdit)
        }
        if (showDelete) {
            DropdownMenuItem(text = { Text(stringResource(R.string.delete)) }, onClick = onDelete)
        }
    }
}

/**
 * Uses ic_other_24dp when data?.iconRes is null. The icon sits in the lower half of the 250 dp box
 * through a 125 dp top padding. The scroll value is multiplied by 0.1 and used directly as dp, so
 * a scroll value of 500 moves the icon up by 50 dp.
 */
@Composable
fun CategoryImage(modifier: Modifier = Modifier, data: CategoryData?, scrollState: ScrollState) {
    Box(modifier.fillMaxWidth().height(ImageHeight.dp).background(appColors.surface, RectangleShape)) {
        Image(
            painterResource(data?.iconRes ?: R.drawable.ic_other_24dp),
            null,
            Modifier
                .padding(top = (ImageHeight * 0.5f).dp)
                .align(Alignment.Center)
                .size(56.dp)
                // Parallax shift while the content scrolls
                .offset(y = (-(scrollState.value * 0.1f)).dp),
            colorFilter = ColorFilter.tint(appColors.textSecondary)
        )
    }
}

/**
 * The subtitle line depends on description. A blank description shows the subtitle alone;
 * otherwise subtitle "A" and description "B" become "A • B". The address line is drawn only when
 * address is non-null.
 */
@Composable
fun CategoryItemCard(
    modifier: Modifier,
    data: CategoryData?,
    title: String,
    subtitle: String,
    description: String,
    address: String?,
    isOpen: Boolean?,
    phone: String?,
    mail: String?
) {
    Column(modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)) {
        Spacer(Modifier.height(Dimens.sectionSpacing))
        Row {
            if (data != null) {
                CategoryChip(data = data)
            }
            // The weighted spacer pushes the banner to the row's end, keeping at least 16 dp after
            // the chip. The banner gets phone, or mail when phone is null. WarningBanner also
            // returns unless isOpen is true, so both checks agree.
            if (isOpen == true) {
                Spacer(Modifier.weight(1f).widthIn(min = 16.dp))
                WarningBanner(isOpen = isOpen, text = phone ?: mail)
            }
        }
        Spacer(Modifier.height(16.dp))
        Text(title, color = appColors.textPrimary, style = AppTypography.HEADLINE_LARGE)
        if (address != null) {
            Text(address, color = appColors.textSecondary, style = AppTypography.caption)
        }
        Text(
            if (description.isBlank()) subtitle else "$subtitle \u2022 $description",
            color = appColors.textSecondary,
            style = AppTypography.caption
        )
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun LocationCard(
    modifier: Modifier = Modifier,
    latitude: Double,
    longitude: Double,
    onClick: () -> Unit,
    title: String,
    address: String?,
    category: CategoryData?
) {
    // The context is needed only to build the PointAnnotationUpdater. Note the argument order
    // below: pointMap takes latitude then longitude, while PointAnnotationUpdater takes longitude
    // first. Keep both orders when editing. The last two arguments to pointMap are passed through
    // as given.
    val context = LocalContext.current
    Column(modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)) {
        Text(title, color = appColors.textPrimary, style = AppTypography.body)
        if (address != null) {
            Text(address, color = appColors.textSecondary, style = AppTypography.caption)
        }
        Spacer(Modifier.height(6.dp))
        // The Box takes its height from the map's 2:1 aspect ratio, so a map 320 dp wide is 160 dp
        // tall. The overlay spacer is drawn after the map and matches the same size and rounded
        // shape.
        Box(Modifier.fillMaxWidth().wrapContentHeight()) {
            MapComposables.pointMap(
                Modifier.fillMaxWidth().aspectRatio(2f).clip(RoundedCornerShape(16.dp)),
                latitude,
                longitude,
                PointAnnotationUpdater(longitude, latitude, context, category),
                false,
                15.0
            )
            // Transparent layer above the map that takes the clicks
            Spacer(Modifier.matchParentSize().clip(RoundedCornerShape(16.dp)).clickable(onClick = onClick))
        }
    }
}

/**
 * Padding is applied in order: system bar insets, then the caller's paddingValues, then
 * contentTopPadding, and the three add up. LoadingIndicator and ErrorContent get the same data and
 * overlap in one Box. Which of them draws anything depends on how each reads data, and onRefresh
 * is used as the retry action.
 */
@Composable
fun ScreenContent(data: Data<*>, onRefresh: () -> Unit, title: String?, paddingValues: PaddingValues) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .systemBarsPadding()
            .padding(paddingValues)
            .padding(top = Dimens.contentTopPadding)
    ) {
        LoadingIndicator(data = data)
        ErrorContent(data = data, onRetry = onRefresh)
    }
}

@Composable
fun WarningBanner(
    modifier: Modifier = Modifier,
    isOpen: Boolean?,
    text: String?
) {
    // Renders nothing unless isOpen is exactly true, so both null and false return here.
    if (isOpen != true) return
    val backgroundColor = appColors.success
    // The background and the clip use the same 16 dp shape, so the pill and its ripple match. The
    // row is clickable only when text is non-null.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickable(enabled = text != null) {}
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Text(stringResource(R.string.open), style = AppTypography.title)
    }
}

/**
 * The title's alpha and the bar background's alpha both follow topBarAlpha, while the icons stay
 * opaque; at 0 the bar is transparent and the title invisible. onGloballyPositioned sits after
 * both paddings, so it reports the inner row's height in pixels without the status bar inset or
 * topBarTopPadding.
 */
@Composable
fun DetailTopBar(
    title: String,
    topBarAlpha: Float,
    onTopBarHeight: (Int) -> Unit,
    navHostController: NavHostController,
    showMapAction: Boolean,
    index: Int,
    showEdit: Boolean,
    showDelete: Boolean,
    onEdit: (() -> Unit)?,
    onDeleteRequested: () -> Unit,
    showMenu: Boolean,
    shareUrl: String?,
    gameObjectId: String? = null,
    // The map icon's action; without one, it opens the map of the place index.
    onMap: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Both flags use remember rather than rememberSaveable, so an open menu or a pending delete
    // dialog is lost on configuration change. objectFound below uses rememberSaveable and is kept.
    var menuExpanded by remember { mutableStateOf(false) }
    var showDeleteDialog by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxWidth().wrapContentHeight()) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background.copy(alpha = topBarAlpha), RectangleShape)
                .statusBarsPadding()
                .padding(
                    start = Dimens.horizontalPadding,
                    top = Dimens.topBarTopPadding,
                    end = Dimens.horizontalPadding
                )
                .onGloballyPositioned { onTopBarHeight(it.size.height) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(R.drawable.ic_arrow_back_24dp),
                stringResource(R.string.back),
                Modifier.iconClickable(navHostController::popBackStackSafely),
                tint = appColors.textPrimary
            )
            Text(
                title,
                Modifier.weight(1f).padding(start = 12.dp, end = 12.dp).alpha(topBarAlpha),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.title
            )
            // If onMap is non-null, invoke returns Unit, which is not null, so the elvis branch
            // runs only when onMap is null.
            if (showMapAction) {
                Icon(
                    painterResource(R.drawable.ic_map_24dp),
                    stringResource(R.string.map),
                    Modifier.iconClickable { onMap?.invoke() ?: navHostController.navigateToMap(index) },
                    tint = appColors.textPrimary
                )
            }
            Spacer(Modifier.width(16.dp))
            // These remembered states exist only while gameObjectId is non-null; switching it to
            // null and back recreates them. gameModeEnabled is read from LocalGameDataRepo on
            // first composition and reread in the lifecycle callback. The effect is keyed on both
            // the id and the flag, so every toggle restarts syncGameObject.
            if (gameObjectId != null) {
                val gameModeEnabled = remember { mutableStateOf(LocalGameDataRepo(context).isGameModeEnabled()) }
                val objectFound = rememberSaveable { mutableStateOf(false) }
                LaunchedEffect(gameObjectId, gameModeEnabled.value) {
                    syncGameObject(gameObjectId, context, gameModeEnabled, objectFound)
                }
                OnLifecycleEvent(
                    { gameModeEnabled.value = LocalGameDataRepo(context).isGameModeEnabled() },
                    {}
                )
                Icon(
                    painterResource(
                        if (gameModeEnabled.value) R.drawable.ic_game_on_24dp else R.drawable.ic_game_off_24dp
                    ),
                    null,
                    Modifier.iconClickable { toggleGameMode(context, gameObjectId, gameModeEnabled) },
                    tint = appColors.textPrimary
                )
                Spacer(Modifier.width(16.dp))
                AnimatedVisibility(gameModeEnabled.value) {
                    GameModeBadge(context, gameModeEnabled)
                }
            }
            // The share work runs in the scope from rememberCoroutineScope, so it is cancelled if
            // DetailTopBar leaves composition. ShareImageCoroutine's result is invoked as a block
            // on that CoroutineScope.
            if (shareUrl != null) {
                Icon(
                    painterResource(R.drawable.ic_share_24dp),
                    stringResource(R.string.share),
                    Modifier.iconClickable { scope.launch { ShareImageCoroutine(context, shareUrl, title)(this) } },
                    tint = appColors.textPrimary
                )
            }
            Spacer(Modifier.width(16.dp))
            if (showMenu) {
                Icon(
                    painterResource(R.drawable.ic_more_24dp),
                    stringResource(R.string.more_options),
                    Modifier.iconClickable { menuExpanded = true },
                    tint = appColors.textPrimary
                )
            }
        }
        // The dropdown is anchored at the top end, below the status bar inset plus TopBarHeight
        // (the alias imported from AppSpacing.topBarOffset). It does not use the height reported
        // through onTopBarHeight.
        Box(
            Modifier
                .statusBarsPadding()
                .padding(top = TopBarHeight, end = Dimens.horizontalPadding)
                .wrapContentSize()
                .align(Alignment.TopEnd)
        ) {
            // Every item callback closes the menu before acting. Delete only raises the
            // confirmation dialog, so nothing is deleted until the user confirms. onOpen is always
            // non-null here, so the open item is always listed. onEdit being null still closes the
            // menu.
            ItemOptionsDialog(
                modifier = Modifier.wrapContentSize().align(Alignment.TopEnd),
                showDialog = menuExpanded,
                onDismissRequest = { menuExpanded = false },
                showEdit = showEdit,
                showDelete = showDelete,
                onOpen = {
                    menuExpanded = false
                    navHostController.navigateToDetail(index)
                },
                onEdit = {
                    menuExpanded = false
                    onEdit?.invoke()
                },
                onDelete = {
                    menuExpanded = false
                    showDeleteDialog = true
                }
            )
        }
    }
    // The dialog lives outside the Box, so it is not clipped to the bar. onResult hides it for
    // either answer and calls onDeleteRequested only when confirmed is true.
    if (showDeleteDialog) {
        ConfirmationDialog(
            title = stringResource(R.string.delete_title),
            text = stringResource(R.string.delete_message, title),
            confirmText = stringResource(R.string.yes),
            dismissText = stringResource(R.string.no),
            onResult = { confirmed ->
                showDeleteDialog = false
                if (confirmed) onDeleteRequested()
            }
        )
    }
}

/**
 * A null item gives null content, which makes GalleryItemFrame fall back to CategoryImage.
 * GalleryItemV2Detail below differs only in drawing with GalleryItemV2Image.
 */
@Composable
fun BoxScope.GalleryItemDetail(
    item: GalleryItem?,
    data: CategoryData?,
    scrollState: ScrollState,
    navHostController: NavHostController,
    index: Int,
    count: Int
) = GalleryItemFrame(
    content = item?.let { galleryItem ->
        @Composable { imageModifier: Modifier -> GalleryItemImage(galleryItem, imageModifier) }
    },
    data = data,
    scrollState = scrollState,
    navHostController = navHostController,
    index = index,
    count = count
)

@Composable
fun BoxScope.GalleryItemV2Detail(
    item: GalleryItemV2?,
    data: CategoryData?,
    scrollState: ScrollState,
    navHostController: NavHostController,
    index: Int,
    count: Int
) = GalleryItemFrame(
    content = item?.let { galleryItem ->
        @Composable { imageModifier: Modifier -> GalleryItemV2Image(galleryItem, imageModifier) }
    },
    data = data,
    scrollState = scrollState,
    navHostController = navHostController,
    index = index,
    count = count
)

/**
 * The image and the counter pill both open the gallery at index. The image gets one modifier
 * carrying the same parallax shift as CategoryImage plus that click. The pill uses BoxScope.align
 * to sit at the bottom end. A count of 0 or below shows only the photo icon.
 */
@Composable
fun BoxScope.GalleryItemFrame(
    content: (@Composable (Modifier) -> Unit)?,
    data: CategoryData?,
    scrollState: ScrollState,
    navHostController: NavHostController,
    index: Int,
    count: Int
) {
    val imageModifier = Modifier
        .offset(y = (-(scrollState.value * 0.1f)).dp)
        .clickable { navHostController.navigateToGallery(index) }
    if (content != null) {
        content(imageModifier)
        Row(
            Modifier
                .padding(end = 12.dp, bottom = 12.dp)
                .wrapContentSize()
                .align(Alignment.BottomEnd)
                .clip(RoundedCornerShape(12.dp))
                .background(appColors.overlay, RoundedCornerShape(12.dp))
                .clickable { navHostController.navigateToGallery(index) }
                .padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            Icon(
                painterResource(R.drawable.ic_photo_24dp),
                null,
                Modifier.size(20.dp),
                tint = appColors.alwaysLight
            )
            Spacer(Modifier.width(4.dp))
            if (count > 0) {
                Text(count.toString(), color = appColors.alwaysLight, style = AppTypography.label)
            }
        }
    } else {
        CategoryImage(data = data, scrollState = scrollState)
    }
}

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    title: String,
    iconRes: Int,
    onClick: () -> Unit,
    iconTint: Color = appColors.textPrimary,
    backgroundColor: Color = appColors.surface,
    isLoading: Boolean = false,
    enabled: Boolean = true
) {
    // The clip comes before clickable so the ripple stays inside the 16 dp pill. enabled false
    // leaves the look unchanged but ignores taps. The title text uses iconTint too, so tint and
    // text colour always match.
    Row(
        modifier = modifier
            .wrapContentSize()
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 20 dp spinner is centred in a 24 dp box, which has the same width as the icon, so
        // the title does not shift when loading starts or stops.
        if (isLoading) {
            Box(Modifier.size(24.dp)) {
                CircularProgressIndicator(Modifier.size(20.dp).align(Alignment.Center))
            }
        } else {
            Icon(painterResource(iconRes), null, Modifier.size(24.dp), tint = iconTint)
        }
        Spacer(Modifier.width(12.dp))
        Text(title, color = iconTint, style = AppTypography.body)
    }
}

@Composable
fun CaptionLine(modifier: Modifier = Modifier, url: String?) {
    // The fixed width and 350 dp height come first, and the caller's modifier is chained after
    // them with then.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().height(VideoPlayerHeight.dp).then(modifier),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun OptionalSection(name: String?, imageUrl: String?) {
    // Nothing is drawn when name is null or blank, even if imageUrl is set. Otherwise the header
    // and the row stack according to the caller's parent, and imageUrl goes to Avatar as is, null
    // included.
    if (name.isNullOrBlank()) return
    Text(
        stringResource(R.string.author),
        Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
        color = appColors.textPrimary,
        style = AppTypography.body
    )
    Spacer(Modifier.height(16.dp))
    Row(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Avatar(url = imageUrl)
        Spacer(Modifier.width(12.dp))
        Text(
            name,
            color = appColors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.body
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExpandableText(modifier: Modifier = Modifier, description: String, maxLength: Int = 192) {
    // Recomputed whenever description changes. With maxLength 192, a 200-char text becomes its
    // first 192 chars plus "..." (195 chars).
    // A text of exactly 192 chars is left as it is, because the check is >.
    val shortText = remember(description) {
        if (description.length > maxLength) description.substring(0, maxLength) + "..." else description
    }
    // `expanded` is remembered without a key, so an expanded block stays expanded when description
    // changes. Collapsed text is limited both by maxLength and by 4 lines. The toggle appears only
    // when the length cut applied, so a short text that overflows 4 lines gets no toggle.
    val isTruncated = remember(description) { shortText.length != description.length }
    var expanded by remember { mutableStateOf(false) }
    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.horizontalPadding)
            .animateContentSize()
    ) {
        DescriptionText(
            text = if (expanded) description else shortText,
            modifier = Modifier.wrapContentSize(),
            maxLines = if (expanded) Int.MAX_VALUE else 4
        )
        if (isTruncated) {
            Text(
                stringResource(if (expanded) R.string.show_less else R.string.show_more),
                Modifier.clickable { expanded = !expanded },
                color = appColors.link,
                style = AppTypography.caption
            )
        }
    }
}

/**
 * Wraps CaptionLine in a Box that carries the caller's modifier. CaptionLine itself gets no
 * modifier, so its fixed width and height apply inside that Box.
 */
@Composable
fun TitledCaption(modifier: Modifier = Modifier, imageUrl: String?, caption: String?) {
    Box(modifier) {
        CaptionLine(url = imageUrl)
    }
}

@Composable
fun VideoPlayer(modifier: Modifier, url: String?, title: String?) {
    val context = LocalContext.current
    // The player is built once per stay in composition and released by the first DisposableEffect
    // below. ProgressCoroutine starts once, keyed on Unit, and shares the progress state with the
    // player view. The second LaunchedEffect restarts on every progress change, passing progress
    // and previousProgress to SliderValueSyncCoroutine.
    val player = remember { ExoPlayer.Builder(context).build() }
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    val progress = remember { mutableFloatStateOf(0f) }
    val previousProgress = remember { mutableFloatStateOf(0f) }
    LaunchedEffect(Unit) {
        ProgressCoroutine(player, progress)(this)
    }
    LaunchedEffect(progress.floatValue) {
        (SliderValueSyncCoroutine(progress, previousProgress, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // Keyed on Unit, so the player is released only when this composable leaves composition.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    // Keyed on the current lifecycle owner. When the owner changes, onDispose removes the observer
    // from the old lifecycle before one is added to the new one. Only ON_PAUSE is handled, so the
    // player is paused but not resumed here.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) player.pause()
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    Column(modifier.fillMaxSize().height(VideoPlayerHeight.dp)) {
        // AndroidView runs its factory when the view is first created, so url and progress reach
        // createPlayerView only then. The weight of 1f gives the view the height that is left
        // after the progress bar.
        AndroidView(
            factory = { viewContext -> createPlayerView(viewContext, player, url, progress) },
            modifier = Modifier.weight(1f)
        )
        // Shown only while playback moves forward
        VideoProgressBar(
            progress = progress.floatValue,
            easing = LinearEasing,
            visible = progress.floatValue > previousProgress.floatValue,
            durationMillis = 200
        )
    }
}
