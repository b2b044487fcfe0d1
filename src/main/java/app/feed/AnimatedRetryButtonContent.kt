package app.feed

import app.theme.AppTheme

class AnimatedRetryButtonContent(
    private val onRetry: () -> Unit,
) : (e0.p_2, E0.p_2, Int) -> Unit {

    override fun invoke(
        scope: e0.p_2,
        composer: E0.p_2,
        changed: Int,
    ) {
        // onRetry is the click handler in the icon's modifier chain. The icon is drawn in the
        // theme's icon tint rather than its own colors.
        C0.s1_2.a(
            D6.a_2.M(2131231105, composer),
            G5.t_2.R(2131886240, composer),
            androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.f(
                    V5.b.p(androidx.compose.foundation.layout.c.m(Q0.j_2.a, 32), u0.e_2.a),
                    false,
                    onRetry,
                    7,
                ),
                8,
            ),
            AppTheme.colors.iconTint,
            composer,
            8,
            0,
        )
    }
}
