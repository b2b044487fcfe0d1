package app.functional

/* The compiled build's readable made-up names of ui's Modifier and its companion (app.functional), mapped onto them. */
typealias Modifier = androidx.compose.ui.Modifier

/** The Modifier companion, the empty modifier. */
typealias ModifierCompanion = androidx.compose.ui.Modifier

val androidx.compose.ui.Modifier.Companion.instance: Modifier get() = this
