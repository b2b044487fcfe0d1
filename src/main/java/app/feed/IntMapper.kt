/*
 * Converts a Number argument to Int, keeping the sign for kind 0 and negating it for every other
 * kind; an argument that is not a Number fails the cast.
 */
package app.feed

class IntMapper(
    private val kind: Int
) : (Any?) -> Any? {
    companion object {
        val IDENTITY = IntMapper(0)
        val NEGATE = IntMapper(1)
        val NEGATE_OTHER = IntMapper(2)
        val NEGATE_THIRD = IntMapper(3)
    }

    override operator fun invoke(o: Any?): Any? {
        return when (kind) {
            // toInt truncates, so 2.7 gives 2 here and -2 under kind 1.
            0 -> (o as Number).toInt()
            1 -> -(o as Number).toInt()
            2 -> -(o as Number).toInt()
            else -> -(o as Number).toInt()
        }
    }
}
