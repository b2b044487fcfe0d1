/*
 * Handles one animation frame: each call reads the current value from the argument's e field and
 * compares the offset it still has to travel with currentValue, the offset recorded so far. The
 * constructor used fixes kind, which picks one of four variants. Kinds 0 and 2 clamp only once the
 * value's magnitude reaches target's. Kinds 1 and 3 clamp every frame. Kinds 2 and 3 also pass
 * each consumed delta to source.
 */
package app.ui.compose

import kotlin.jvm.internal.Ref

// Left out of the build: foundation's SnapFlingBehaviorKt$animateDecay$2 and $animateWithTarget$2, merged (javap of foundation 1.7.6), see README.
class AnimationLambda : (Any?) -> Any? {
    // Fields from the Kotlin lambda's captured variables
    val kind: Int
    val easing: k0.p0_2
    val mode: ThemedHolder?
    val source: Any?
    val target: Float
    /**
     * Kept by reference, so updates made here are seen by the code that created the Ref and by
     * later frames that share it.
     */
    val currentValue: Ref.FloatRef

    constructor(
        f: Float, // target
        t: ThemedHolder,
        u: Ref.FloatRef, // offset consumed so far
        e: app.swipe.E0_2
    ) {
        this.kind = 0
        this.target = f
        this.mode = t
        this.currentValue = u
        this.easing = e
        this.source = null
    }

    constructor(
        t: ThemedHolder,
        f: Float, // target
        u: Ref.FloatRef, // offset consumed so far
        p: k0.p0_2
    ) {
        this.kind = 1
        this.mode = t
        this.target = f
        this.currentValue = u
        this.easing = p
        this.source = null
    }

    /**
     * Kind 3 stores a plain (Float) -> Unit in source; the l0.d_2 constructor below sets kind 2.
     */
    constructor(
        f: Float, // target
        u: Ref.FloatRef, // offset consumed so far
        e: app.swipe.E0_2,
        c: (Float) -> Unit // receives every consumed delta
    ) {
        this.kind = 3
        this.easing = e
        this.mode = null
        this.source = c
        this.target = f
        this.currentValue = u
    }

    constructor(
        f: Float, // target
        u: Ref.FloatRef, // offset consumed so far
        e: app.swipe.E0_2,
        d: l0.d_2 // receives every consumed delta
    ) {
        this.kind = 2
        this.easing = e
        this.mode = null
        this.source = d
        this.target = f
        this.currentValue = u
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val k = value as f0.i_2
                val k2 = k.e
                val abs = kotlin.math.abs((k2.value as Number).toFloat())
                val abs2 = kotlin.math.abs(target)
                val z = currentValue
                val animOffset = easing as app.swipe.E0_2

                // Example: value -120 with target 100 takes this branch. The delta runs up to the
                // clamped step, and k.a() is then called whatever the threshold check gave.
                if (abs >= abs2) {
                    val step = (mode as ThemedHolder).clampToTarget((k2.value as Number).toFloat(), target)
                    val f2 = step - z.element
                    // With a 0.5 tolerance, a delta of 10 for which a(10) returns 9.4 leaves 0.6,
                    // so k.a() runs; a return of 9.6 leaves 0.4, so it does not.
                    if (kotlin.math.abs(f2 - animOffset.a(f2)) > 0.5f) k.a()
                    k.a()
                } else {
                    val f2 = ((k2.value as Number).toFloat()) - z.element
                    if (kotlin.math.abs(f2 - animOffset.a(f2)) > 0.5f) k.a()
                    // Stores the raw value rather than the consumed amount: with z at 20 and the
                    // value at 30, the delta is 10 and the next frame measures from 30.
                    z.element = (k2.value as Number).toFloat()
                }
                return Unit
            }
            1 -> {
                val k = value as f0.i_2
                val k2 = k.e
                val step = (mode as ThemedHolder).clampToTarget((k2.value as Number).toFloat(), target)
                val z = currentValue
                val f2 = step - z.element
                val animOffset = easing
                val consumed = animOffset.a(f2)
                // Also fires when clampToTarget changed the value. Unlike kinds 0 and 2, z moves
                // on only by what a returned.
                if (kotlin.math.abs(f2 - consumed) > 0.5f || step != (k2.value as Number).toFloat()) k.a()
                z.element += consumed
                return Unit
            }
            2 -> {
                val k = value as f0.i_2
                val abs = kotlin.math.abs((k.e.value as Number).toFloat())
                val abs2 = kotlin.math.abs(target)
                val z = currentValue
                val k2 = k.e
                val function1Holder = source as l0.d_2
                val animOffset = easing as app.swipe.E0_2

                if (abs >= abs2) {
                    // Like kind 0, but it clamps with l0.l_2.c, gives source the consumed delta
                    // before the check, and sets z to the clamped step.
                    val step = l0.l_2.c((k2.value as Number).toFloat(), target)
                    val offset = step - z.element
                    val animOffset1 = animOffset.a(offset)
                    function1Holder.invoke(animOffset1)
                    if (kotlin.math.abs(offset - animOffset1) > 0.5f) k.a()
                    k.a()
                    z.element = step
                } else {
                    val offset = ((k2.value as Number).toFloat()) - z.element
                    val animOffset1 = animOffset.a(offset)
                    function1Holder.invoke(animOffset1)
                    if (kotlin.math.abs(offset - animOffset1) > 0.5f) k.a()
                    z.element = (k2.value as Number).toFloat()
                }
                return Unit
            }
            else -> {
                val k = value as f0.i_2
                val target2 = l0.l_2.c((k.e.value as Number).toFloat(), target)
                val z = currentValue
                val f2 = target2 - z.element
                val animOffset = easing as app.swipe.E0_2
                val remaining = animOffset.a(f2)
                val f3 = remaining
                val callback = source as (Float) -> Unit
                callback.invoke(f3)
                // Works as kind 1 does, with l0.l_2.c as the clamp and the consumed delta passed
                // to the callback first.
                if (kotlin.math.abs(f2 - remaining) > 0.5f || target2 != (k.e.value as Number).toFloat()) k.a()
                z.element += remaining
                return Unit
            }
        }
    }
}
