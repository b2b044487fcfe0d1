package app.ui.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.compose.valueOf

// Maps the compiled build's made-up name ComposeSupportCalls (package app.ui.util) onto ui's
// public API: loadPainter is painterResource.

object ComposeSupportCalls {
    fun loadPainter(id: Int, composer: Composer) = valueOf(composer) { painterResource(id) }
}
