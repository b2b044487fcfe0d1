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

/** The value of an ordinary @Composable, computed on the Composer that hand-driven code holds. */
fun <T> valueOf(composer: Composer, content: @Composable () -> T): T {
    var value: Any? = null
    runComposable(composer, 0) { value = content() }
    @Suppress("UNCHECKED_CAST")
    return value as T
}
