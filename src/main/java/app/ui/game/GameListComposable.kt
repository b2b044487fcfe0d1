/*
 * Item renderer for the game list. Invoking it with an index and a game item draws a column
 * holding the item row. A shortcut box comes before the row when the signed-in user qualifies. The
 * user check reads userState during composition, so a new value in that State recomposes the item
 * and shows or hides the box. The index argument is not used.
 */
package app.ui.game

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.ListItemContainer
import cz.ixderen.arthur.data.model.oldv2app.UserMeV2

class GameListComposable(
    val navigator: NavController,
    val userState: State<Data<UserMeV2>>
) {
    @Composable
    operator fun invoke(index: Int, item: ListItemContainer.GameItem) {
        Column {
            // Developers and testers get an extra shortcut to a fixed game above the item.
            val developerUser = userState.value.value?.email == "developer@mail.example" ||
                userState.value.value?.isTester == true
            if (developerUser) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .clickable(onClick = NavigateToGameAction(navigator))
                        .background(Color.White)
                ) {
                    Text("Peko hra", modifier = Modifier.align(Alignment.Center), color = Color.Black)
                }
            }
            GameItemComposable(item, navigator)
        }
    }
}
