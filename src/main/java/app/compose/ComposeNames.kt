package app.compose

/* The compiled build's readable made-up names of Compose runtime classes (app.compose), mapped onto them. */
typealias Composer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** The Composer's skipping, asked as a function. */
fun Composer.skipping(): Boolean = skipping

/** Starts a replaceable group. */
fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** Composer.skipping. */
fun Composer.isSkipping(): Boolean = skipping

/** material3's Text in its compiled form (app.ui.compose.TextHelper), under this package's made-up name. */
typealias TextHelper = app.ui.compose.TextHelper
