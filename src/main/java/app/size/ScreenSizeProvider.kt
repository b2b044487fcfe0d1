package app.size

import G4.ImageRequest
import android.content.Context

/**
 * Resolves both width and height to the larger side of the display, in pixels.
 */
class ScreenSizeProvider(val context: Context) : SizeResolver {

    override fun size(request: ImageRequest): Any {
        val metrics = context.resources.displayMetrics
        // Both dimensions take the larger display side, so the result is the same in portrait and
        // landscape. For example, 1080x2400 gives 2400x2400.
        val maxDim = maxOf(metrics.widthPixels, metrics.heightPixels)
        val dimension = Dimension.Pixels(maxDim)
        return app.size.Size(
            width = dimension,
            height = dimension
        )
    }

    /**
     * Two providers are equal when they share a context, and hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ScreenSizeProvider && context == other.context)

    override fun hashCode(): Int = context.hashCode()
}
