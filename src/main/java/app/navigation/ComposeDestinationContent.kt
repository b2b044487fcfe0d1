package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The content of SearchHeaderContent's destinations numbered 0-23 (profile edit and map, menu
 * pages, filters, address pick, comments, registration, groups, the profile tab, ...). Their
 * screens are not built yet (their files wait in build-excludes.txt), so each shows nothing.
 */
@Composable
fun ComposeDestinationContent(navController: NavHostController, destination: Int, entry: NavBackStackEntry) {
}
