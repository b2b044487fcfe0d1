// Written from its caller (app.map.ContentDispatchLambda's variant 2): the compiled build's body is not in the tree.
package app.buttons

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.appColors

object ActionButtons {
    /** An icon button that shows the drawable [iconRes] and calls [onClick]. */
    @Composable
    fun ActionIconButton(modifier: Modifier, onClick: () -> Unit, iconRes: Int) =
        IconButton(onClick, modifier) { Icon(painterResource(iconRes), null, tint = appColors.textDark) }
}
