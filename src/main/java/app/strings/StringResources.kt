// StringResources.BottomSheet, Navigation and Screen written from their callers (app.dispatch.UiActionLambda's kinds 15, 16 and 20): the compiled build's bodies are not in the tree.
package app.strings

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.items.ItemProvider
import app.map.RouteNavigator

/** A bottom sheet's room that holds nothing: an empty box of [modifier]. */
fun StringResources.BottomSheet(modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer, changed) { Box(modifier) }

/** A navigation: it runs [navigator]'s route once it is composed. */
fun StringResources.Navigation(navigator: RouteNavigator, composer: Composer, changed: Int) =
    runComposable(composer, changed) { LaunchedEffect(navigator) { navigator() } }

/** A screen that nothing tells the content of: an empty box; [provider] is left unused. */
fun StringResources.Screen(provider: ItemProvider, composer: Composer, changed: Int) = runComposable(composer, changed) { Box(Modifier) }
