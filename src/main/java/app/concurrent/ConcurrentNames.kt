// Maps the compiled build's made-up name of app.concurrent onto the tree's holder of kotlinx.coroutines'
// launch in its compiled default form (tasks.TaskLauncher).
package app.concurrent

typealias CoroutineHelper = tasks.TaskLauncher
