/*
 * Fills its space with a row holding a 32 dp progress spinner. Only when data is present, in the
 * Loading state and carrying a non-null message, does the row add a 4 dp gap and that message in
 * 12 sp text, so null data shows the spinner alone. The visibility scope argument is not read.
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

class NullableLoadingIndicatorContent(val nullableProp: Data<*>?) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxSize().align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp)
                )
                // A null nullableProp makes the safe call yield null, which is not Loading, so the
                // branch is skipped.
                if (nullableProp?.loadingState is LoadingState.Loading) {
                    // The check above proves nullableProp non-null, so Kotlin allows the plain dot
                    // call here.
                    val message = (nullableProp.loadingState as LoadingState.Loading).message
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
