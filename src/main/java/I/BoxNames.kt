package I

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.runComposable

/* Maps the compiled build's shrunk class I.c onto foundation's Box, in its compiled call's form. */
object c {
    /** Box(modifier, contentAlignment, propagateMinConstraints, content). */
    fun a(modifier: Modifier, alignment: Alignment, propagateMinConstraints: Boolean, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer, 0) { Box(modifier, alignment, propagateMinConstraints) { content(this, currentComposer, 0) } }
}
