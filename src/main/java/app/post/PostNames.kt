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
