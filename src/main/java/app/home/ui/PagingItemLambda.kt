/*
 * Draws the loading and error parts of a paged list, choosing the body by kind; every body reads
 * the refresh load state of the same paging items. Kind 0 fades and scales shared loading content
 * in and out. Kind 1 builds, while refresh is loading, a full-width box holding a centred progress
 * spinner, with the layout node assembled by hand. The last kind animates in an error text drawn
 * by a new kind 2 instance. Bodies receive the scope, Composer and changed bits as untyped
 * arguments, and the first argument is not read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.home.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.theme.AppTypography
import app.theme.Dimens

// CLASS: Composable list items that show the loading and error states of paged data.
public final class PagingItemLambda(val pagingItems: LazyPagingItems<*>, val kind: Int) : (Any?, Any?, Any?) -> Unit  {

    /**
     * Kinds 0, 1 and the last skip when the changed bits masked with 0x51 equal 16 and the
     * composer allows skipping: changed 16 skips, while 17 or 80 composes again. Kind 2 has no
     * such test and composes on every call.
     */
    public override fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (this.kind) { // BRANCH: Select the item body by kind.
            0 -> { // Animated loading item.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only refresh is checked, so loading of appended or prepended pages does not
                    // show this item.
                    val isPagingLoading: Boolean = this.pagingItems.loadState.refresh is LoadState.Loading
                    AnimatedVisibility(isPagingLoading, null, fadeIn().plus(scaleIn()), fadeOut().plus(scaleOut()), null, PagingContents.loading, composer, 200064, 18)
                }
                return
            }
            1 -> { // Progress indicator in a full-width box while loading.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (this.pagingItems.loadState.refresh is LoadState.Loading) {
                    val modifier = Modifier
                    val boxModifier = Modifier.fillMaxWidth().padding(top = Dimens.loaderPaddingTop, bottom = Dimens.loaderPaddingBottom)
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = modifierMaterializerOf(boxModifier)
                    // A node is created on first insertion and reused afterwards. The measure
                    // policy and composition locals are then set on it, and the key hash is
                    // written again only when inserting or when the remembered value differs.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        com.mapbox.maps.extension.style.layers.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    com.mapbox.maps.extension.style.layers.a_2.u(0, skippableUpdate, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
                    // The 24 dp spinner is centred inside the box, even though the box's own
                    // measure policy aligns content to the top start.
                    CircularProgressIndicator(BoxScopeInstance.align(modifier.size(24.dp), Alignment.Center), 0L, 0.0f, 0L, 0, composer, 0)
                    com.mapbox.maps.extension.style.layers.a_2.v(composer, false, true, false, false)
                }
                return
            }
            2 -> { // Error message text.
                val composer: Composer = p1 as Composer
                // This kind is composed from the last kind's AnimatedVisibility, shown while
                // refresh is an Error. It is still composed during the exit animation, so the cast is optional.
                val string: String? = (this.pagingItems.loadState.refresh as? LoadState.Error)?.error?.message
                composer.startReplaceableGroup(36431171)
                // When there is no error message, the text falls back to a string resource, and
                // that lookup sits in its own replaceable group.
                val text = string ?: stringResource(2131886380, composer)
                composer.endReplaceableGroup()
                val color = (composer.consume(LocalColorScheme) as ColorScheme).b()
                Text(text, Modifier.fillMaxWidth(), color, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, AppTypography.messageText, composer, 48, 1572864, 65016)
                return
            }
            else -> { // Animated error item.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isPagingError: Boolean = this.pagingItems.loadState.refresh is LoadState.Error
                    // Each run wraps a new kind 2 instance in a tracked composable lambda with a
                    // fixed key. Unlike kind 0, no enter or exit transitions are passed.
                    AnimatedVisibility(isPagingError, null, null, null, null, composableLambda(composer, 1687875810, true, PagingItemLambda(this.pagingItems, 2)), composer, 196608, 30)
                }
                return
            }
        }
    }
}
