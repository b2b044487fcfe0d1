// Maps the compiled build's made-up name of app.pager onto foundation's public type: a pager's
// position (PagerState).
package app.pager

typealias PagerPosition = androidx.compose.foundation.pager.PagerState
