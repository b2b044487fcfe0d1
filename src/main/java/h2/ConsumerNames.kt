package h2

import androidx.core.util.Consumer

/*
 * Maps the compiled build's shrunk name of androidx.core's Consumer (package h2) onto it: a_2 is
 * Consumer, whose accept the compiled build named b; the interface forwards accept to b.
 */
interface a_2 : Consumer<Any?> {
    fun b(value: Any?)

    override fun accept(value: Any?) = b(value)
}
