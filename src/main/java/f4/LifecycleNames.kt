// Maps the compiled build's shrunk name f4.b, a merged lifecycle observer of the app's, onto the
// tree's own (app.search.MultiLambda's id 5).
package f4

/** An observer that hands a lifecycle's events to a callback. */
typealias b = app.lifecycle.LifecycleEventCallback
