/*
 * Checks LongList's growth, addUnique's duplicate check, and removeAt's shifting and bounds.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class LongListTest {
    /**
     * Copies the values out through size and get, so each comparison also exercises the index
     * accessors.
     */
    private fun LongList.toList() = (0 until size).map { get(it) }

    @Test
    fun addGrowsAndAddUniqueSkipsHeldValues() {
        val list = LongList()
        for (i in 0L until 40L) list.add(i)
        assertEquals(40, list.size)
        assertEquals(39L, list.get(39))

        list.addUnique(5L)
        assertEquals(40, list.size)
        list.addUnique(100L)
        assertEquals(41, list.size)
        assertEquals(100L, list.get(40))
    }

    @Test
    fun removeAtShiftsLaterValuesAndIndexesStayInsideTheSize() {
        val list = LongList()
        listOf(1L, 2L, 3L).forEach { list.add(it) }
        list.removeAt(0)
        assertEquals(listOf(2L, 3L), list.toList())
        // Index 2 equals the list's size of two, so removeAt leaves the list as it was instead of
        // throwing.
        list.removeAt(2)
        assertEquals(listOf(2L, 3L), list.toList())
        try {
            list.get(2)
            fail("index past the size")
        } catch (expected: IndexOutOfBoundsException) {
        }
    }
}
