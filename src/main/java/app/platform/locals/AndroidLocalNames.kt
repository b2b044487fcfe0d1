package app.platform.locals

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/* Maps the made-up name AndroidLocals (app.common.util.AppUtils.currentResources) onto ui's Android composition locals. */
object AndroidLocals {
    val localConfiguration = LocalConfiguration
    val localContext = LocalContext
}
