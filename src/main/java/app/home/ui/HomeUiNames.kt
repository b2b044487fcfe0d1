@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.common.util.InlineLayoutParts
import app.common.util.composableLambdaOf
import app.compose.runComposable
import app.compose.valueOf
import app.feed.ItemContentLambda2
import com.mapbox.maps.extension.style.layers.a_2

/*
 * Maps the compiled build's calls of the paged list's loading and error items (PagingItemLambda)
 * onto Compose's public API: its composables in their compiled form (..., composer, changed), run
 * through app.compose.runComposable; arguments the compiled call leaves at 0 or null keep the
 * library's defaults. These forward and hold no logic of their own.
 */

/** The loading item's content: the spinner that AnimatedVisibility shows. */
object PagingContents {
    val loading = ItemContentLambda2.ANIMATED_CONTENT
}

/** AnimatedVisibility; a null enter or exit is the library's default (fadeIn + expandIn, shrinkOut + fadeOut). */
fun AnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: Any,
    composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, 0) {
    androidx.compose.animation.AnimatedVisibility(
        visible, modifier ?: Modifier, enter ?: (fadeIn() + expandIn()), exit ?: (shrinkOut() + fadeOut()),
        label ?: "AnimatedVisibility", composableLambdaOf(content),
    )
}

fun CircularProgressIndicator(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
    runComposable(composer, 0) { androidx.compose.material3.CircularProgressIndicator(modifier) }

fun Text(
    text: String, modifier: Modifier, color: Color, fontSize: Long, fontStyle: Any?, letterSpacing: Long, textDecoration: Any?,
    textAlign: TextAlign, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
    style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = runComposable(composer, 0) { androidx.compose.material3.Text(text, modifier, color, textAlign = textAlign, style = style) }

fun stringResource(id: Int, composer: Composer): String = valueOf(composer) { androidx.compose.ui.res.stringResource(id) }

/** The error colour of material3's colour scheme, which the error item's text takes. */
fun androidx.compose.material3.ColorScheme.b(): Color = error

fun rememberBoxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean, composer: Composer) =
    InlineLayoutParts.boxMeasurePolicy(alignment, propagateMinConstraints, composer)

/** The node's modifier, materialized by ui's modifierMaterializerOf, then the group of its content. */
@Suppress("UNCHECKED_CAST")
internal fun a_2.u(changed: Int, content: Any, updater: SkippableUpdater<ComposeUiNode>, composer: Composer, key: Int) {
    // A composable lambda (the materializer is one): a cast to a three-argument function type fails
    // on it, since it is also a Function2.
    (content as androidx.compose.runtime.internal.ComposableLambda).invoke(updater, composer, changed)
    composer.startReplaceableGroup(key)
}

internal fun modifierMaterializerOf(modifier: Modifier) = InlineLayoutParts.materializerOf(modifier)

/** BoxScope's align, which the compiled call passes its modifier. */
internal fun androidx.compose.foundation.layout.BoxScopeInstance.align(modifier: Modifier, alignment: androidx.compose.ui.Alignment) =
    with(this) { modifier.align(alignment) }
