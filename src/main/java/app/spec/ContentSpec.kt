// ContentSpec and SpecContent written from their caller (app.search.MultiCaseLambda's case 27): the compiled build's body is not in the tree.
package app.spec

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A content's spec: nothing of it is read. */
class ContentSpec

/** [content] in the room of [modifier]; nothing tells what of [spec] it changes. */
@Composable
fun SpecContent(spec: ContentSpec, modifier: Modifier, content: @Composable () -> Unit) = Box(modifier) { content() }
