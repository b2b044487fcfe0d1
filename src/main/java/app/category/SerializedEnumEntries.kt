/*
 * Serialization proxy that keeps only the enum's class and rebuilds the list from its constants
 * when read.
 */
package app.category

import java.io.Serializable

class SerializedEnumEntries<T : Enum<T>>(entries: Array<T>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    val enumClass = entries.javaClass.componentType!! as Class<T>

    private fun readResolve(): Any = EnumEntriesList(enumClass.enumConstants)
}
