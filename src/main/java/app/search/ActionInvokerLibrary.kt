// Second copies of paging-common 3.3.2's PageFetcher$flow$1$2$1 and PageFetcher$generateNewPagingSource$3 and $4 (javap).
package app.search

import X3.U_2

/**
 * ActionInvoker's ids 21-23, left out of the build (see README): bound references of paging's
 * internal PageFetcher (X3.U_2): id 21 its refresh, ids 22 and 23 its private invalidate, both
 * sending on its private ConflatedEventBus refreshEvents (d, whose send is M); no public API sends
 * a refresh event of a PageFetcher (javap paging-common 3.3.2).
 */
class ActionInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val switchId: Int
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    override fun invoke(): Any? {
        when (switchId) {
            21 -> {
                val receiver = receiver as U_2
                val value = true
                // Case 21 passes true, while cases 22 and 23 pass false to the same call.
                receiver.d.M(value)
                return Unit
            }

            22, 23 -> {
                val receiver = receiver as U_2
                val value = false
                receiver.d.M(value)
                return Unit
            }
        }
        return Unit
    }
}
