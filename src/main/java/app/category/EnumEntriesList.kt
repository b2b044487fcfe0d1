/*
 * Presents a fixed array of enum constants as a read-only, serializable List whose lookups go
 * straight to an element's ordinal instead of scanning the array.
 */
package app.category

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), Serializable {

    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) == element
    }

    override fun get(index: Int): T {
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // An element counts as present only if the slot at its ordinal holds that same constant:
        // ordinal 3 in a two-entry array gives null from getOrNull, so the result is -1.
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)

    // Serialized through a proxy that only keeps the enum class
    private fun writeReplace(): Any = SerializedEnumEntries(entries)
}
