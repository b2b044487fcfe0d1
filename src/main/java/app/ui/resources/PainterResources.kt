// Maps the compiled build's made-up holder (app.search.ComposableContentLambda's tag 10) onto ui's painterResource, on the Composer that hand-driven code holds.
package app.ui.resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.compose.valueOf

object PainterResources {
    fun painter(id: Int, composer: Composer) = valueOf(composer) { painterResource(id) }
}
