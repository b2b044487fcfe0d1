// Maps the compiled build's made-up name of app.blocks onto the runtime's public type: a
// composable lambda (ComposableLambda) that hand-driven code invokes with its Composer.
package app.blocks

typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda
