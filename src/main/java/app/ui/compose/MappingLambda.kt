package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import cz.ixderen.arthur.data.model.local.DropDownSelectionItem

/**
 * kind selects the mapping, and p must be the type that branch casts to.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MappingLambda(val action: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? = when (kind) {
        0 -> SheetState(p as SheetValue, action as (SheetValue) -> Boolean)
        1 -> {
            // A read-only snapshot that reports its reads to action. Its id is handed out under the
            // runtime's snapshot lock, so no two snapshots get the same id.
            Snapshot.takeSnapshot(action as (Any) -> Unit)
        }
        2 -> {
            // Keeps the height, the low 32 bits of the packed size: 0x0000000A_00000014 gives 20.
            action((p as IntSize).height)
            Unit
        }
        3 -> {
            val packed = p as IntSize
            // The width is passed through action; the height is kept unchanged.
            val width = packed.width
            IntSize((action(width) as Number).toInt(), packed.height)
        }
        4 -> {
            val packed = p as IntSize
            val width = packed.width
            IntSize((action(width) as Number).toInt(), packed.height)
        }
        5 -> {
            val height = (p as IntSize).height
            IntOffset(0, (action(height) as Number).toInt())
        }
        6 -> {
            val height = (p as IntSize).height
            IntOffset(0, (action(height) as Number).toInt())
        }
        else -> {
            val item = p as DropDownSelectionItem<*>
            action(item.data)
            Unit
        }
    }
}
