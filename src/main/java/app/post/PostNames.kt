// Maps the compiled build's made-up holders of the post screen onto it: PostDetailFields (its
// facade, which Kotlin can't name) and AndroidLifecycleHelper (which a restart lambda calls with
// its Composer).
package app.post

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.state.SystemBarsController

/* The post screen's functions: PostDetailScreenKt's top-level ones. */
object PostDetailScreenFunctions {
    fun validateForm(
        listPhotos: List<*>,
        context: android.content.Context,
        text: androidx.compose.runtime.MutableState<String>,
        showErrors: androidx.compose.runtime.MutableState<Boolean>,
        errorTitle: androidx.compose.runtime.MutableState<String>,
        errorMessage: androidx.compose.runtime.MutableState<String>,
    ) = app.post.validateForm(listPhotos, context, text, showErrors, errorTitle, errorMessage)
}

typealias PostDetailFields = PostDetailScreenFunctions

object AndroidLifecycleHelper {
    /** PostDetailScreen on the Composer of a restart lambda (app.search.ScreenLambda kind 15). */
    fun PostDetailScreen(navController: NavController, viewModel: PostDetailViewModel, systemBars: SystemBarsController, postId: Int?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { PostDetailScreen(navController as NavHostController, viewModel, systemBars, postId) }
}

/* The post form's scaffold content (PostDetailScaffoldContent) names these pieces and arguments otherwise. */

/** The space between the form's sections. */
val SectionSpacing = app.theme.AppSpacing.sectionSpacing

/** The post's text field (PostTextField) with its error; the content's handler takes the new text. */
@androidx.compose.runtime.Composable
fun DescriptionField(modifier: androidx.compose.ui.Modifier?, text: String, onValueChange: (String) -> Unit, errorText: String?) =
    PostTextField(androidx.compose.ui.Modifier, text, onValueChange, errorText.orEmpty())

fun ((String) -> Unit).handle(text: String) = invoke(text)

/** The form's photos: GalleryButton.Content's action, enabled flag, draft, stored photos and message. */
@androidx.compose.runtime.Composable
fun app.ui2.GalleryButton.Content(
    modifier: androidx.compose.ui.Modifier, onChoosePhoto: () -> Unit, isLoading: Boolean, onTakePhoto: app.location.DraftData,
    selectedPhotos: List<cz.ixderen.arthur.data.model.GalleryItem>?, errorMessage: String?,
) = Content(modifier, onChoosePhoto, isLoading, onTakePhoto, selectedPhotos, errorMessage)

/** TitledSection's icon, click and message. */
@androidx.compose.runtime.Composable
fun TitledSection(modifier: androidx.compose.ui.Modifier, title: String, icon: Int, onActionClick: () -> Unit, subtitle: String?, loadingText: String) =
    app.ui2.TitledSection(modifier, title, icon, onActionClick, subtitle, message = loadingText)

/** CheckboxRow's title, icon, checked flag and its change. */
@androidx.compose.runtime.Composable
fun CheckboxRow(modifier: androidx.compose.ui.Modifier, label: String, icon: Int, isSaved: Boolean, onSavedChange: (Boolean) -> Unit, subtitle: String?) =
    app.ui2.CheckboxRow(modifier, isSaved, onSavedChange, label, icon, subtitle)

/** The form's submit button (PostDetailAnimatedContent), shown while neither save step loads; it checks the photos only as a list. */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
fun androidx.compose.animation.AnimatedVisibilityScope.PostDetailActions(
    postDetail: cz.ixderen.arthur.data.model.response.PostDetailResponse?, onAnswer: (PostCreationData) -> Unit,
    location: cz.ixderen.arthur.data.model.local.Location?, images: List<*>?, context: android.content.Context,
    description: androidx.compose.runtime.MutableState<String>, expandedState: androidx.compose.runtime.MutableState<Boolean>,
    hint: androidx.compose.runtime.MutableState<String>, email: androidx.compose.runtime.MutableState<String>,
    isSaved: androidx.compose.runtime.MutableState<Boolean>,
) = with(PostDetailAnimatedContent(postDetail, onAnswer, location, images.orEmpty() as List<String>, context, description, expandedState, hint, email, isSaved)) { invoke() }

/* ---- app.search.ComposeActionLambda's cases 9, 10 and else: the holders its restarts call, in compiled form. */

/** A screen's loaded data (its loading and error, with a retry) under the holder name that ComposeActionLambda's case 9 restarts it by: app.support.ScreenContent, the same arguments. */
object PostDetailScreenKt {
    fun drawPostDetail(data: cz.ixderen.arthur.data.model.local.Data<*>, onRefresh: () -> Unit, title: String?, padding: androidx.compose.foundation.layout.PaddingValues, composer: Composer, changed: Int) =
        runComposable(composer, changed) { app.support.ScreenContent(data, onRefresh, title, padding) }
}
