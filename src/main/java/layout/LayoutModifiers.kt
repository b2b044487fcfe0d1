package layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import app.compose.materializerOf as nodeMaterializer

/* The compiled build's made-up names of ui's layout modifiers (layout.LayoutModifiers). */
object LayoutModifiers {
    /** A hand-built node's modifier materializer. */
    internal fun materializerOf(modifier: Modifier) = nodeMaterializer(modifier)

    /** Tells [onMeasured] the node's size (an IntSize) each time it changes. */
    fun onMeasured(modifier: Modifier, onMeasured: (Any?) -> Unit) = modifier.onSizeChanged { onMeasured(it) }
}

/** LayoutModifiers' materializer, under another made-up holder name. */
object LayoutFunctions {
    internal fun materializerOf(modifier: Modifier) = nodeMaterializer(modifier)
}

/** A hand-built node's modifier materializer. */
object Layouts {
    internal fun materializer(modifier: Modifier) = nodeMaterializer(modifier)
}
