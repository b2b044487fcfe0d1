package app.ui.compose

class DrawContentLambda(
    val color: Long,
    val typography: t1.D_2,
    val content: M0.a_2
) : (Any?, Any?) -> Any? {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val p = o1 as E0.p_2

        val changed = (o2 as Number).toInt()
        // The body is skipped only when the masked flags equal 0b0010 and p.E() holds. Otherwise
        // the content is provided with both flag arguments set to 0.
        if ((changed and 0b1011) == 0b0010 && p.E()) {
            p.Q()
        } else {
            val contentColor = this.color

            val textStyle = this.typography

            ContentStyleProvider.provide(contentColor, textStyle, this.content, p, 0, 0)
        }
        return Unit
    }
}
