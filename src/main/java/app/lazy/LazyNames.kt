// Maps the compiled build's made-up name of app.lazy onto foundation's public type: the scroll
// position that a detail's header follows (ScrollState).
package app.lazy

typealias ListScrollState = androidx.compose.foundation.ScrollState
