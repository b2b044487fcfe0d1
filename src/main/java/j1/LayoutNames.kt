package j1

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.materializerOf

/*
 * Maps the compiled build's shrunk names of ui's layout package (j1) onto the library: the
 * modifier's materializer of a hand-built node, and content scales.
 */

object X_2 {
    internal fun j(modifier: Modifier) = materializerOf(modifier)
}

object i_2 {
    val a = ContentScale.Crop
}
