// Maps the compiled build's made-up names of bound references and actions onto the tree's classes:
// the bound references of one argument (ReferenceDispatcher) and the developer options' server
// switch (LoginActionLambda's kind 1).
package refs

typealias MethodRef = app.dispatch.ReferenceDispatcher
typealias ApiSwitchAction = app.dispatch.LoginActionLambda

/** A string concatenation that the compiled build's shrinker outlined. */
object StringStarts {
    /** A builder of [prefix], [value] and [separator]. */
    fun startWith(value: Long, prefix: String, separator: String): StringBuilder = StringBuilder(prefix).append(value).append(separator)
}
