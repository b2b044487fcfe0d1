package app.actions

/* Maps the compiled build's made-up name of the bound reference to popBackStackSafely (ComposableContentLambda's tag 14 back) onto references.BoundReference. */
typealias PopBackStackAction = references.BoundReference
