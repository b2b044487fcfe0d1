// Maps the compiled build's made-up names of package grids onto foundation's public lazy-grid API.
package grids

import androidx.compose.foundation.lazy.grid.GridCells

/** The gallery grid's columns: three of equal width, as the gallery screen lays its thumbnails. */
fun GridColumns(): GridCells = GridCells.Fixed(3)
