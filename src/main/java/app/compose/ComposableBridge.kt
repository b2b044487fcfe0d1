package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs an ordinary @Composable on the Composer that hand-driven code holds: a composable lambda
 * is, at run time, a function of (Composer, changed flags).
 */
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The same for a @Composable that gives a value (a state, a remembered object). */
fun <R> composeValue(composer: Composer, content: @Composable () -> R): R {
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> R)(composer, 0)
}
