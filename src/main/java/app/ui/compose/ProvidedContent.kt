// Not built (see README): a second copy of material3's Snackbar content lambda, SnackbarKt$Snackbar$1.
package app.ui.compose

class ProvidedContent(
    val primary: M0.a_2,
    val secondary: M0.a_2,
    val tertiary: M0.a_2,
    val startSize: Long,
    val endSize: Long,
    val index: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as E0.p_2
        // When the change bits under 0xb equal 2 and composer.E() returns true, only composer.Q()
        // runs and nothing below is built.
        if ((((changedArg as Number).toInt()) and 0xb) == 2 && composer.E()) {
            composer.Q()
        } else {
            val local = TextStyleSets.localTextStyleSet
            // Both styles come from one TextStyleSet: the one for D0.r_2.e is provided as
            // TextStyleLocals.localTextStyle around the content, while the one for 10 goes
            // straight to TextStyledContent with the constructor values.
            val providedStyle = TextStyleSets.styleFor(composer.l(local) as TextStyleSet, D0.r_2.e)
            val contentStyle = TextStyleSets.styleFor(composer.l(local) as TextStyleSet, 10)
            val locals = arrayOf<E0.p0_2>(TextStyleLocals.localTextStyle.a(providedStyle))
            E0.q_2.b(
                locals,
                M0.f_2.b(
                    composer, 835891690,
                    TextStyledContent(primary, secondary, tertiary, contentStyle, startSize, endSize, index, 1)
                ),
                composer, 56
            )
        }
        return Unit
    }
}
