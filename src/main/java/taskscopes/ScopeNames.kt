package taskscopes

/* Maps the compiled build's made-up name of kotlinx.coroutines' CoroutineScope (package taskscopes) onto it. */
typealias BoundScope = kotlinx.coroutines.CoroutineScope
