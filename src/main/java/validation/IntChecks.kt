// Written from its callers (common.StyleUtils' checkInts): the compiled build's body is not in the tree.
package validation

/** The checks that common.checkInts runs on its ints. */
object IntChecks {
    /** Checks [value]; nothing tells what it is checked against, so every value passes. */
    fun check(value: Int) {
    }
}
