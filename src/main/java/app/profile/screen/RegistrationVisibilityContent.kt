/*
 * A composable extension on BoxScope, run inside AnimatedVisibility content, that picks its
 * indicator from a type fixed per instance. Showing a different indicator therefore means
 * supplying a different instance, such as the shared LOADING one. Both icon branches align to the
 * Box's center end with 8 dp end padding and a 24 dp size. The progress branch uses the same
 * padding and size but no alignment.
 */
package app.profile.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.vectors.animatedIconVector
import cz.ixderen.arthur.R

/** Trailing indicator content: 0 = progress, 1 = animated icon, other = tinted icon. */
class RegistrationVisibilityContent(private val type: Int) {
  @OptIn(ExperimentalAnimationGraphicsApi::class)
  @Composable
  fun BoxScope.invoke(scope: AnimatedVisibilityScope) {
    when (type) {
      0 -> {
        // No align modifier is applied here, unlike the two icon branches.
        CircularProgressIndicator(modifier = Modifier.padding(end = 8.dp).size(24.dp))
      }
      1 -> {
        // atEnd is remembered and starts false, so the painter first draws the start state and a
        // recomposition does not reset it.
        var atEnd by remember { mutableStateOf(false) }
        // When atEnd flips to true, the painter animates toward the vector's end state.
        val painter = rememberAnimatedVectorPainter(animatedIconVector(), atEnd)
        // Runs the animation once the content enters the composition
        LaunchedEffect(Unit) { atEnd = true }
        // With a null contentDescription, accessibility services skip this icon.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp).size(24.dp))
      }
      else -> {
        // The tint recolors the drawable with the primary color of whichever color scheme
        // MaterialTheme provides.
        val icon = painterResource(R.drawable.recommend)
        val iconModifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp).size(24.dp)
        val tint = MaterialTheme.colorScheme.primary
        Image(
            painter = icon,
            contentDescription = null,
            modifier = iconModifier,
            colorFilter = ColorFilter.tint(tint))
      }
    }
  }

  /**
   * Only type 0 has a shared instance here.
   */
  companion object {
    /** Shared instance showing the progress indicator. */
    val LOADING = RegistrationVisibilityContent(0)
  }
}
