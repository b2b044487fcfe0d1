package app.modifier

import androidx.compose.ui.Modifier

/* Maps the compiled build's made-up holder of package app.modifier: a modifier chain extended by a step that takes it. */
object ModifierChains {
    fun attach(modifier: Modifier, step: (Modifier) -> Modifier): Modifier = step(modifier)
}
