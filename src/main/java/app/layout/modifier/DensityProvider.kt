package app.layout.modifier

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** What a drawing cache is built for (its size, layout direction and density): ui's BuildDrawCacheParams. */
typealias DensityProvider = BuildDrawCacheParams

fun DensityProvider.getDensity(): Density = density

/** The parameters of a cache not yet built for anything: no size, left to right, density 1. */
object DefaultDensity : BuildDrawCacheParams {
    override val size: Size get() = Size.Unspecified
    override val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr
    override val density: Density = Density(1f, 1f)
}
