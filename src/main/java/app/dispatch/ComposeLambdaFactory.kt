// Written from its caller (app.followings.ComposeLambdaDispatcher's case 13, its restart) because the compiled build's
// body is not in the tree.
package app.dispatch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

object ComposeLambdaFactory {
    /** An area on [modifier] that runs [onClick]; nothing tells what [value] holds, so it is unused. */
    @Suppress("UNUSED_PARAMETER")
    fun invoke(modifier: Modifier, onClick: () -> Unit, value: Int, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Box(modifier.clickable(onClick = onClick)) }
}
