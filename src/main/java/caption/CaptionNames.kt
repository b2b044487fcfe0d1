package caption

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/*
 * Maps the compiled build's caption.CaptionLine onto app.support's CaptionLine (DetailScreenKt), run
 * on the caller's composer: it shows the image at the first string; the second has no use there.
 */
fun CaptionLine(modifier: Modifier, url: String?, second: String?, composer: Composer, changed: Int) =
    runComposable(composer, changed) { app.support.CaptionLine(modifier, url) }
