package network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The bound references' name for the bug report service, whose report types they load. */
typealias RankingApi = BugReportService

/** getBugTypes() as a bound reference calls it, its continuation passed in. */
fun RankingApi.getRanking(continuation: Continuation<Any?>): Any? = suspend { getBugTypes() }.startCoroutineUninterceptedOrReturn(continuation)
