// Maps the compiled build's made-up name of app.actions onto what it stands for: ItemAction is a
// tap's action, as the follow status takes it.
package app.actions

typealias ItemAction = () -> Unit
