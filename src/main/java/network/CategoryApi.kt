package network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The bound references' name for the core service, whose categories they load. */
typealias CategoryApi = PostApi

/** fetchAllCategories() as a bound reference calls it, its continuation passed in. */
fun CategoryApi.getCategories(continuation: Continuation<Any?>): Any? = suspend { fetchAllCategories() }.startCoroutineUninterceptedOrReturn(continuation)
