@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.cache

/*
 * Maps the compiled build's made-up name of the standard library's suspend lambda base (what a
 * compiled suspend lambda extends, as app.follow's FollowUserAction does) onto it.
 */
typealias SuspendLambda = kotlin.coroutines.jvm.internal.SuspendLambda
