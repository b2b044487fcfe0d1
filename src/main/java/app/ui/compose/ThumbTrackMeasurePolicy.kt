// A second copy of material3 1.3.1's SliderKt$SliderImpl$2$1 (javap); f3_2 is its placement lambda $2$1$1; left out of the build (see README).
package app.ui.compose

import C0.V2_2
import C0.f3_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Measures the children tagged THUMB and TRACK, writes the thumb width and the total width into
 * the two states on each measure pass, and places the thumb along the track at fraction.
 */
class ThumbTrackMeasurePolicy(
    val thumbOffset: MutableState<Float>,
    val trackOffset: MutableState<Int>,
    val fraction: Float,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first throws NoSuchElementException when no child carries that layoutId.
        val thumbPlaceable = measurables.first { it.layoutId == V2_2.THUMB }.measure(constraints)
        // The track takes the width that is left beside the thumb
        val trackPlaceable = measurables.first { it.layoutId == V2_2.TRACK }.measure(
            constraints.offset(horizontal = -thumbPlaceable.width).copy(minHeight = 0)
        )
        // Example: a thumb 20 wide and a track 200 wide give width 220. The track x is 10, and at
        // fraction 0.5 the thumb x is 100, so the thumb centre at 110 sits at the track's middle.
        val sliderWidth = thumbPlaceable.width + trackPlaceable.width
        val sliderHeight = max(trackPlaceable.height, thumbPlaceable.height)
        // These writes happen during measurement, so anything reading the two states sees the
        // values of the latest pass.
        thumbOffset.value = thumbPlaceable.width.toFloat()
        trackOffset.value = sliderWidth
        val trackOffsetX = thumbPlaceable.width / 2
        val thumbOffsetX = (trackPlaceable.width * fraction).roundToInt()
        val trackOffsetY = (sliderHeight - trackPlaceable.height) / 2
        val thumbOffsetY = (sliderHeight - thumbPlaceable.height) / 2
        return layout(
            sliderWidth, sliderHeight, emptyMap(),
            f3_2(trackPlaceable, trackOffsetX, trackOffsetY, thumbPlaceable, thumbOffsetX, thumbOffsetY)
        )
    }
}
