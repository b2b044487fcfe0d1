package app.common

/** The coroutine scope of a screen, as the follower rows hold it. */
typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
