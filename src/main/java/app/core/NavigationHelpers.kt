// Written from its callers (ComposeLambda case 6), because the compiled build's body is not in the tree.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.runComposable
import cz.ixderen.arthur.data.model.local.Data

/** A Data's content: [content] drawn for [data], on the Composer that hand-driven code holds. */
fun NavigationHelpers.dataContent(data: Data<*>, content: kotlin.jvm.functions.Function3<Data<*>, Composer, Int, Unit>, composer: Composer, changed: Int) =
    runComposable(composer, changed) { content.invoke(data, currentComposer, 0) }
