package app.ui.compose

// Left out of the build: a second copy of material3's AnalogTimePickerState$rotateTo$2 (javap of material3 1.3.1), see README.
class HandRotationAnimator(
    val owner: OffsetAnimator,
    val angle: Float,
    val animated: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {
        val n5 = this.owner
        // Selection 0 takes the hour path; any other selection updates the minute angle.
        val a = ClockSelection.matches(n5.selection(), 0)
        val d0 = this.animated
        val f5 = this.angle
        if (a) {
            // Snaps the angle to the nearest of the 12 hour positions
            val interpolatedRatio = ((f5 + (0.2617994f + 1.5707963267948966)) / 0.5235988f).toInt() % 12 % 12 * 0.5235988f
            n5.hourAngleState.value = interpolatedRatio
        } else {
            val h = n5.minuteAngleState
            if (d0) {
                // Snaps to a multiple of five minutes
                h.value = (OffsetAnimator.minuteOf(f5) - OffsetAnimator.minuteOf(f5) % 5) * 0.10471976f
            } else {
                h.value = OffsetAnimator.minuteOf(f5) * 0.10471976f
            }
        }
        val h = n5.rotation
        if (d0) {
            val k = n5.targetAngle()
            h.e(k)
        } else {
            val value = f5 + 1.5707964f
            // Example: f5 = -2 gives -0.43, which becomes 5.85 after adding one full turn.
            val animatedValue = if (value < 0.0f) value + 6.2831855f else value
            h.e(animatedValue)
        }
    }
}
