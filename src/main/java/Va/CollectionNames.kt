package Va

/* Maps the compiled build's shrunk names of Kotlin's collection functions (Va.m_2: first, firstOrNull, random; Va.u_2: the empty list) and array copies (Va.k_2) onto them. */
object m_2 {
    fun Z(list: List<*>): Any? = list.first()

    /** List.firstOrNull(). */
    @JvmStatic
    fun b0(list: List<*>): Any? = list.firstOrNull()

    /** Collection.random(random). */
    fun <T> o0(collection: Collection<T>, random: kotlin.random.Random): T = collection.random(random)
}

object k_2 {
    /** src.copyInto(dst, endIndex = endIndex); set bits 2 and 4 of [defaults] leave the offset and start at 0. */
    fun W(destinationOffset: Int, endIndex: Int, defaults: Int, src: Array<Any?>, dst: Array<Any?>) =
        src.copyInto(dst, if (defaults and 2 != 0) 0 else destinationOffset, 0, endIndex)

    /** src.copyInto(dst, destinationOffset, startIndex, endIndex). */
    fun U(destinationOffset: Int, startIndex: Int, endIndex: Int, src: Array<Any?>, dst: Array<Any?>) =
        src.copyInto(dst, destinationOffset, startIndex, endIndex)
}

/** emptyList(). */
object u_2 {
    val w: List<Nothing> = emptyList()
}

/** listOf(elements) (app.resultutil.AppScreens' missing-profile-data form). */
object n {
    fun <T> F(elements: Array<T>): List<T> = elements.asList()
}
