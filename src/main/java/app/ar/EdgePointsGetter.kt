/*
 * Returns the overlay's points for one edge chosen by kind: 0 or 4 gives the bottom, 1 or 5 the
 * left, 2 or 6 the right, and any other kind the top.
 */
package app.ar

class EdgePointsGetter(
    private val overlay: ArOverlayView2,
    private val kind: Int,
) : Function0<Any> {
    override operator fun invoke(): Any =
        when (kind) {
            0,
            4,
            -> overlay.getPointsOnBottom()
            1,
            5,
            -> overlay.getPointsOnLeft()
            2,
            6,
            -> overlay.getPointsOnRight()
            else -> overlay.getPointsOnTop()
        }
}
