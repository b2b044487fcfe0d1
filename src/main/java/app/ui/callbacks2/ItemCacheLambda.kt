// Left out of the build: second copies of foundation's private BoxMeasurePolicy$measure$5 and NearestRangeKeyIndexMap$2$1 (javap of foundation 1.7.6; see README).
package app.ui.callbacks2

import j1.S_2

import kotlin.jvm.internal.Lambda
import kotlin.math.max
import kotlin.math.min

/**
 * Kind 0 reuses startIndex and endIndex to hold the box width and height.
 */
class ItemCacheLambda private constructor(
    val kind: Int,
    val startIndex: Int,
    val endIndex: Int,
    val target: Any?,
    val state: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /** Records the keys of the items in [startIndex]..[endIndex] into [keyIndexMap] and [keys]. */
    constructor(startIndex: Int, endIndex: Int, keyIndexMap: c0.o_2, keys: G0.a_2) :
        this(1, startIndex, endIndex, keyIndexMap, keys)

    /** Places each non-null placeable aligned inside a box of [width] x [height]. */
    constructor(placeables: Array<S_2?>, measurePolicy: f_2, width: Int, height: Int) :
        this(0, width, height, placeables, measurePolicy)

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val layout = p0 as j1.Q_2
                val fields = state as f_2
                for (placeable in target as Array<S_2?>) {
                    if (placeable != null) {
                        val cons = fields.a.b.a(
                            x5.n.k(placeable.w, placeable.x),
                            x5.n.k(startIndex, endIndex),
                            F1.l_2.Ltr
                        )
                        // Packed offset: x in the high 32 bits, y in the low 32 bits
                        j1.Q_2.d(layout, placeable, (cons shr 32).toInt(), (cons and 0xFFFFFFFFL).toInt())
                    }
                }
            }
            else -> {
                val scope = p0 as q0.f_2
                val key = scope.c.key
                val first = scope.a
                // Clamps the requested range to the scope's window, first..first + b - 1. With
                // range 3..20, first 5 and b 10, indices 5..14 are recorded.
                var index = max(startIndex, first)
                val last = min(endIndex, scope.b + first - 1)
                if (index <= last) {
                    while (true) {
                        // The key function takes a position relative to first. Without one, the
                        // key is built from the absolute index.
                        val itemKey = key?.invoke(index - first) ?: q0.d_2(index)
                        val cache = target as c0.o_2
                        var slot = cache.b(itemKey)
                        // A negative result encodes the insertion point
                        if (slot < 0) {
                            // inv() turns the encoded insertion point back into a valid slot.
                            slot = slot.inv()
                        }
                        cache.b[slot] = itemKey
                        cache.c[slot] = index
                        val keys = state as G0.a_2
                        (keys.y as Array<Any?>)[index - keys.x] = itemKey
                        if (index == last) {
                            break
                        }
                        index++
                    }
                }
            }
        }
        return Unit
    }
}
