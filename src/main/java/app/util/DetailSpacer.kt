package app.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable

/** A gap of [modifier]'s size between a detail's sections, in the compiled form the track detail calls it. */
fun DetailSpacer(composer: Composer, modifier: Modifier) = runComposable(composer, 0) { Spacer(modifier) }
