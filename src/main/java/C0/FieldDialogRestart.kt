// Written from its caller (com.bumptech.glide.ComposeUiUtils.showGalleryScreen); the compiled build's body is not in the tree.
package C0

import androidx.compose.runtime.Composer
import com.bumptech.glide.ComposeUiUtils

/** C0.U1_2 in the form that ComposeUiUtils.showGalleryScreen sets: the dialog with a field composed again. */
@Suppress("UNUSED_PARAMETER")
fun U1_2(onResult: Z_2, viewModel: app.fielddialog.FieldDialogViewModel, changed: Int, kind: Int): (Composer, Int) -> Any? = { composer, _ ->
    ComposeUiUtils.showGalleryScreen(onResult, viewModel, composer, E0.q_2.W(changed or 1))
}
