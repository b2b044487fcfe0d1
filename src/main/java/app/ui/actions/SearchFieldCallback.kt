package app.ui.actions

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * The group screen's search field callbacks: kind 1 takes each edit of the text, kind 2 the
 * keyboard's search action, which also keeps the query it was sent with in [searchFieldState].
 * Both bump [searchVersion], which the screen's search effect is keyed on.
 */
class SearchFieldCallback(
    private val searchFieldState: MutableState<Any?>,
    private val searchText: MutableState<String>,
    private val searchVersion: MutableIntState,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        searchText.value = text
        if (kind == 2) searchFieldState.value = text
        searchVersion.intValue++
    }
}
