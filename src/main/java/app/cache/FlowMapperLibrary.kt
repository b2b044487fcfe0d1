// Second copies (javap): coil-compose-base 2.7.0's AsyncImagePainter$updateRequest$2$1$size$$inlined$mapNotNull$1$2 and ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2, paging's CachedPagingDataKt$cachedIn$$inlined$map$1$2, datastore-core's DataStoreImpl$internalDataFlow$1$invokeSuspend$$inlined$map$1$2.
package app.cache

import app.callback.ProgressCallback
import app.flow.DeferredFlow
import app.render.RenderBlock
import app.size.DimensionDefaults
import app.size.FixedSize
import app.size.IntSize
import app.size.Size
import app.size.SizeValue
import app.update.UpdateBlock
import app.update.UpdateJob
import app.update.UpdateRequest
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowMapper's cases 4, 5, 6 and 8, moved here (see README): merged map lambdas of library
 * internals: coil-compose's own size collectors (4, 5: AsyncImagePainter's and
 * ConstraintsSizeResolver's mapNotNull, on Compose's packed sizes), paging's cachedIn
 * (6: MulticastedPagingData.asPagingData, a package-private class, building PagingData from its
 * internal uiReceiver and hintReceiver) and DataStore's internal read states (8, v2.*).
 */
class FlowMapperLibrary(
    val upstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Each case casts value to its own type, converts it and forwards it to upstream. A caseIndex
     * that no branch lists drops the value without emitting anything.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            4 -> {
                val packedValue = (value as SizeValue).packedValue
                val size = when {
                    // An unspecified packed size emits Size.DEFAULT rather than being skipped.
                    packedValue == SizeValue.Unspecified -> Size.DEFAULT
                    // NaN dimensions map to null as well
                    !(SizeValue.widthOf(packedValue) >= 0.5f && SizeValue.heightOf(packedValue) >= 0.5f) -> null
                    else -> Size(
                        if (SizeValue.widthOf(packedValue).isFinite()) FixedSize(
                            SizeValue.widthOf(packedValue).roundToInt()
                        ) else DimensionDefaults.unspecified,
                        if (SizeValue.heightOf(packedValue).isFinite()) FixedSize(
                            SizeValue.heightOf(packedValue).roundToInt()
                        ) else DimensionDefaults.unspecified,
                    )
                }
                // Null results are never forwarded, which matches mapNotNull.
                if (size != null) upstream.emit(size)
            }

            5 -> {
                val packedValue = (value as IntSize).packedValue
                // A zero in either dimension emits nothing. A fixed width of 300 with a height of
                // 500 that is not fixed becomes Size(FixedSize(300), unspecified).
                val size = if (IntSize.widthOf(packedValue) == 0 || IntSize.heightOf(packedValue) == 0) {
                    null
                } else {
                    Size(
                        if (IntSize.isWidthFixed(packedValue)) FixedSize(IntSize.widthOf(packedValue)) else DimensionDefaults.unspecified,
                        if (IntSize.isHeightFixed(packedValue)) FixedSize(IntSize.heightOf(packedValue)) else DimensionDefaults.unspecified,
                    )
                }
                if (size != null) upstream.emit(size)
            }

            6 -> {
                val request = value as UpdateRequest
                // Exactly one UpdateJob is emitted for each request. The request is handed to its
                // UpdateBlock, its RenderBlock and its ProgressCallback, and request.a.b and
                // request.a.c are passed on as they are.
                upstream.emit(
                    UpdateJob(
                        vb.p_2(
                            DeferredFlow(
                                updateBlock = UpdateBlock(request, null),
                                source = request.b.Y as vb.k_2?,
                            ),
                            RenderBlock(request, null, 1),
                        ),
                        request.a.b,
                        request.a.c,
                        ProgressCallback(request, 29),
                    )
                )
            }

            8 -> {
                // Only a d_2 state forwards a value, its b. An N_2 state rethrows its b, and L_2
                // or X_2 end the flow with an IllegalStateException.
                when (val state = value as v2.V_2) {
                    is v2.L_2, is v2.X_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is v2.d_2 -> upstream.emit(state.b)
                    is v2.N_2 -> throw state.b
                }
            }

        }
    }
}
