package app.coroutines

/* Maps the compiled build's made-up holder of package app.coroutines onto kotlinx's launch (coroutines.Scopes maps it). */
typealias CoroutineLauncher = coroutines.Scopes
