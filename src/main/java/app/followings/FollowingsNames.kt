@file:Suppress("UNCHECKED_CAST")

package app.followings

import E0.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavHostController
import app.compose.runComposable
import app.groupgame.ui.GroupGamesScreens
import app.groupgame.ui.GroupGamesViewModel

/*
 * Maps the names under which ComposeLambdaDispatcher's restarts call the Compose runtime and the
 * composables of other areas onto their public API, in the compiled form (composer and changed
 * flags passed in).
 */

/** Calls a composable lambda of one argument. */
fun ComposableLambda.d(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)

/** CompositionLocalProvider(values, content). */
fun q_2.b(values: Array<out ProvidedValue<*>>, content: (Composer, Int) -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { CompositionLocalProvider(*values, content = content as @Composable () -> Unit) }

/** CompositionLocalProvider(value, content). */
fun q_2.a(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) =
    runComposable(composer, changed) { CompositionLocalProvider(value, content = content as @Composable () -> Unit) }

/** The new group session screen (its restart). */
fun GroupGamesScreens.invoke(navController: NavHostController, gameId: Int, viewModel: GroupGamesViewModel, composer: Composer, changed: Int) =
    runComposable(composer, changed) { this(navController, gameId, viewModel) }
