/*
 * Forwards each m call's argument to the stored block and returns its result; calling m before
 * block is set throws NullPointerException.
 */
package app.layout.modifier

class BlockAction(
    @kotlin.jvm.JvmField
    var block: ((Any?) -> Any?)? = null,
) : v2.c {

    override fun m(context: v2.b): Any? = block!!.invoke(context)
}
