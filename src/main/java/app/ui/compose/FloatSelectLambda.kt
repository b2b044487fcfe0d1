/*
 * Maps a boolean to one of two captured floats: trueValue for true, falseValue for false.
 */
package app.ui.compose

class FloatSelectLambda(
    @JvmField val trueValue: Float,
    @JvmField val falseValue: Float
) : (Boolean) -> Float {
    override fun invoke(p1: Boolean): Float {
        return if (p1) trueValue else falseValue
    }
}
