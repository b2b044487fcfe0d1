/*
 * Coil size resolver that asks for a square target, so images load at full display size in either
 * orientation.
 */
package app.size

import android.content.Context
import coil.size.Dimension
import coil.size.SizeResolver

/**
 * Resolves both width and height to the larger side of the display, in pixels.
 */
class ScreenSizeProvider(val context: Context) : SizeResolver {

    override suspend fun size(): coil.size.Size {
        val metrics = context.resources.displayMetrics
        // Example: a 1080 by 2400 display yields 2400 by 2400.
        val maxDim = maxOf(metrics.widthPixels, metrics.heightPixels)
        val dimension = Dimension.Pixels(maxDim)
        return coil.size.Size(
            width = dimension,
            height = dimension
        )
    }

    /**
     * Equality follows context, so resolvers for the same context compare equal, and hashCode
     * agrees with that.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ScreenSizeProvider && context == other.context)

    override fun hashCode(): Int = context.hashCode()
}
