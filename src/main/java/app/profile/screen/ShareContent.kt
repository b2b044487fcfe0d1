// Written from its caller (app.ui.compose.ComposeLambda's case 10, the restart of android.support.v4.media.session.b.g): the compiled build's body is not in the tree.
package app.profile.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The share area: the room of [modifier]; nothing tells what it draws of [shareHelper], which it leaves unused. */
@Composable
fun ShareContent(modifier: Modifier, shareHelper: ShareHelper) = Box(modifier)
