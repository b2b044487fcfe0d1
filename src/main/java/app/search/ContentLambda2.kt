package app.search

import androidx.compose.runtime.Composer
import app.compose.runComposable
import kotlin.jvm.internal.Lambda

/** Draws the placeholder icon. */
class ContentLambda2(arity: Int) : Lambda<Unit>(arity), (Composer, Int) -> Unit {

    /**
     * changed is ignored. The call always gets changed flags 1.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        runComposable(composer, 1) { drawPlaceholderIcon() }
    }
}
