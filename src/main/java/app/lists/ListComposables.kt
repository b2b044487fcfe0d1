// ListComposables written from its caller (app.search.MultiCaseLambda's case 7): the compiled build's body is not in the tree.
package app.lists

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/** The made-up holder of a lazy list's items. */
object ListComposables {
    /** A lazy column on [modifier] whose items [content] adds; nothing tells what [first] does. */
    @Suppress("UNCHECKED_CAST")
    fun Items(first: Function1<*, *>, modifier: Modifier, content: Function1<*, *>, composer: Composer, changed: Int) =
        runComposable(composer, 0) { LazyColumn(modifier, content = content as LazyListScope.() -> Unit) }
}
