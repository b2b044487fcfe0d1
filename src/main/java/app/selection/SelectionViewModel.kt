// Written from its caller (app.search.ComposableContentLambda's tag 3); the compiled build's body is not in the tree.
package app.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A selection's flags, one flow an index. */
class SelectionItems {
    private val flags = mutableMapOf<Int, MutableStateFlow<Boolean>>()

    /** The flag at [index], unset until a toggle sets it. */
    fun observe(index: Int): StateFlow<Boolean> = flag(index)

    fun set(index: Int, value: Boolean) {
        flag(index).value = value
    }

    private fun flag(index: Int) = synchronized(flags) { flags.getOrPut(index) { MutableStateFlow(false) } }
}

/** Where a selection's items are kept. */
class SelectionRepository {
    val items = SelectionItems()
}

/** A selection: its repository's items, and the flag of the item last observed. */
class SelectionViewModel : ViewModel() {
    val repository = SelectionRepository()
    val selected = MutableStateFlow(false)

    /** Keeps [target] at each value [source] emits, while the view model lives. */
    fun collectInto(target: MutableStateFlow<Boolean>, source: Flow<Boolean>) {
        viewModelScope.launch { source.collect { target.value = it } }
    }
}
