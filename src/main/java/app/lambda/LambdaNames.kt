package app.lambda

import androidx.compose.runtime.Composable

/* Maps the compiled build's made-up names of package app.lambda onto the Compose runtime's public API. */

/** A composable slot of a text field's decoration (its icons, prefix and suffix). */
typealias ComposableContent = @Composable () -> Unit

/** The runtime's composableLambda (a tracked composable lambda remembered under [key]) in its compiled form. */
object ComposableLambdaFactory {
    fun create(composer: androidx.compose.runtime.Composer, key: Int, block: Any) =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
}
