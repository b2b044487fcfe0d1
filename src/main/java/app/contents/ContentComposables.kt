// ContentComposables written from its callers (app.search.MultiCaseLambda's cases 18 and 26): the compiled build's bodies are not in the tree.
package app.contents

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.blocks.ComposableBlock
import app.compose.runComposable
import app.details.DetailModel
import app.style.StyleSpec
import app.style.StyleValues
import app.ui.state.LoadingState
import cz.ixderen.arthur.data.model.local.Data

/** The made-up holder of a screen's contents. */
object ContentComposables {
    /** [data] in a Scaffold's [padding] while it loads or fails, as the details route shows it; nothing of [model] is read. */
    fun DataContent(padding: PaddingValues, data: Data<*>?, model: DetailModel, composer: Composer, changed: Int) =
        runComposable(composer, 0) { LoadingState(Modifier.padding(padding), data) }

    /** The [content]; nothing tells what [spec] and [values] change of it. */
    fun StyledContent(spec: StyleSpec, values: StyleValues, content: ComposableBlock, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
