// Maps the compiled build's made-up name of package pathdata onto androidx.core's PathParser: a
// Path from SVG path data.
package pathdata

import androidx.core.graphics.PathParser

object PathData {
    fun parse(pathData: String) = PathParser.createPathFromPathData(pathData)
}
