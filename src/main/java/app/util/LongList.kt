/*
 * A growable list of primitive longs. Only the first size slots of values hold elements. Adding to
 * a full array copies it into a larger one, and removeAt shifts the later elements left.
 */
package app.util

class LongList {
    lateinit var values: LongArray
    @JvmField
    var size = 0

    constructor() {
        this.values = LongArray(32)
    }

    // Sets the backing array to the given capacity.
    constructor(capacity: Int) {
        this.values = LongArray(capacity)
    }

    fun add(l: Long) {
        val size = this.size
        val values = this.values
        if (size == values.size) {
            // The capacity doubles when full, so a full 32-slot array becomes 64.
            this.values = values.copyOf(size * 2)
        }
        val values2 = this.values
        val i = this.size
        this.size = i + 1
        values2[i] = l
    }

    fun addUnique(l: Long) {
        var i = 0
        while (i < this.size) {
            // A linear scan finds any equal value, and a duplicate leaves the list unchanged.
            if (this.values[i] == l) {
                return
            }
            ++i
        }
        val i2 = this.size
        if (i2 >= this.values.size) {
            // The max grows a zero-capacity array to 1 slot, where doubling alone would leave it
            // at 0.
            this.values = this.values.copyOf(Math.max(i2 + 1, this.values.size * 2))
        }
        this.values[i2] = l
        if (i2 >= this.size) {
            this.size = i2 + 1
        }
    }

    fun get(index: Int): Long {
        if (index < 0 || index >= this.size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is ${this.size}")
        }
        return this.values[index]
    }

    fun removeAt(i: Int) {
        val size = this.size
        // An index at or past size does nothing.
        if (i < size) {
            val values = this.values
            for (n in i until size - 1) {
                values[n] = values[n + 1]
            }
            // The old last slot keeps its value but now lies outside size.
            this.size--
        }
    }
}
