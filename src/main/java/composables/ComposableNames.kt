package composables

/* Maps the compiled build's made-up name that the home filters' restart lambda (app.home.RouteLambda) gives its view model. */
typealias ComposableBlock = app.home.HomeViewModel

/** A compiled composable lambda (the runtime's ComposableLambda), as app.ui.compose.CompositeLambda builds its list items. */
typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda

/** composableLambdaInstance(key, tracked, block), in the argument order the compiled code gives it. */
fun ComposableContent(block: Any, tracked: Boolean, key: Int): ComposableContent = M0.a_2(block, tracked, key)
