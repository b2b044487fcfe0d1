// Written from its caller (app.followings.ComposeLambdaDispatcher's case 27, its restart) because the compiled build's
// body is not in the tree.
package app.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.components.ErrorContent
import app.components.LoadingIndicator
import app.compose.runComposable
import app.search.ScreenLambda
import cz.ixderen.arthur.data.model.local.Data

object StringResources {
    /**
     * [data]'s loading state: its loading indicator or error, and [content] once it has loaded;
     * nothing tells what [value] holds, so it is unused.
     */
    @Suppress("UNUSED_PARAMETER")
    fun DataItem(data: Data<*>, value: Int, content: ScreenLambda, composer: Composer, changed: Int) =
        runComposable(composer, changed) {
            Box {
                LoadingIndicator(data = data)
                ErrorContent(data = data)
                if (data.isSuccess()) content(currentComposer, 0)
            }
        }
}
