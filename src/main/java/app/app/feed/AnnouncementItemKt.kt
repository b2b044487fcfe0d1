/*
 * Lays out one feed announcement and wires its actions to the view model. AnnouncementItem draws a
 * card from top to bottom: a header row (avatar, title, and a 32dp action box), the HTML body, an
 * optional image, the like and comment row, an error area, and an optional progress bar.
 * AnnouncementItemRoute keeps the remembered like and hide `Data` states and a sign-in flag. It
 * runs effects over those states and passes action objects and current values down to
 * AnnouncementItem. Each function opens a restart group, draws through runComposable, then closes
 * the group and registers itself to run again with the same arguments.
 */
package app.feed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import cz.ixderen.arthur.data.model.local.DataError
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import androidx.navigation.NavController
import app.common.Avatar
import app.compose.runComposable
import app.ui.dialog.ResetDialog
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.response.HideAnnoucmentResponse
import ui.photoedit.DataEffects
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.Typography as AppTypography

// Hand-driven in the compiled build; the layout nodes it built by hand are the layouts below, run
// on the caller's composer through the bridge.

fun AnnouncementItem(
    modifier: Modifier,
    item: ListItemContainer.AnnouncementItem,
    dataElegible: (Int, Boolean) -> Unit,
    likeData: Data<*>,
    isFeedActionInProgress: Boolean,
    onShareAction: () -> Unit,
    onFollowToggled: () -> Unit,
    refreshedData: Data<*>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Opens a group keyed by this constant; it must be matched by the endRestartGroup call below
    // on every path, or the composer's group stack goes out of balance.
    composer.startRestartGroup(1080920228)
    val empty = Modifier
    // Bit 1 of defaults means the caller left modifier out, so a plain Modifier is used. For
    // example, defaults = 1 ignores the argument, and defaults = 0 keeps it.
    val resolvedModifier = if ((defaults and 1) != 0) empty else modifier
    val horizontalPadding = AppSpacing.screenHorizontal
    runComposable(composer, 0) {
    // Column
    Column(resolvedModifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {

    // Header row
    val headerTop = 12f
    // headerTop is reused as the height of the spacer below the header, so the gaps above and
    // below the header row are both 12dp.
    Row(Modifier.fillMaxWidth().padding(top = headerTop.dp), verticalAlignment = Alignment.CenterVertically) {

    // Avatar
    val avatarUrl = item.data.avatarUrl
    // A 42dp circle, plus a 10dp gap, sits before the title.
    Avatar(Modifier.size(42.dp).clip(CircleShape), avatarUrl)
    Spacer(Modifier.width(10.dp))

    // Title
    val nazev = item.data.nazev
    val titleStyle = AppTypography.title
    val titleColor = AppTheme.current.textPrimary
    // weight(1f) gives the title whatever width is left after the avatar, the gap and the 32dp
    // action box; long titles stop at two lines.
    Text(nazev, Modifier.weight(1.0F), titleColor, maxLines = 2, style = titleStyle)

    // Action slot: loading indicator and follow button share one box
    Box(Modifier.size(32.dp).align(Alignment.CenterVertically)) {
    // Both AnimatedVisibility blocks sit in the same 32dp Box, so the loader and the button
    // overlap in one spot. The loader shows while refreshedData is loading.
    androidx.compose.animation.AnimatedVisibility(
        refreshedData.isLoading(), enter = fadeIn() + scaleIn(), exit = fadeOut() + scaleOut(),
        content = ItemContentLambda2.ANIMATED_CONTENT
    )
    // Shown while refreshedData reports isActionButtonSingleTimeVisible; the button calls
    // onFollowToggled.
    androidx.compose.animation.AnimatedVisibility(
        refreshedData.isActionButtonSingleTimeVisible(), enter = fadeIn() + scaleIn(), exit = fadeOut() + scaleOut(),
    ) { AnimatedRetryButtonContent(onFollowToggled)(this, currentComposer, 0) }
    }
    }
    Spacer(Modifier.height(headerTop.dp))

    HtmlText(item.data.content)

    // Image
    val images = remember {
        // remember has no key here, so the list is built once from the image URL seen on first
        // composition. A null URL gives an empty list.
        val imageUrl = item.data.imageUrl
        if (imageUrl != null) listOf(imageUrl) else emptyList()
    }
    ImageGallery(empty, images)

    // Like + Comment row
    LikeCommentRow(
        item.data.id, item.data.isLikedByMe, item.data.likesCount,
        item.data.commentsCount, dataElegible, likeData, onShareAction
    )

    // Feedback / error
    AnimatedVisibility(refreshedData.isError()) { DataErrorContent(refreshedData)(this, currentComposer, 0) }

    // The bar appears only when the flag is true; the route passes isFirstItem here.
    if (isFeedActionInProgress) {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
    }
    }
    // endRestartGroup returns null when nothing in the group needs to recompose. Otherwise the
    // scope gets a block that calls this item again with the resolved modifier and the same flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(AnnouncementItemContent(
            resolvedModifier, item, dataElegible, likeData, isFeedActionInProgress, onShareAction,
            onFollowToggled, refreshedData, changed, defaults
        ))
    }
}

/**
 * The route casts the collected UI state and several `Data` values to specific generic types
 * without checks.
 */
@Suppress("UNCHECKED_CAST")
fun AnnouncementItemRoute(
    item: ListItemContainer.AnnouncementItem,
    viewModel: HomeTabViewModel,
    navHostController: NavController,
    isFirstItem: Boolean,
    position: Int,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1962814260)
    val empty = Modifier
    runComposable(composer, 0) {
    // This scope belongs to this composition and is handed to the like and hide actions, which run
    // their work in it.
    val coroutineScope = rememberCoroutineScope()
    // The session, as the like and comment actions read it.
    val state = viewModel.uiState().collectAsState() as MutableState<Boolean>

    // These four states survive recomposition. Both `Data` states start empty, and isLikedState
    // starts from item.data.isLikedByMe at first composition.
    val refreshedLikeData = remember { mutableStateOf<Data<*>>(Data.empty<Any>()) }
    val refreshedData = remember { mutableStateOf<Data<*>>(Data.empty<Any>()) }
    val optInNeedState = remember { mutableStateOf(false) }
    val isLikedState = remember { mutableStateOf(item.data.isLikedByMe) }

    // The current like `Data` is paired with AnnouncementLikeToggle, which holds the item,
    // isLikedState and refreshedLikeData.
    DataEffects.runDataEffect(
        refreshedLikeData.value as Data<Any?>, AnnouncementLikeToggle(item, isLikedState, refreshedLikeData, null) as suspend (Any?) -> Unit
    )
    // The hide `Data` is paired with AnnouncementPageLoader, built from the view model and this
    // item's position.
    DataEffects.runDataEffect(refreshedData.value as Data<HideAnnoucmentResponse>, AnnouncementPageLoader(viewModel, position, null) as suspend (HideAnnoucmentResponse) -> Unit)
    // The hide request's error shows in the app's snackbar.
    DataEffects.dataStateEffect(refreshedData.value, DataErrorHandler(3, null) as suspend CoroutineScope.(DataError?) -> Unit)

    // The arguments are passed by position: the like action goes in as dataElegible, isFirstItem
    // as isFeedActionInProgress, OpenCommentsAction as onShareAction, and HideAnnouncementAction
    // as onFollowToggled. Zero flags keep the caller modifier.
    AnnouncementItem(
        empty,
        item,
        LikeToggleAction(coroutineScope, state, optInNeedState, viewModel, item, refreshedLikeData),
        refreshedLikeData.value,
        isFirstItem,
        OpenCommentsAction(navHostController, item, state, optInNeedState),
        HideAnnouncementAction(coroutineScope, viewModel, item, refreshedData),
        refreshedData.value,
        currentComposer,
        0,
        0
    )

    // The dialog stays while optInNeedState is true; the remembered DismissAction holds that same
    // state.
    if (optInNeedState.value) {
        // Without a session, liking or commenting asks the visitor to sign in.
        val onDismiss = remember { DismissAction(optInNeedState) }
        ResetDialog(onDismiss, navHostController)
    }
    }
    // When the scope is not null, it recomposes through AnnouncementItemWrapper with the route's
    // original arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(AnnouncementItemWrapper(item, viewModel, navHostController, isFirstItem, position, changed))
    }
}
