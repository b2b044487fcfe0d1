package app.functional

/* The compiled build's readable made-up name of ui's Modifier (app.functional), mapped onto it. */
typealias Modifier = androidx.compose.ui.Modifier

/* ui's Modifier under the name that the compiled build's hand-driven screens give the empty one's type. */
typealias ModifierCompanion = androidx.compose.ui.Modifier

/** The empty Modifier. */
val androidx.compose.ui.Modifier.Companion.instance: androidx.compose.ui.Modifier get() = this
