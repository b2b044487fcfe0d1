// Maps the compiled build's made-up names of package app.composables onto the runtime's composable
// lambda instance (content.ComposableContent, whose arguments are the same).
package app.composables

typealias ComposableContent = content.ComposableContent
