/*
 * AnimatedVisibility content that fills its space with a row holding a 32 dp progress spinner.
 * Only when the data is in the Loading state with a non-null message does the row also hold a 4 dp
 * gap and that message in 12 sp text. The visibility scope argument is not read.
 */
package app.map

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.ixderen.arthur.data.model.local.Data
import cz.ixderen.arthur.data.model.local.LoadingState
import app.theme.appColors

class LoadingIndicatorContent(val data: Data<*>) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Because the row fills the box, its children start at the leading edge and are
            // centered only vertically.
            Row(
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp)
                )
                if (data.loadingState is LoadingState.Loading) {
                    // The is-check above guarantees that this cast succeeds, as long as
                    // loadingState returns the same object on both reads.
                    val message = (data.loadingState as LoadingState.Loading).message
                    if (message != null) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = message,
                            color = appColors.alwaysLight,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }
}
