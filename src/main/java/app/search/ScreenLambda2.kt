package app.search

import E0.E
import E0.Q
import E0.g
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import app.map3.MapIdleClusterListener
import cz.ixderen.arthur.data.model.request.MapClustersRequest
import n0.S_2

/**
 * Several composable content lambdas sharing one class; [kind] selects which body runs
 * and the three captured values are interpreted accordingly.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda2(
    val kind: Int,
    val capturedA: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Each kind expects its own argument types: kinds 0, 1, 4, 6 and 7 cast p1, kinds 2, 3 and 8
     * ignore it, and kind 5 reads a MapboxMap and a PointAnnotationManager from p2 and p3. A
     * mismatched kind and argument set fails with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val paddingValues = p1 as S_2
                val composer = p2 as E0.p_2
                var changed = (p3 as Number).toInt()
                // If bits 1 to 3 (mask 0xe) are all zero, they are filled from
                // composer.g(paddingValues): 4 when it returns true, 2 otherwise. For example,
                // changed 16 becomes 18 or 20.
                if (changed and 0xe == 0) {
                    changed = changed or if (composer.g(paddingValues)) 4 else 2
                }
                // The mask 0x5b keeps bits 0, 1, 3, 4 and 6, and the test needs bits 1 and 4 set
                // with the others clear. Changed 18 or 22 passes, while 20 fails because bit 1 is
                // clear.
                if (changed and 0x5b == 18 && composer.E()) {
                    composer.Q()
                } else {
                    // Data may be null, but capturedB must hold a non-null String, or the cast
                    // throws.
                    val data = (capturedA as Z_2).value as Data?
                    val query = (capturedB as Z_2).value as String
                    // Moves bits 1 to 3 up to bits 10 to 12. For example, changed 4 gives 0x800
                    // masked, then 0xa40 after or-ing 0x240.
                    drawSearchResults(
                        capturedC as V3.B_2,
                        data,
                        paddingValues,
                        query,
                        composer,
                        changed shl 9 and 0x1c00 or 0x240
                    )
                }
            }

            5 -> {
                val map = p2 as MapboxMap
                val manager = p3 as PointAnnotationManager
                val mapState = capturedA as androidx.compose.runtime.MutableState<MapboxMap?>
                // Both holders are filled before the idle listener is registered, so mapState
                // already holds this map when the listener is created with it.
                mapState.value = map
                (capturedB as androidx.compose.runtime.MutableState<PointAnnotationManager?>).value = manager
                map.addOnMapIdleListener(
                    MapIdleClusterListener(
                        mapState,
                        capturedC as (MapClustersRequest) -> Unit,
                    ),
                )
            }
            // The other kinds stand in ScreenLambda2Library.kt (see README).
            else -> Unit
        }
    }

    /**
     * The captured values come in C, A, B order with kind last, which differs from the primary
     * constructor, so positional callers must follow this order.
     */
    constructor(capturedC: Any?, capturedA: Any?, capturedB: Any?, kind: Int) :
        this(kind, capturedA, capturedB, capturedC)
}
