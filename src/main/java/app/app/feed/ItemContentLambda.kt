/*
 * Defines a two-argument function object that draws feed item content with the stored modifier and
 * content. variant picks full or compact: 0 calls itemContent, and any other value calls
 * itemContentCompact. Both pass flags with bit 1 set through E0.q_2.W.
 */
package app.feed

import components.FeedComponents

class ItemContentLambda(
    val modifier: Q0.m_2,
    val content: ya.e_2,
    val flags: Int,
    val variant: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), hb.e_2 {

    override fun h(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val composer = p1 as E0.p_2
        (p2 as Number).toInt()
        when (variant) {
            0 -> {
                val updatedFlags = E0.q_2.W(flags or 1)
                val content = this.content
                FeedComponents.itemContent(modifier, content, composer, updatedFlags)
                return Ua.o_2.a
            }

            else -> {
                val updatedFlags = E0.q_2.W(flags or 1)
                val content = this.content
                FeedComponents.itemContentCompact(modifier, content, composer, updatedFlags)
                return Ua.o_2.a
            }
        }
    }
}
