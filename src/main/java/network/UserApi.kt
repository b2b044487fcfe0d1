package network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The bound references' name for the profile service, whose account calls they make. */
typealias UserApi = ProfileService

/** logout() as a bound reference calls it, its continuation passed in. */
fun UserApi.logout(continuation: Continuation<Any?>): Any? = suspend { logout() }.startCoroutineUninterceptedOrReturn(continuation)

/** deleteAccount() as a bound reference calls it, its continuation passed in. */
fun UserApi.deleteAccount(continuation: Continuation<Any?>): Any? = suspend { deleteAccount() }.startCoroutineUninterceptedOrReturn(continuation)
