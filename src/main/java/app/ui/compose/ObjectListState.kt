package app.ui.compose

// Written from its caller (ObjectEventLambda's kind 0), because the compiled build's object list is not
// in the tree: the list's state, whose source gives the item at an index of the list's items.
class ObjectListState(val source: Source) {
    class Source {
        fun itemAt(items: ObjectItem, index: Int): Any? = items[index]
    }
}

/** The object list's items (ObjectEventLambda's kind 0 reads one by its index). */
typealias ObjectItem = List<*>

/** The object list's callbacks, options and style, of which nothing is read. */
class ListCallbacks

class ListOptions

class ListStyle
