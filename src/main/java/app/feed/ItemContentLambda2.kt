/*
 * Holds composable lambdas that each draw a 24 dp circular progress indicator, placed as a lazy
 * list item, as AnimatedVisibility content, or aligned inside an enclosing Box. The list-item
 * version spans the full width and adds the bottom padding from LocalContentPadding to a fixed
 * dimension, keeping the spinner clear of space reserved at the bottom. The BoxScope extensions
 * need that receiver because align is only available inside a Box.
 */
package app.feed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.ui.compose.LocalContentPadding

object ItemContentLambda2 {
    val ITEM_CONTENT: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = Dimens.indicatorTopPadding,
                    bottom = LocalContentPadding.current.calculateBottomPadding() + Dimens.indicatorBottomPadding
                )
        ) {
            // Centred within the padded area, so the top and bottom padding set its vertical
            // position.
            CircularProgressIndicator(modifier = Modifier.size(24.dp).align(Alignment.Center))
        }
    }

    /**
     * Carries no alignment, so its position depends on the layout that hosts the
     * AnimatedVisibility.
     */
    val ANIMATED_CONTENT: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }

    // Indicators shown through AnimatedVisibility inside an enclosing Box.
    fun BoxScope.alignedTopProgress(): @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(modifier = Modifier.size(24.dp).align(Alignment.TopCenter))
    }

    fun BoxScope.alignedCenterProgress(): @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(modifier = Modifier.size(24.dp).align(Alignment.Center))
    }

    /**
     * Draws exactly as alignedCenterProgress does.
     */
    fun BoxScope.alignedCenterProgressSecondary(): @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(modifier = Modifier.size(24.dp).align(Alignment.Center))
    }
}
