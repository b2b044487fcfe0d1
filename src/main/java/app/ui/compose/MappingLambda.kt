package app.ui.compose

import C0.T2_2
import cz.ixderen.arthur.data.model.local.DropDownSelectionItem

/**
 * kind selects the mapping, and p must be the type that branch casts to.
 */
class MappingLambda(val action: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? = when (kind) {
        0 -> SheetState(p as T2_2, action as (T2_2) -> Boolean)
        1 -> {
            // Snapshot ids are handed out under the shared lock.
            val id = synchronized(O0.o_2.b) {
                // Post-increment under the lock: the caller gets the old value and the counter
                // moves on, so no two callers get the same id.
                O0.o_2.d++
            }
            O0.f_2(id, p as O0.l_2, action)
        }
        2 -> {
            // Keeps the low 32 bits of the packed long, e.g. 0x0000000A_00000014 gives 20.
            action((((p as F1.k_2).a and 4294967295L).toInt()))
            Unit
        }
        3 -> {
            val packed = (p as F1.k_2).a
            // The high half is passed through action; the low half is kept unchanged.
            val width = (packed shr 32).toInt()
            val resized = x5.n.k((action(width) as Number).toInt(), (packed and 4294967295L).toInt())
            F1.k_2(resized)
        }
        4 -> {
            val packed = (p as F1.k_2).a
            val width = (packed shr 32).toInt()
            val resized = x5.n.k((action(width) as Number).toInt(), (packed and 4294967295L).toInt())
            F1.k_2(resized)
        }
        5 -> {
            val height = (((p as F1.k_2).a and 4294967295L).toInt())
            val offset = x5.j_2.b(0, (action(height) as Number).toInt())
            F1.i_2(offset)
        }
        6 -> {
            val height = (((p as F1.k_2).a and 4294967295L).toInt())
            val offset = x5.j_2.b(0, (action(height) as Number).toInt())
            F1.i_2(offset)
        }
        else -> {
            val item = p as DropDownSelectionItem
            action(item.data)
            Unit
        }
    }
}
