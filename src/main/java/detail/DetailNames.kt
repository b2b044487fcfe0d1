package detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/* Maps the compiled build's detail.TitledCaption onto app.support's TitledCaption, run on the caller's composer. */
fun TitledCaption(modifier: Modifier, imageUrl: String?, caption: String?, composer: Composer, changed: Int) =
    runComposable(composer, changed) { app.support.TitledCaption(modifier, imageUrl, caption) }
