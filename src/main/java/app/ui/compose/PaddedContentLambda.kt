package app.ui.compose

import androidx.compose.foundation.layout.n
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import n0.a

@Composable
fun PaddedContentLambda(width: Float, height: Float) {
    // Width and height are passed to Modifier.n unchanged, in that order.
    a(Modifier.n(width, height))
}
