// Written from its caller (app.ui.compose.ComposeLambda's case 4, the restart of com.bumptech.glide.d_2.a): the compiled build's body is not in the tree.
package buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The room of [modifier], whose taps run [onClick]. */
@Composable
fun ClickableArea(modifier: Modifier, onClick: () -> Unit) = Box(modifier.clickable(onClick = onClick))
