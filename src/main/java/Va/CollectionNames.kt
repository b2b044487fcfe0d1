package Va

/* Maps the compiled build's shrunk name of Kotlin's collection functions (Va.m_2) onto them. */
object m_2 {
    fun Z(list: List<*>): Any? = list.first()
}
