// Written from its caller (com.bumptech.glide.ComposeUiUtils.showGalleryScreen, a dialog with a field); the compiled build's body is not in the tree.
package app.fielddialog

import androidx.lifecycle.ViewModel
import cz.ixderen.arthur.data.model.local.Data
import kotlinx.coroutines.flow.MutableStateFlow

/** The view model of a dialog with a field: the result that the dialog shows and hands on. */
class FieldDialogViewModel : ViewModel() {
    val result: MutableStateFlow<Data<*>> = MutableStateFlow(Data.empty<Any>())
}
