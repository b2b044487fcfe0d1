/*
 * Width and height pair whose DEFAULT leaves both dimensions undefined.
 */
package app.size

import coil.size.Dimension

data class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        @JvmField
        val DEFAULT = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
