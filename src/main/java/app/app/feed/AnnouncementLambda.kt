/*
 * Defines a two-argument function object that calls one of three composables with arguments stored
 * when it was built. The constructor used sets index1, and h branches on it. The first argument is
 * cast to the composer. The second is converted to an Int but its value is not used. Each branch
 * passes a flag value with bit 1 set through E0.q_2.W and returns Ua.o_2.a.
 */
package app.feed

import buttons.TextButtons
import components.FeedComponents
import cz.ixderen.arthur.data.model.local.Data

/**
 * index1 picks the branch: 0 calls FeedComponents.actionButton, 1 calls I.c.a, and any other value
 * calls TextButtons.textButton.
 */
class AnnouncementLambda private constructor(
    val index1: Int,
    val subject: Any?,
    val detail: Any?,
    val flag: Boolean,
    val composable: Ua.a_2<*>,
    val changed: Int,
    val changedFlags: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), hb.e_2 {

    /**
     * Index 1: subject holds the modifier, detail holds the alignment, and composable holds the
     * content.
     */
    constructor(
        modifier: Q0.m_2,
        alignment: Q0.d_2,
        flag: Boolean,
        content: M0.a_2,
        changed: Int,
        changedFlags: Int,
    ) : this(1, modifier, alignment, flag, content, changed, changedFlags)

    /**
     * Index 0: subject holds the `Data`, detail holds the alignment, and composable holds the
     * click lambda.
     */
    constructor(
        modifier: Q0.m_2,
        data: Data<*>,
        flag: Boolean,
        onClick: hb.a_2,
        alignment: Q0.d_2,
        changed: Int,
        changedFlags: Int,
    ) : this(0, data, alignment, flag, onClick as kotlin.jvm.internal.Lambda<*>, changed, changedFlags)

    /**
     * Index 2: subject holds the modifier, detail holds the text, and composable holds the click
     * lambda.
     */
    constructor(
        modifier: Q0.m_2,
        onClick: hb.a_2,
        text: String,
        changed: Int,
        flag: Boolean,
        changedFlags: Int,
    ) : this(2, modifier, text, flag, onClick as kotlin.jvm.internal.Lambda<*>, changed, changedFlags)

    override fun h(p1: Any?, p2: Any?): Any? {
        when (index1) {
            0 -> {
                val composer = p1 as E0.p_2
                (p2 as Number).toInt()
                val updated = E0.q_2.W(changed or 1)
                val onClick = composable as kotlin.jvm.internal.Lambda<*>
                val flag = this.flag
                val defaults = changedFlags
                FeedComponents.actionButton(
                    subject as Data<*>, flag, onClick as hb.a_2, detail as Q0.d_2, composer, updated, defaults
                )
                return Ua.o_2.a
            }

            1 -> {
                val composer = p1 as E0.p_2
                (p2 as Number).toInt()
                val updated = E0.q_2.W(changed or 1)
                val content = composable as M0.a_2
                val alignment = detail as Q0.d_2
                val defaults = changedFlags
                I.c.a(subject as Q0.m_2, alignment, flag, content, composer, updated, defaults)
                return Ua.o_2.a
            }

            else -> {
                val composer = p1 as E0.p_2
                (p2 as Number).toInt()
                val updated = E0.q_2.W(changedFlags or 1)
                val onClick = composable as kotlin.jvm.internal.Lambda<*>
                val text = detail as String
                val modifier = subject as Q0.m_2
                TextButtons.textButton(changed, updated, composer, modifier, onClick as hb.a_2, text, flag)
                return Ua.o_2.a
            }
        }
    }
}
