package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.HandBuiltBoxScope

/*
 * Maps the compiled build's shrunk names of foundation's layout modifiers and Box scope (classes c
 * and b of this package) onto the library's public modifiers and a BoxScope.
 */

object c {
    val a = Modifier.fillMaxWidth()
    val b = Modifier.fillMaxSize()
    fun m(modifier: Modifier, size: Int) = modifier.size(size.dp)
}

object b {
    /** The scope of a box's content. */
    val a: BoxScope = HandBuiltBoxScope
}

/** BoxScope.matchParentSize. */
fun BoxScope.a(modifier: Modifier): Modifier = with(this) { modifier.matchParentSize() }

/** BoxScope.align. */
fun BoxScope.b(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
