// Written from its caller (com.bumptech.glide.ComposeUiUtils.showGalleryScreen, a dialog with a field); the compiled build's body is not in the tree.
package app.fielddialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.cache2.PasswordState
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.theme.AppSpacing
import app.theme.appColors
import cz.ixderen.arthur.data.model.local.Data

/** The dialog's content: its field, over the loading and the error of its result. */
@Composable
fun FieldDialogContent(field: PasswordState, result: Data<*>?) {
    Surface(color = appColors.background) {
        Column(Modifier.padding(AppSpacing.medium)) {
            OutlinedTextField(field.text.value, { field.text.value = it })
            LoadingIndicator(Modifier, result)
            ErrorContent(Modifier, result)
        }
    }
}

/** The dialog's content as the compiled build's content lambda; the view model is not read by it. */
class FieldDialogContentLambda(
    private val field: PasswordState, private val result: State<*>, viewModel: FieldDialogViewModel, kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer, 0) { FieldDialogContent(field, result.value as Data<*>?) }
}

/** Once the result succeeds, it goes to [onResult]. */
class FieldDialogResult(private val onResult: (Any?) -> Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        onResult(result)
    }
}

/** The dialog's dismiss: [onResult] gets no result. */
class FieldDialogDismiss(private val onResult: (Any?) -> Any?) : () -> Any? {
    override fun invoke(): Any? = onResult(null)
}
