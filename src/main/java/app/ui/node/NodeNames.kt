package app.ui.node

// Maps the compiled build's made-up names of a hand-built node's factory and setter (package
// app.ui.node) onto their function types; the node's own type, ComposeUiNode, is ui's
// @PublishedApi internal interface, which public types here can't name.

typealias NodeConstructor = () -> Any

typealias NodeUpdate = Function2<*, Int, Unit>
