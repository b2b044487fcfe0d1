package app.followings

import E0.p_2
import M0.b
import E0.q_2
import Q0.m_2
import cz.ixderen.arthur.data.model.Comment
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda whose body is picked by [caseIndex]; each case forwards the
 * captured values to its composable with the given composer.
 */
class ComposeLambdaDispatcher(
    @JvmField val capturedA: Any?,
    @JvmField val capturedB: Any?,
    @JvmField val captureChanged: Int,
    @JvmField val caseIndex: Int,
) : Lambda<Unit>(2), (p_2, Int) -> Unit {

    /**
     * The changed argument is dropped, and innerContent becomes capturedB, which case 1 draws
     * inside the centered Box.
     */
    constructor(content: M0.a_2, changed: Int, innerContent: M0.a_2) :
        this(content, innerContent, changed, 1)

    /**
     * The modifier is dropped and navController is stored first, so case 16 casts capturedA to
     * V3.B_2 and capturedB to Comment. Here changed becomes captureChanged and is later passed
     * with bit 0 set.
     */
    constructor(modifier: m_2, comment: Comment, navController: V3.B_2, changed: Int) :
        this(navController, comment, changed, 16)

    /**
     * onClick must be an instance of kotlin.jvm.internal.Lambda, or this cast throws
     * ClassCastException.
     */
    constructor(modifier: m_2, onClick: () -> Unit, changed: Int) :
        this(modifier, onClick as Lambda<*>, changed, 10)

    /**
     * The trailing changed is discarded. This overload only differs from the next one in taking
     * captureChanged before capturedB.
     */
    constructor(capturedA: Any?, captureChanged: Int, capturedB: Any?, changed: Int, caseIndex: Int) :
        this(capturedA, capturedB, captureChanged, caseIndex)

    /**
     * The trailing changed is discarded here too.
     */
    constructor(capturedA: Any?, capturedB: Any?, captureChanged: Int, changed: Int, caseIndex: Int) :
        this(capturedA, capturedB, captureChanged, caseIndex)

    /**
     * Each case casts capturedA and capturedB to its own types. A wrong pairing of values and
     * caseIndex therefore throws ClassCastException only when this runs, not when the object is
     * built.
     */
    override fun invoke(composer: p_2, changed: Int) {
        when (caseIndex) {
            // Bit 0 is set on the result of q_2.W here, not on its argument as in the other cases.
            14 -> {
                (capturedA as M0.a_2).b(
                    capturedB,
                    composer,
                    q_2.W(captureChanged) or 1,
                )
            }
            // The other cases stand in ComposeLambdaDispatcherLibrary.kt (see README).
            else -> Unit
        }
    }
}
