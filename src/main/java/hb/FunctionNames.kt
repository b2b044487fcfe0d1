package hb

/*
 * Maps the compiled build's shrunk names of Kotlin's function types (package hb) onto them: a_2 is
 * Function0, c Function1, e_2 Function2, f_2 Function3 and g_2 Function4. The compiled build named
 * the invoke of e_2 h, of f_2 d and of g_2 g; the interfaces forward invoke to those names.
 */

typealias a_2 = () -> Any?

typealias c = (Any?) -> Any?

interface e_2 : (Any?, Any?) -> Any? {
    fun h(p1: Any?, p2: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? = h(p1, p2)
}

typealias f_2 = (Any?, Any?, Any?) -> Any?

/** Function3.invoke. */
fun f_2.d(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p1, p2, p3)

interface g_2 : (Any?, Any?, Any?, Any?) -> Any? {
    fun g(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = g(p1, p2, p3, p4)
}
