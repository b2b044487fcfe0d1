/*
 * Reads items at the given index and returns null. A non-Number argument or an out-of-range index
 * throws.
 */
package gallery

class ListAccessLambda(val caseIndex: Int, val items: kotlin.collections.List<*>) :
    Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val index = (o as Number).toInt()
        items[index]
        return null
    }
}
