package app.game.ui

import androidx.compose.runtime.Composer
import app.compose.runComposable
import cz.ixderen.arthur.data.model.local.Data

// Maps the compiled form in which the restart lambdas of app.game.ui call this package's
// composables (with the Composer and changed flags) onto the composables.

/** GroupContentLayout on the Composer of a restart lambda (DispatchLambda kind 0). */
fun GroupContentLayout(dataState: Data<*>, userEditAction: () -> Unit, isOwner: Boolean, composer: Composer, changed: Int) =
    runComposable(composer, changed) { GroupContentLayout(dataState, userEditAction, isOwner) }
