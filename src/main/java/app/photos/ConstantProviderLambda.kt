/*
 * Two shared no-argument providers. Count returns m_2.o0 applied to AppAssets.count and lb.e_2.w,
 * cast to Int?. Label returns AppAssets.label, as does any variant other than 0.
 */
package app.photos

import Va.m_2
import assets.AppAssets
import kotlin.jvm.internal.Lambda

/** Supplies either a random entry of [AppAssets.count] or [AppAssets.label]. */
class ConstantProviderLambda(arity: Int, @JvmField val variant: Int) : Lambda<Any?>(arity), hb.a_2 {

    override fun invoke(): Any? =
        when (variant) {
            0 -> m_2.o0(AppAssets.count, lb.e_2.w) as Int?

            else -> AppAssets.label
        }

    companion object {
        @JvmField
        val Count = ConstantProviderLambda(0, 0)

        @JvmField
        val Label = ConstantProviderLambda(0, 1)
    }
}
