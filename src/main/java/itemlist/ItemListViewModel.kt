// Written from its caller (UiHelper.ItemsScreen), the compiled build's body is not in the tree: the item list's view model, of which no member is called.
package itemlist

import androidx.lifecycle.ViewModel

class ItemListViewModel : ViewModel()
