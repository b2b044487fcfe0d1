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
