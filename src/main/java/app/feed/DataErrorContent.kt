package app.feed

import app.theme.Typography
import cz.ixderen.arthur.data.model.local.Data

class DataErrorContent(private val data: Data) : (e0.p_2, E0.p_2, Int) -> Unit {
    override fun invoke(
        scope: e0.p_2,
        composer: E0.p_2,
        changed: Int,
    ) {
        // Prefers the error message, then its title. With no error, or with neither field set,
        // falls back to the string resource.
        val errorText = data.error?.let { it.message ?: it.title }
        composer.W(-117433727)
        val text = errorText ?: G5.t_2.R(2131886380, composer)
        composer.s(false)
        C0.e5_2.b(
            text, null, (composer.l(C0.O_2.a) as C0.M_2).b(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            Typography.FOOTNOTE, composer, 0, 1572864, 65530,
        )
    }
}
