// Maps the compiled build's made-up names of app.actions onto what they stand for: ItemAction is a
// tap's action, as the follow status takes it; PopBackStackAction the bound reference to
// popBackStackSafely (ComposableContentLambda's tag 14 back), references.BoundReference.
package app.actions

typealias ItemAction = () -> Unit

typealias PopBackStackAction = references.BoundReference
