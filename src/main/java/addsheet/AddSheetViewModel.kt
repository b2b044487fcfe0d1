// Written from its caller (app.ui.compose.MultiActionLambda's kind 3, which starts an activity-result launcher with r6.a_2's e() and then shows the add sheet): the compiled build's body is not in the tree.
package addsheet

import androidx.lifecycle.ViewModel

/** The view model behind the add sheet: [launchInput] is what its activity-result launcher is started with; nothing sets it, so it keeps the plainest empty value. */
class AddSheetViewModel : ViewModel() {
    var launchInput: Any? = null
}
