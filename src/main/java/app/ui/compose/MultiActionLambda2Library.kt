/*
 * Runs one of four actions on first, second, third and captured, chosen by branch. Branch 0
 * returns the text value it builds and branch 5 returns the path it extracts. Branches 1 and 7,
 * and any other value, fall through to return Unit.
 */
package app.ui.compose

import C0.U3_2
import C0.Y_2
import C0.t_2
import androidx.compose.ui.unit.LayoutDirection
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * The kinds of MultiActionLambda2 left out of the build (see README): kind 0 formats a date through
 * material3's internal CalendarModel (U3_2.b, Y_2, t_2), kind 1 calls ui's internal J1.r_2, kind 5
 * measures a path through ui's internal W0 path classes and kind 7 rebuilds animation's internal
 * transition animation state (f0.F_2, f0.a0_2). The other kinds are built in MultiActionLambda2.
 */
class MultiActionLambda2Library(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val captured: Any?,
    val branch: Int,
) : Lambda<Any>(0), Function0<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                // A null second skips formatting and uses an empty text, so a value is still built
                // and returned.
                val dateState = second as t_2?
                val text: String
                if (dateState != null) {
                    val pickerState = first as U3_2
                    val format = third as Y_2
                    val locale = captured as Locale
                    text = pickerState.b.l(dateState.z, format.c, locale)
                } else {
                    text = ""
                }
                val selection = com.bumptech.glide.c.g(0, 0)
                return E0.q_2.N(z1.v_2(4, selection, text), E0.U_2.X)
            }
            // The call's own result is not kept; this branch returns Unit.
            1 -> {
                (first as J1.r_2).f(second as () -> Unit, third as J1.o_2, captured as LayoutDirection)
            }
            5 -> {
                val path = W0.G_2.g()
                val measure = first as W0.i_2
                measure.b(second as W0.E_2, true)
                // Length of the path that is drawn so far
                val fraction = ((third as f0.b).d() as Number).toFloat()
                // The distance is the full length scaled by the fraction read from third. Example:
                // length 200 and fraction 0.25 give 50.
                val pathMeasure = measure.a
                val distance = pathMeasure.length * fraction
                // The two arrays for position and tangent are allocated on first use and kept on
                // measure, so later calls reuse them.
                if (measure.b == null) {
                    measure.b = FloatArray(2)
                }
                if (measure.c == null) {
                    measure.c = FloatArray(2)
                }
                val position: Long
                // When getPosTan cannot compute a point, the position falls back to V0.b.d.
                if (pathMeasure.getPosTan(distance, measure.b, measure.c)) {
                    val positionX = measure.b!![0]
                    position = O7.m0_2.c(positionX, measure.b!![1])
                } else {
                    position = V0.b.d
                }
                measure.a(0.0f, distance, path)
                val androidPath = path.a
                // path.b is applied only when the extracted segment has content.
                if (!androidPath.isEmpty) {
                    path.b(V0.b.d(position), (captured as E0.d0_2).k())
                }
                androidPath.close()
                return path
            }
            7 -> {
                val stateHolder = second as f0.F_2
                val current = stateHolder.w
                val target = first as Number
                // The state holder is rebuilt only when the target or the other value has changed;
                // when both are equal to the stored ones, nothing is written.
                val equals = target == current
                val other = third as Number
                if (!equals || other != stateHolder.x) {
                    stateHolder.w = target
                    stateHolder.x = other
                    val spec = captured as f0.E_2
                    val converter = stateHolder.y
                    // The new target and other value are stored first, then f0.a0_2 is built from
                    // them with spec and converter, and three flags on stateHolder are set after
                    // it.
                    stateHolder.X = f0.a0_2(spec, converter, target, other, null)
                    stateHolder.e0.b.value = true
                    stateHolder.Y = false
                    stateHolder.Z = true
                }
            }
        }
        return Unit
    }
}
