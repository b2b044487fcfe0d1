// Written from its caller (com.bumptech.glide.c.f, the home map page): the compiled build's body is not in the tree.
package home

import androidx.compose.runtime.Composable
import homestate.HomeViewModel
import navigation.AppNavController
import permissions.PermissionState

/** The home map's content over the map. Nothing tells what it draws: its arguments are left unused. */
@Suppress("UNUSED_PARAMETER")
fun HomeMapContent(permissionState: PermissionState, viewModel: HomeViewModel, navController: AppNavController): @Composable () -> Unit = {}
