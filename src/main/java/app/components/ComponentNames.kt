// Maps the compiled build's made-up names of app.components onto what they stand for: ActionItemRef
// is the bound reference to a view model's one-string action (the login's checkEmail).
package app.components

typealias ActionItemRef = (String) -> Unit
