/*
 * Wraps HomeScreen and its two arguments in a parameterless composable lambda.
 */
package app.feed

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

fun screenLambda(
    content: HomeViewModel,
    settings: NavHostController
): @Composable () -> Unit = {
    HomeScreen(content, settings)
}
