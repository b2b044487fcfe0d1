// A second copy of Compose runtime's DerivedSnapshotState$ResultRecord (javap of runtime 1.7.6); left out of the build (see README).
package app.compose

import androidx.collection.ObjectIntMap
import androidx.collection.emptyObjectIntMap
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord

/**
 * Per-snapshot record of a derived state: its cached value, the states it read with their depths,
 * a hash over their records, and the snapshot id and write count it was last checked against.
 */
internal class DerivedStateRecord : StateRecord() {

    companion object {
        /**
         * Sentinel marking a record with no computed value yet; it is compared by identity.
         */
        val UNSET_VALUE = Any()
    }

    var validSnapshotId = 0
    var writeCount = 0
    var dependencies: ObjectIntMap<StateObject> = emptyObjectIntMap()
    var value: Any? = UNSET_VALUE
    var dependencyHash = 0

    /**
     * Copies dependencies, value and hash from another record; the snapshot id and write count
     * stamps stay as they are.
     */
    override fun assign(value: StateRecord) {
        value as DerivedStateRecord
        dependencies = value.dependencies
        this.value = value.value
        dependencyHash = value.dependencyHash
    }

    override fun create(): StateRecord = DerivedStateRecord()

    fun isValid(derivedState: DerivedStateImpl<*>, snapshot: Snapshot): Boolean {
        var invalid = synchronized(lock) {
            // Stamps that differ from the snapshot make the record suspect, not yet stale.
            this.validSnapshotId != snapshot.id || writeCount != snapshot.writeCount
        }
        // A suspect record still counts as valid when its stored dependency hash equals a fresh
        // one; it is then restamped so the next check in the same snapshot skips hashing.
        return value !== UNSET_VALUE && (!invalid || dependencyHash == computeHash(derivedState, snapshot)).also { valid ->
            if (valid && invalid) {
                synchronized(lock) {
                    this.validSnapshotId = snapshot.id
                    writeCount =  snapshot.writeCount
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun computeHash(derivedState: DerivedStateImpl<*>, snapshot: Snapshot): Int {
        val dependencies = synchronized(lock) { dependencies }
        // With no dependencies the hash is just the seed 7.
        if (dependencies.size == 0) return 7

        val observers = currentObservers()
        observers.forEach { it.start() }
        try {
            var result = 7
            dependencies.forEach { stateObject, count ->
                if (count == 1) {
                    val record = if (stateObject is DerivedStateImpl<*>) {
                        readable(stateObject.current, snapshot.id, snapshot.invalid).let {
                            if (it == null) throwMissingRecord()
                            (stateObject as DerivedStateImpl<Any?>).updateRecord(it, snapshot, false, stateObject.calculation)
                        }
                    } else {
                        readable(stateObject.firstStateRecord, snapshot.id, snapshot.invalid).let {
                            it ?: throwMissingRecord()
                        }
                    }
                    // Each record folds in its identity and snapshot id: result becomes 31 * (31 *
                    // result + identityHash) + snapshotId.
                    val resultHigh = 31 * result + System.identityHashCode(record)
                    result = 31 * resultHigh + record.snapshotId
                }

            }
            return result
        } finally {
            observers.forEach { it.done() }
        }
    }
}
