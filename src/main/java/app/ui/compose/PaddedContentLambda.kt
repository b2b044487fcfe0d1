package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PaddedContentLambda(width: Float, height: Float) {
    // Width and height are passed to Modifier.size unchanged, in that order.
    Spacer(Modifier.size(width.dp, height.dp))
}
