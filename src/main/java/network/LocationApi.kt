package network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The bound references' name for the profile service, whose calls on the user's saved positions they make. */
typealias LocationApi = ProfileService

/** getLocations() as a bound reference calls it, its continuation passed in. */
fun LocationApi.getLocations(continuation: Continuation<Any?>): Any? = suspend { getLocations() }.startCoroutineUninterceptedOrReturn(continuation)

/** addUserLocation() as a bound reference calls it, its continuation passed in. */
fun LocationApi.addUserLocation(continuation: Continuation<Any?>): Any? = suspend { addUserLocation() }.startCoroutineUninterceptedOrReturn(continuation)
