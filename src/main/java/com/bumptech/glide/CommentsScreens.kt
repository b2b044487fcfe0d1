package com.bumptech.glide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.common.Avatar
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.screens.CommentsViewModel
import app.theme.AppSpacing
import app.theme.AppTypography
import app.theme.appColors
import cz.ixderen.arthur.R
import cz.ixderen.arthur.data.model.Comment
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import ui.photoedit.DataEffects

/**
 * The comments of an object (route comments/{objectId}, ComposeDestinationContent 11): the
 * hand-driven screen and its scaffold, moved out of ComposeUiUtils (left out of the build), with the
 * pieces they draw and run: the list of comments, page by page, and the field that adds one.
 */
object CommentsScreens {

        @JvmStatic
        fun showItemsScreen(navHostController: NavHostController, viewModel: CommentsViewModel, itemId: Int, composer: Composer, changed: Int) {
            composer.X(-1454078124)
            val dataState = collectState(viewModel.l, composer)
            val navigationState = collectPages(viewModel.k, composer)
            composer.W(146557427)
            var remembered = composer.M()
            val empty = Composer.Empty
            // A new value is made only when M() returns E0.l_2.a; later passes reuse the stored
            // one.
            if (remembered == empty) {
                remembered = mutableStateOf("")
                composer.h0(remembered)
            }
            val textState = remembered as MutableState<String>
            composer.s(false)
            runComposable(composer, 0) { LaunchedEffect(itemId, CommentsLoadEffect(viewModel, itemId)) }
            runComposable(composer, 0) { DataEffects.runDataEffect(dataState.value, CommentAddedEffect(viewModel, itemId, textState)) }
            val onAction = CommentSendAction(viewModel, itemId, 1)
            val data = dataState.value as Data<*>
            val text = textState.value as String
            composer.W(146558182)
            var rememberedOnTextChange = composer.M()
            if (rememberedOnTextChange == empty) {
                // Built once and kept, so onTextChange stays the same object across passes and
                // always writes to the same textState.
                rememberedOnTextChange = TextChangeLambda(textState, 5)
                composer.h0(rememberedOnTextChange)
            }
            val onTextChange = rememberedOnTextChange as (String) -> Unit
            composer.s(false)
            showMainScreen(navHostController, navigationState, onAction, data, text, onTextChange, composer, 200776)
            val endRestartGroup = composer.w()
            if (endRestartGroup != null) {
                endRestartGroup.updateScope { c, _ -> showItemsScreen(navHostController, viewModel, itemId, c, changed or 1) }
            }
        }

        @JvmStatic
        fun showMainScreen(
            navHostController: NavHostController,
            navigationState: LazyPagingItems<Comment>,
            onAction: CommentSendAction,
            data: Data<*>,
            text: String,
            onTextChange: (String) -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.X(-954584375)
            val density = currentDensity(composer)
            composer.W(-511087490)
            var remembered = composer.M()
            if (remembered == Composer.Empty) {
                remembered = mutableStateOf(0.dp)
                composer.h0(remembered)
            }
            val sizeState = remembered as MutableState<Dp>
            composer.s(false)
            runComposable(composer, 0) { Scaffold(
                Modifier.fillMaxSize(), topBar = { CommentsTopBar(navHostController) },
                content = { padding -> CommentsContent(padding, density, data, onAction, text, onTextChange, sizeState, navigationState, navHostController) },
            ) }
            val endRestartGroup = composer.w()
            if (endRestartGroup != null) {
                endRestartGroup.updateScope { c, _ -> showMainScreen(navHostController, navigationState, onAction, data, text, onTextChange, c, changed or 1) }
            }
        }

}

// The composer's shrunk members (E0.p_2) that the screen above calls.
private fun Composer.X(key: Int) = startRestartGroup(key)
private fun Composer.W(key: Int) = startReplaceableGroup(key)
private fun Composer.M(): Any? = rememberedValue()
private fun Composer.h0(value: Any?) = updateRememberedValue(value)
private fun Composer.s(inserted: Boolean) = endReplaceableGroup()
private fun Composer.w(): ScopeUpdateScope? = endRestartGroup()

/** The view model's state collected on [composer] (E0.q_2.v: collectAsState). */
private fun collectState(flow: StateFlow<Data<*>>, composer: Composer): State<Data<*>> {
    lateinit var state: State<Data<*>>
    runComposable(composer, 0) { state = flow.collectAsState() }
    return state
}

/** The density in force on [composer] (m1.e0_2.e: LocalDensity). */
private fun currentDensity(composer: Composer): Density {
    lateinit var density: Density
    runComposable(composer, 0) { density = LocalDensity.current }
    return density
}

/** The view model's pages collected on [composer] (Y3.i_2.a: collectAsLazyPagingItems). */
private fun collectPages(flow: Flow<PagingData<Comment>>, composer: Composer): LazyPagingItems<Comment> {
    lateinit var pages: LazyPagingItems<Comment>
    runComposable(composer, 0) { pages = flow.collectAsLazyPagingItems() }
    return pages
}

/** The names the screen reads the view model's flows under: its added comment and its pages. */
private val CommentsViewModel.l: StateFlow<Data<*>> get() = addCommentState
private val CommentsViewModel.k: Flow<PagingData<Comment>> get() = comments

/** The screen's first load: the comments of [objectId]. */
class CommentsLoadEffect(private val viewModel: CommentsViewModel, private val objectId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadComments(objectId)
}

/** Once a comment is added, the field is emptied and the comments load again from the first page. */
class CommentAddedEffect(
    private val viewModel: CommentsViewModel,
    private val objectId: Int,
    private val text: MutableState<String>,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(comment: Any?) {
        text.value = ""
        viewModel.loadComments(objectId)
    }
}

/** Sends the written text as a comment of [objectId]; the backend refuses an empty one. */
class CommentSendAction(private val viewModel: CommentsViewModel, private val objectId: Int, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) = viewModel.addComment(objectId, text)
}

/** The field's edits, written into its state. */
class TextChangeLambda(private val text: MutableState<String>, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        text.value = value
    }
}

/** The comments screen's top bar: its title and the way back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentsTopBar(navHostController: NavHostController) {
    TopAppBar(
        title = { Text(stringResource(R.string.comments_title)) },
        navigationIcon = {
            IconButton(onClick = { navHostController.popBackStack() }) {
                Icon(painterResource(R.drawable.ic_arrow_back_24dp), stringResource(R.string.back))
            }
        },
    )
}

/**
 * The comments, newest page by page, under the field that adds one (ComposeUiUtils.showGalleryItem,
 * the first commit's field: the added comment's error, the text and its send button). The list
 * ends above the field, whose height [fieldHeight] keeps.
 */
@Composable
fun CommentsContent(
    padding: PaddingValues,
    density: Density,
    data: Data<*>,
    onAction: CommentSendAction,
    text: String,
    onTextChange: (String) -> Unit,
    fieldHeight: MutableState<Dp>,
    comments: LazyPagingItems<Comment>,
    navHostController: NavHostController,
) {
    Box(Modifier.fillMaxSize().padding(padding)) {
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = fieldHeight.value)) {
            items(comments.itemCount) { index ->
                comments[index]?.let { CommentRow(it, navHostController) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        ComposeUiUtils.showGalleryItem(
            Modifier.onSizeChanged { fieldHeight.value = with(density) { it.height.toDp() } },
            data, onAction, text, onTextChange as (Any?) -> Any?, currentComposer, 0,
        )
    }
}

/** One comment (ComposeUiUtils.renderCommentItem): its author's avatar and name (which open the author's profile), its text and its date. */
@Composable
fun CommentRow(comment: Comment, navHostController: NavHostController) {
    ComposeUiUtils.renderCommentItem(comment, navHostController, currentComposer, 0)
}
