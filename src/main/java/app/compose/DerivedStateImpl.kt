// A second copy of Compose runtime's internal DerivedSnapshotState (javap of runtime 1.7.6), which derivedStateOf creates itself; left out of the build (see README).
package app.compose

import androidx.collection.MutableObjectIntMap
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.IntRef
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.snapshots.StateRecord

/**
 * A snapshot state object whose value comes from calculation and is cached in DerivedStateRecord
 * entries, rerun when the recorded dependencies no longer match the current snapshot.
 */
internal class DerivedStateImpl<T>(
    val calculation: () -> T,
    policy: SnapshotMutationPolicy<T>?,
) : StateObjectImpl(), State<T>{
    /**
     * Head of this object's record chain; prependStateRecord replaces it and the snapshot system
     * reaches it through firstStateRecord.
     */
    var current = DerivedStateRecord()
    private var policy: SnapshotMutationPolicy<T>? = policy

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val snapshot = Snapshot.current
            // The reader's observer sees this object itself before its record is brought up to
            // date.
            snapshot.readObserver?.let {
                it.invoke(this)
            }
            // Forcing dependency reads makes whoever reads this value also observe each state the
            // calculation read, so they are notified when those inputs change.
            return updateRecord(currentRecord(current), Snapshot.current, true, calculation).value as T
        }

    override val firstStateRecord: StateRecord
        get() = current

    override fun prependStateRecord(value: StateRecord) {
        current = value as DerivedStateRecord
    }


    @Suppress("UNCHECKED_CAST")
    fun updateRecord(
        lastRecord: DerivedStateRecord,
        snapshot: Snapshot,
        forceDependencyReads: Boolean,
        calc: () -> T
    ): DerivedStateRecord {
        var readRecord = lastRecord
        // A still-valid record is returned without running the calculation again.
        if (readRecord.isValid(this, snapshot)) {
            if (forceDependencyReads) {
                val observers = currentObservers()
                observers.forEach { it.start() }
                try {
                    (nestedCounter.get() ?: IntRef().also { nestedCounter.set(it) }).let {
                        // Each dependency is re-reported with the counter set to the current depth
                        // plus its recorded depth, so an enclosing calculation stores the right
                        // depth; the counter is then put back.
                        val startIndex = it.element
                        readRecord.dependencies.forEach { stateObject, used ->
                            it.element = startIndex + used
                            snapshot.readObserver?.invoke(stateObject)
                        }
                        it.element = startIndex
                    }
                } finally {
                    observers.forEach { it.done() }
                }
            }

            return readRecord
        }

        val newDependencies = MutableObjectIntMap<StateObject>()

        // Reads made while calculating are recorded with their nesting depth
        val counter = nestedCounter.get() ?: IntRef().also { nestedCounter.set(it) }
        val startCount = counter.element
        val observers = currentObservers()
        observers.forEach { it.start() }
        // Reads made during calc see the counter at startCount + 1, and the lambda stores counter
        // minus startCount, so from a start of 0 a read at counter 1 is stored as depth 1 and one
        // at counter 2 as depth 2.
        val nestedCount = startCount + 1
        val newValue = try {
            counter.element = nestedCount
            observeDerivedStateRead(calc, DerivedStateLambda(this, counter, newDependencies, startCount, 0))
                .also { counter.element = startCount }
        } finally {
            observers.forEach { it.done() }
        }

        synchronized(lock) {
            val currentSnapshot = Snapshot.current
            val currentRecord = readRecord.value
            // If a policy calls the new value equivalent to the stored one, the record is kept and
            // only its dependencies, hash and stamps are refreshed; with no policy, an unset
            // record or a different value, a new writable record holds the result.
            readRecord = if (currentRecord !== DerivedStateRecord.UNSET_VALUE
                            && policy?.equivalent(newValue, currentRecord as T) == true) {
                readRecord.dependencies = newDependencies
                readRecord.dependencyHash = readRecord.computeHash(this, currentSnapshot)
                readRecord.validSnapshotId = snapshot.id
                readRecord.writeCount = snapshot.writeCount
                readRecord
            } else {
                current.newWritableRecord(this, currentSnapshot).apply {
                    dependencies = newDependencies
                    dependencyHash = computeHash(this@DerivedStateImpl, currentSnapshot)
                    this.validSnapshotId = snapshot.id
                    writeCount = snapshot.writeCount
                    value = newValue
                }
            }
        }

        nestedCounter.get()?.let {
            // Only when the counter is back at zero, outside any enclosing derived calculation, is
            // the snapshot told that newly created objects are initialized.
            if (it.element == 0)
                Snapshot.current.notifyObjectsInitialized()
        }
        return readRecord
    }


    /**
     * Brings the record up to date without re-reporting dependencies to the read observer.
     */
    val record: DerivedStateRecord
        get() = updateRecord(currentRecord(current), Snapshot.current, false, calculation)

    override fun toString(): String {
        val readRecord = currentRecord(current)
        // Shows the cached value only if the record is still valid; this state's calculation is
        // not run here.
        val valueDescription = if (readRecord.isValid(this, Snapshot.current))
            readRecord.value
        else
            "<Not calculated>"
        return "DerivedState(value=$valueDescription)@${hashCode()}"
    }
}
