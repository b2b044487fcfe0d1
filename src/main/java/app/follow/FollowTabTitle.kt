package app.follow

import C0.e5_2
import E0.p_2
import kotlin.jvm.internal.Lambda

/**
 * Tab title content. id 0 shows the first tab's string; any other id shows the second tab's
 * string.
 */
class FollowTabTitle(
    arity: Int,
    val id: Int,
) : Lambda<Unit>(arity), Function3<n0.t_2, p_2, Int, Unit> {
    override fun invoke(tabScope: n0.t_2, composer: p_2, int: Int) {
        when (this.id) {
            0 ->
                if ((int and 0x51) == 16 && composer.E()) {
                    composer.Q()
                } else {
                    e5_2.b(
                        G5.t_2.R(R.string.text_follow_list76, composer), null, 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }

            else ->
                if ((int and 0x51) == 16 && composer.E()) {
                    composer.Q()
                } else {
                    e5_2.b(
                        G5.t_2.R(R.string.text_follow77, composer), null, 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070
                    )
                }
        }
    }

    /**
     * Shared instances; arity 3 matches the three invoke arguments.
     */
    companion object {
        @JvmField
        val firstTab = FollowTabTitle(3, 0)

        @JvmField
        val secondTab = FollowTabTitle(3, 1)
    }
}
