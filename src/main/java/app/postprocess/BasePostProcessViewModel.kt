// Written from its caller (app.ui.compose.MultiActionLambda2's kind 3); the compiled build's body is not in the tree.
package app.postprocess

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A view model of a file's post-processing, to which the file's path is submitted. */
open class BasePostProcessViewModel<T> : ViewModel() {
    /** The path of the file submitted last, or null. */
    val submittedPath = MutableStateFlow<String?>(null)
}
