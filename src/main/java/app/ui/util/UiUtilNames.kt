package app.ui.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.compose.valueOf

// Maps the compiled build's made-up name ComposeSupportCalls (package app.ui.util) onto ui's
// public API: loadPainter is painterResource; UiHelper's stringResource is ui's stringResource.

object ComposeSupportCalls {
    fun loadPainter(id: Int, composer: Composer) = valueOf(composer) { painterResource(id) }
}

fun UiHelper.Companion.stringResource(id: Int, composer: Composer) = valueOf(composer) { androidx.compose.ui.res.stringResource(id) }
