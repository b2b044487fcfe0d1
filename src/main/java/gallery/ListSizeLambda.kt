/*
 * Case 0 returns the item count. Other cases need an Int at index 2, or they throw.
 */
package gallery

class ListSizeLambda(val caseIndex: Int, val items: kotlin.collections.List<*>) :
    Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> items.size
        else -> items[2] as Int
    }
}
