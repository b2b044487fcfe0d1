package app.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavHostController
import cz.ixderen.arthur.data.model.local.Data
import app.navigation.popBackStackSafely as popSafely

/** Pops the screen only while it is resumed (app.navigation's popBackStackSafely). */
fun NavHostController.popBackStackSafely() = popSafely()

/** Runs [onChange] with [data] each time it changes, the first state included. */
@Composable
fun <T> runDataEffect(data: Data<T>, onChange: suspend (Data<T>) -> Unit) {
    val current by rememberUpdatedState(onChange)
    LaunchedEffect(data) { current(data) }
}
