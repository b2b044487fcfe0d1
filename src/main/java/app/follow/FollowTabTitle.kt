/*
 * Composable tab labels where the id given at construction picks which string resource is shown in
 * a Text. firstTab and secondTab are shared instances for ids 0 and 1, and any id other than 0
 * shows the second label.
 */
package app.follow

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.runComposable
import cz.ixderen.arthur.R
import kotlin.jvm.internal.Lambda

class FollowTabTitle(
    arity: Int,
    val id: Int,
) : Lambda<Unit>(arity), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(tabScope: ColumnScope, composer: Composer, int: Int) {
        when (this.id) {
            0 ->
                if ((int and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    runComposable(composer, 0) { Text(stringResource(R.string.text_follow_list76)) }
                }

            else ->
                if ((int and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    runComposable(composer, 0) { Text(stringResource(R.string.text_follow77)) }
                }
        }
    }

    companion object {
        @JvmField
        val firstTab = FollowTabTitle(3, 0)

        @JvmField
        val secondTab = FollowTabTitle(3, 1)
    }
}
