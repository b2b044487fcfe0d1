/*
 * Draws one post of the home feed. PostItemContent is the list's item lambda and passes on only
 * post items. PostItem keeps the post's dialog and request flags in remembered state, and the
 * like, comments, menu and delete handlers change that state.
 */
package app.feed.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.common.Avatar
import app.compose.runComposable
import app.feed.DismissAction
import app.feed.HomeTabViewModel
import app.feed.ImageGallery
import app.feed.LikeCommentRow
import app.theme.AppSpacing
import app.theme.AppTheme
import app.theme.Typography
import app.ui.dialog.ResetDialog
import app.ui.dialogs.ConfirmationDialog
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import kotlinx.coroutines.launch

/** One post of the home feed (AnnouncementItemsContent's item for anything but announcements and suggestions). */
class PostItemContent(private val navController: NavHostController, private val viewModel: HomeTabViewModel) : (Int, ListItemContainer, Composer, Int) -> Unit {
    override fun invoke(index: Int, item: ListItemContainer, composer: Composer, changed: Int) {
        // Any other kind of item draws nothing here.
        if (item is ListItemContainer.PostItem) runComposable(composer, 0) { PostItem(item, navController, viewModel) }
    }
}

/**
 * A post: its author, text and photos, its likes and comments (the post's like and comments
 * handlers: without a session they ask to sign in), and its menu of report, edit and delete, the
 * last after a confirmation.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PostItem(item: ListItemContainer.PostItem, navController: NavHostController, viewModel: HomeTabViewModel) {
    // Tied to this item's composition. The like handler and the delete job both run in it.
    val scope = rememberCoroutineScope()
    // The sign-in flag. The like and comments handlers check it and set signInNeeded when it is
    // false.
    val session = viewModel.uiState().collectAsState() as MutableState<Boolean>
    val user = remember { mutableStateOf<Data<*>>(Data.empty<Any>()) }
    // Restarts only when the view model changes. The profile it collects is passed to the comments
    // handler and to the delete job.
    LaunchedEffect(viewModel) { viewModel.myProfileDetail.collect { user.value = it } }
    // The like request's result. While it loads, LikeCommentRow ignores taps, so only one request
    // runs at a time.
    val likeData = remember { mutableStateOf<Data<*>>(Data.empty<Any>()) }
    val deleting = remember { mutableStateOf<Data<*>>(Data.empty<Any>()) }
    val signInNeeded = remember { mutableStateOf(false) }
    // Set by the more button and read by PostActionsContent to show the menu.
    val menuVisible = remember { mutableStateOf(false) }
    // Set from the menu's delete. It shows the confirmation below.
    val confirmDelete = remember { mutableStateOf(false) }
    val post = item.data
    Column(Modifier.fillMaxWidth().padding(horizontal = AppSpacing.screenHorizontal, vertical = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Avatar(Modifier.size(42.dp).clip(CircleShape), post.userAvatarUrl)
            Spacer(Modifier.width(10.dp))
            Text(post.userFullName ?: "", Modifier.weight(1f), AppTheme.current.textPrimary, style = Typography.title)
            Box {
                IconButton(SetDialogVisibleTrueAction(menuVisible)) { Icon(painterResource(R.drawable.ic_more_24dp), stringResource(R.string.more_options)) }
                PostActionsContent(item, menuVisible, navController, confirmDelete)
            }
        }
        post.content?.let { Text(it, Modifier.padding(top = 12.dp), AppTheme.current.textDark, style = Typography.body) }
        // Uses the photo list when there is one. Otherwise it uses the single image URL, or
        // nothing when both are null.
        ImageGallery(Modifier, post.photos ?: listOfNotNull(post.imageUrl))
        // The row's id and new like flag are ignored: the handler is built anew on each tap and
        // reads the post itself.
        LikeCommentRow(
            post.id, post.isLikedByMe, post.likeCount, post.commentsCount,
            { _, _ -> PostLikeClickHandler(session, signInNeeded, likeData, viewModel, item, scope)(item) },
            likeData.value,
            { PostCommentsClickHandler(navController, item, session, signInNeeded, user)(item) },
        )
    }
    if (confirmDelete.value) {
        ConfirmationDialog(
            title = stringResource(R.string.delete_title),
            text = stringResource(R.string.delete_message, post.content ?: ""),
            confirmText = stringResource(R.string.delete),
            dismissText = stringResource(R.string.cancel),
        ) { confirmed ->
            confirmDelete.value = false
            // Either answer closes the dialog first. Only a confirmation starts the delete.
            if (confirmed) scope.launch { deletePostJob(viewModel, item, deleting, user) }
        }
    }
    // The dismiss action is made once and clears signInNeeded, which closes the dialog.
    if (signInNeeded.value) ResetDialog(remember { DismissAction(signInNeeded) }, navController)
}
