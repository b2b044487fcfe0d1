// Written from its caller (UiHelper.ItemsScreen), the compiled build's body is not in the tree: the screen's items, of which nothing is read.
package menu

class MenuItems
